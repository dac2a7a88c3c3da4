package com.ralmero.common.model;

/**
 * One sample: Time in seconds, Status and the double value.
 */
public class DNAVal {

    /**
     * Time is an int of seconds; callers cast long times down to it.
     */
    public int Time;
    public short Status;
    public double DValue;
}
