/*
 * Wraps one SharedPreferences instance with typed get and put calls and named accessors for a
 * session id, advertising ids and checkout tokens. Each write opens its own editor and calls
 * apply, so the value can be read at once while the disk write happens in the background. Named
 * getters default to an empty string, so a missing value and an empty one look the same.
 */
package com.quabevel.android.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Typed access to the given SharedPreferences.
 */
public class SharedPrefsHelper {

    /**
     * Fixed keys for the named accessors. The generic methods accept any key, and
     * SharedPreferences keeps the stored type, so reading one of these with a different typed
     * getter throws ClassCastException.
     */
    private static final String SP_USER_SESSION_ID = "SP_USER_SESSION_ID";
    private static final String SP_ADJUST_ADID = "SP_ADJUST_ADID";
    private static final String SP_ADJUST_GPS_ADID = "SP_ADJUST_GPS_ADID";
    private static final String SP_ADJUST_OAID = "SP_ADJUST_OAID";
    private static final String SP_CHECKOUT_CLIENT_TOKEN = "SP_CHECKOUT_CLIENT_TOKEN";
    private static final String SP_CHECKOUT_AUTH_TOKEN = "SP_CHECKOUT_AUTH_TOKEN";
    private SharedPreferences preferences;


    public SharedPrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getUserSessionId() {
        return getString(SP_USER_SESSION_ID, "");
    }

    public void putUserSessionId(String userSessionId) {
        putString(SP_USER_SESSION_ID, userSessionId);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getAdid() {
        return getString(SP_ADJUST_ADID, "");
    }

    /**
     * True only when a non-empty id is stored; a missing key yields the empty default and counts
     * as absent, and hasNotAdid is its exact negation.
     */
    public Boolean hasAdid() {
        return StringUtil.isNotEmpty(getString(SP_ADJUST_ADID, ""));
    }

    public Boolean hasNotAdid() {
        return StringUtil.isEmpty(getString(SP_ADJUST_ADID, ""));
    }

    public void putAdid(String adid) {
        putString(SP_ADJUST_ADID, adid);
    }

    public String getGpsAdid() {
        return getString(SP_ADJUST_GPS_ADID, "");
    }

    public Boolean hasGpsAdid() {
        return StringUtil.isNotEmpty(getString(SP_ADJUST_GPS_ADID, ""));
    }

    public void putGpsAdid(String gpsAdid) {
        putString(SP_ADJUST_GPS_ADID, gpsAdid);
    }

    public String getOaid() {
        return getString(SP_ADJUST_OAID, "");
    }

    public void putOaid(String oaid) {
        putString(SP_ADJUST_OAID, oaid);
    }

    public Boolean hasOaid() {
        return StringUtil.isNotEmpty(getString(SP_ADJUST_OAID, ""));
    }

    public void putCheckoutClientToken(String token) {
        putString(SP_CHECKOUT_CLIENT_TOKEN, token);
    }

    public void putCheckoutAuthToken(String token) {
        putString(SP_CHECKOUT_AUTH_TOKEN, token);
    }

    public String getCheckoutClientToken() {
        return getString(SP_CHECKOUT_CLIENT_TOKEN, "");
    }

    public String getCheckoutAuthToken() {
        return getString(SP_CHECKOUT_AUTH_TOKEN, "");
    }

    /**
     * Removes the auth token first and then the client token, each with its own apply, so a read
     * between the two calls can still see the client token alone.
     */
    public void clearTokens() {
        remove(SP_CHECKOUT_AUTH_TOKEN);
        remove(SP_CHECKOUT_CLIENT_TOKEN);
    }

    /**
     * Serializes with a new Gson instance into a JSON string under key. Reading it back means
     * fetching that string with getString and parsing it with the element type, since the stored
     * JSON keeps no type information.
     */
    public <T> void putList(String key, List<T> dataList) {
        putString(key, new Gson().toJson(dataList));
    }

    public <T> void putList(String key, Set<T> dataSet) {
        putString(key, new Gson().toJson(dataSet));
    }

    /**
     * Unlike the List and Set overloads, serialization failures here are caught and passed to
     * Timber.e instead of being thrown to the caller.
     */
    public <T> void putList(String key, Map<String, List<T>> dataMap) {
        try {
            putString(key, new Gson().toJson(dataMap));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Stores the map as a JSON string, as putList does, with Gson writing the keys as JSON object
     * names. A serialization exception is logged with Timber instead of thrown, and the earlier
     * value under key stays in place.
     */
    public <T> void putMap(String key, Map<T, T> dataList) {
        try {
            putString(key, new Gson().toJson(dataList));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
