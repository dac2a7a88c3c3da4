package com.ralmero.monitor.util.realtimesource.timeseries;

/**
 * Kinds of value a point can hold.
 */
public enum TsDataType {

    /**
     * The 8 byte long
     */
    LONG,

    /**
     * The 8 byte double
     */
    DOUBLE,

    /**
     * The boolean value
     */
    BOOLEAN,

    /**
     * The string value
     */
    STRING,

    /**
     * The blob value
     */
    BLOB,

    /**
     * The coordinate value
     */
    COORDINATE;
}
