/*
 * Thin wrapper over one private preferences file of the application context, behind a lazily
 * created instance that holds no state. Every read and write looks the file up again through
 * Utils.getContext.
 */
package com.brivitec.mvvmlib.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences file "spUtils" of the application context.
 */
public final class SPUtils {
    private static volatile SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    /** Looked up on each use, so a new application context (e.g. per test) is honoured. */
    private static SharedPreferences sp() {
        // Throws IllegalStateException if Utils.init has not run yet.
        return Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void clear() {
        // Removes every key in this file, not only ones written through this class.
        sp().edit().clear().apply();
    }
}
