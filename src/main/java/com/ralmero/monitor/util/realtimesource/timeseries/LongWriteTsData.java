/*
 * A Lombok data holder for writing one long value to a tag at a timestamp.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import lombok.Data;

@Data
public class LongWriteTsData {

    private String tagName;
    private long ts;
    private long actualValue;

    public long getValue() {
        return actualValue;
    }


}
