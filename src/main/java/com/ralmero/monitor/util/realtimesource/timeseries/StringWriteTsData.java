/*
 * A Lombok data holder for writing one String value to a tag at a timestamp.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import lombok.Data;

@Data
public class StringWriteTsData {

    private String tagName;
    private long ts;
    private String actualValue;

    public String getValue() {
        return actualValue;
    }


}
