/*
 * A time-series sample holding a final String value; the timestamp and status go to BasicTsData.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

public class StringTsData extends BasicTsData {

    private final String actualValue;

    public StringTsData(long ts, short status, String actualValue) {
        super(ts, status);
        this.actualValue = actualValue;
    }

    public String getStringValue() {
        return actualValue;
    }
}
