/*
 * Stores and reads string values in one private preferences file. clear wipes every key in that
 * file.
 */
package com.ys.yxnewenergy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    private final SharedPreferences sp;

    public SharedPreferencesHelper(Context context) {
        sp = context.getSharedPreferences("yxnewenergy", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes asynchronously, but a get that follows on the same SharedPreferences object
        // already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
