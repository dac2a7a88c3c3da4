package com.ralmero.monitor.util.realtimesource.timeseries;

/**
 * Selects how values are read across a time range.
 */
public enum Interpolation {

    /**
     * The most recent value
     */
    SNAP,

    /**
     * Using interpolation
     */
    INTERPOLATION,

    /**
     * The raw value in time series
     */
    RAW;
}
