/*
 * The contract for a time-series sample: its timestamp and its status code.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

public interface TsData {
    /**
     * 时间戳
     * @return
     */
    public long getTs();

    public short getStatus();
}
