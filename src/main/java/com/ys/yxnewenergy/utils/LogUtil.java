/*
 * Writes messages at error level, splitting long ones into pieces of at most 3072 characters per
 * Log.e call.
 */
package com.ys.yxnewenergy.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) { //信息太长,分段打印
        // A null or empty tag or message logs nothing.
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
            return;
        }
        int max_str_length = 3072;
        // For example, a 7000-character message is written as 3072, then 3072, then the remaining
        // 856 characters.
        while (msg.length() > max_str_length) {
            Log.e(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.e(tag, msg);
    }
}
