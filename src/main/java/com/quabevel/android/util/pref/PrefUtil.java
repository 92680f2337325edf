/*
 * Wraps one private SharedPreferences file named "PREF" with typed getters and setters that the
 * pref subclasses build on. The file is looked up on every call through the context from the
 * application component rather than cached, so that component must exist before any method here
 * runs. Writes use apply(), which updates the in-memory values at once and persists to disk in the
 * background. Lists, sets and maps are turned into JSON with Gson and stored as plain strings.
 */
package com.quabevel.android.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quabevel.android.QuabevelApp;

import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class PrefUtil {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static Context getContext() {
        return QuabevelApp.getAppComponent().getContext();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * Returns a boxed Long, autoboxed from the primitive value SharedPreferences gives.
     */
    public static Long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    private static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static <T> void putList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        putString(key, json);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * If serialization throws, the exception is logged through Timber and putString is never
     * reached, so the key keeps its previous value instead of the call failing.
     */
    public static <T> void putMap(String key, Map<T, T> map) {
        try {
            Gson gson = new Gson();
            String mapString = gson.toJson(map);
            putString(key, mapString);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Same JSON-array storage as the List overload, for sets.
     */
    public static <T> void putList(String key, Set<T> set) {
        Gson gson = new Gson();
        String json = gson.toJson(set);
        putString(key, json);
    }

    /**
     * Unlike the List and Set overloads, this one catches serialization failures and logs them
     * instead of throwing.
     */
    public static <T> void putList(String key, Map<String, List<T>> map) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(map);
            putString(key, json);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
