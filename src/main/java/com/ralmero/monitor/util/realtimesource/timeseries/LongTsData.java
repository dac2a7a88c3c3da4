/*
 * A time-series sample holding a final long value; the timestamp and status go to BasicTsData.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

public class LongTsData extends BasicTsData {

    private final long actualValue;

    public LongTsData(long ts, short status, long actualValue) {
        super(ts, status);
        this.actualValue = actualValue;
    }

    public long getLongValue() {
        return actualValue;
    }
}
