/*
 * Holds the success and error status codes as shared static values.
 */
package com.ralmero.monitor.config;

public class ResultCode {
    public static Integer SUCCESS=200;

    public static Integer ERROR=500;
}
