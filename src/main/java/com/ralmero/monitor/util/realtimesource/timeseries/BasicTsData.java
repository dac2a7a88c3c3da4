package com.ralmero.monitor.util.realtimesource.timeseries;

/**
 * Timestamp and status shared by every kind of sample.
 */
public abstract class BasicTsData implements TsData {

    /**
     * Both fields are final, so a sample cannot change once built.
     */
    private final long ts;

    private final short status;

    public BasicTsData(long ts, short status) {
        this.ts = ts;
        this.status = status;
    }

    public long getTs() {
        return ts;
    }

    public short getStatus() {
        return status;
    }
}
