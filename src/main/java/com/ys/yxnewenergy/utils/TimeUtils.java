/*
 * Formats a timestamp as a date in the pattern yyyy.MM.dd.
 */
package com.ys.yxnewenergy.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** t: epoch seconds. */
    public static String millToString(long t) {
        // Multiplies by 1000 because Date takes milliseconds. The day shown depends on the device
        // time zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(t * 1000));
    }
}
