/*
 * The parameters of a time-series query: the point, start and end timestamps, interval, limit and
 * interpolation mode.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

public interface TsQuery {

    TsPoint getTsPoint();

    public long getStartTs();

    public long getEndTs();

    public int getInterval();

    public int getLimit();

    public Interpolation getInterpolation();
}
