package com.ralmero.common.model;

public class StringUtils {

    /**
     * True when the object is not null and its text is not empty; an empty JSON object prints as
     * "{}" and so passes.
     */
    public static boolean isNotEmpty(Object obj) {
        // Emptiness is judged on toString(), so each type's own text decides.
        return obj != null && !obj.toString().isEmpty();
    }
}
