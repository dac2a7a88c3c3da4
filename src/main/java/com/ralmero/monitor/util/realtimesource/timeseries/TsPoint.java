/*
 * Identifies a time-series point by its id and the TsDataType of its values.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

public interface TsPoint {

    public String getId();

    public TsDataType getTsDataType();

}
