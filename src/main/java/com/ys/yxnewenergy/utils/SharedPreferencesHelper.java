package com.ys.yxnewenergy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    private final SharedPreferences sp;

    public SharedPreferencesHelper(Context context) {
        sp = context.getSharedPreferences("yxnewenergy", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        sp.edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public Object get(String key, Object defaultValue) {
        return sp.getString(key, (String) defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
