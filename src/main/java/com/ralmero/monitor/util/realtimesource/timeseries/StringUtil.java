/*
 * Adds blank checks for any object: null, or an object whose toString() text is blank per
 * commons-lang, counts as blank.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import org.apache.commons.lang3.StringUtils;

public class StringUtil extends StringUtils {

    public static boolean isNotBlank(final Object obj) {
        return !isBlank(obj);
    }

    public static boolean isBlank(final Object obj) {
        return obj == null || StringUtils.isBlank(obj.toString());
    }


}
