/*
 * Declares the reads and writes the rest of the code uses against the time-series service. Each
 * read comes in overloads keyed by a station point, a turbine point or a plain id; writes go
 * either to history (updatePoint) or to the latest values (sendSinglePoint, sendMultiPoint). All
 * times in and out are whole seconds.
 */
package com.ralmero.monitor.util.realtimesource;

import com.ralmero.common.model.DNAStatVal;
import com.ralmero.common.model.DNAVal;
import com.ralmero.common.model.PointData;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;
import com.ralmero.monitor.model.auto.Windturbinetestingpointai2;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes point values in the real-time time-series service; times are in seconds.
 */
public interface IEdosUtil {

    public PointData getRealData(Windpowerstationtestingpoint2 point) throws Exception;

    /**
     * As EdosUtilTest expects, with count set and period null the interval is the span divided by
     * count: 2 samples over 120 seconds means one every 60.
     */
    public List<PointData> getHistoryDatasSnap(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate, Long count, Long period) throws Exception;

    public List<PointData> getHistoryDatasRaw(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate) throws Exception;

    public PointData getRealData(Windturbinetestingpointai2 point) throws Exception;

    public List<PointData> getHistoryDatasSnap(Windturbinetestingpointai2 point, Long beginDate, Long endDate, Long count, Long period) throws Exception;

    public List<PointData> getHistoryDatasRaw(Windturbinetestingpointai2 point, Long beginDate, Long endDate) throws Exception;

    public PointData getRealData(String pointid) throws Exception;

    public List<PointData> getRealData(String... pointids) throws Exception;

    public List<PointData> getRealData(List<String> pointids) throws Exception;

    public Map<String, Double> getRealDataMap(String... pointids) throws Exception;

    public List<PointData> getHistoryDatasSnap(String pointid, Long beginDate, Long endDate, Long count, Long period) throws Exception;

    public List<PointData> getHistoryDatasRaw(String pointid, Long beginDate, Long endDate) throws Exception;

    public List<PointData> getHistStat(Windturbinetestingpointai2 point, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception;

    public List<PointData> getHistStat(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception;

    /**
     * Type 0 picks each window's maximum, 1 its minimum and 2 its average; when both count and
     * period are set, count decides the interval.
     */
    public List<PointData> getHistStat(String pointid, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception;

    /**
     * A null period sends no interval, and an empty reply still yields one entry with status 0.
     */
    public DNAStatVal[] getHistStat(String point, Long beginDate, Long endDate, Integer period) throws Exception;

    public void updatePoint(PointData point) throws Exception;

    public DNAVal[] getRealtimeTagValues(String... tagNames) throws Exception;

    public void updatePoint(List<PointData> pointls) throws Exception;

    public void sendSinglePoint(PointData point) throws Exception;

    public void sendMultiPoint(List<PointData> pointls) throws Exception;

    public void sendMultiPoint(String[] tagNames, DNAVal[] values) throws Exception;

    /**
     * tTime is in seconds; the result follows the order of nameList, not that of the reply.
     */
    public DNAVal[] getHistMatrix(String[] nameList, int tTime) throws Exception;
}
