/*
 * Builds what a read gives back when the reply is empty or not found: one zero-valued entry per
 * requested id, or an empty map.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import com.ralmero.common.model.PointData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a failed read returns: 0 placeholders named "1" for the requested ids.
 */
public class ErrorRequest {

    public static PointData RequestError(String id) {
        PointData data = new PointData();
        data.setEdnaId(id);
        data.setPointName("1");
        data.setPointValue("0");
        data.setPointValueInDouble(0D);
        return data;
    }

    public static List<PointData> RequestListError(String... ids) {
        List<PointData> result = new ArrayList<>();
        // Ids keep their order, and a duplicate id gets its own entry.
        for (String id : ids) {
            result.add(RequestError(id));
        }
        return result;
    }

    /**
     * A new map on each call, so a caller may add to it.
     */
    public static Map<String, Double> RequestMapError() {
        return new HashMap<>();
    }
}
