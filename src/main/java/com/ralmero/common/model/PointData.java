package com.ralmero.common.model;

import lombok.Data;

/**
 * One value of a point read from or written to the time-series service; pointTime is in seconds.
 */
@Data
public class PointData {

    private String ednaId;
    private String pointName;
    private Long pointTime;
    private String pointValue;
    /**
     * Boxed so a value can be absent: text that is not a number leaves this null.
     */
    private Double pointValueInDouble;
}
