/*
 * Dagger factory that builds a SharedPrefsHelper from an injected SharedPreferences provider.
 */
package com.quabevel.android.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsHelper_Factory implements Factory<SharedPrefsHelper> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SharedPrefsHelper_Factory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public SharedPrefsHelper get() {
        return provideInstance(this.preferencesProvider);
    }

    public static SharedPrefsHelper_Factory create(Provider<SharedPreferences> provider) {
        return new SharedPrefsHelper_Factory(provider);
    }

    public static SharedPrefsHelper newSharedPrefsHelper(SharedPreferences sharedPreferences) {
        return new SharedPrefsHelper(sharedPreferences);
    }

    /**
     * Calls provider.get() and constructs a new helper on every call, so each get() yields a fresh
     * instance; newSharedPrefsHelper does the same from a SharedPreferences the caller already
     * holds.
     */
    public static SharedPrefsHelper provideInstance(Provider<SharedPreferences> provider) {
        return new SharedPrefsHelper(provider.get());
    }
}
