package com.ralmero.common.model;

/**
 * Average, maximum and minimum of one statistics window.
 */
public class DNAStatVal {

    /**
     * Each part keeps its own Time, so max and min tell when they occurred.
     */
    public DNAVal avg;
    public DNAVal max;
    public DNAVal min;
}
