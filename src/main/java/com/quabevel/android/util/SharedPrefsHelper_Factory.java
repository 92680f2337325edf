package com.quabevel.android.util;

import android.content.SharedPreferences;

import j.b.c;

import m.a.a_2;

public final class SharedPrefsHelper_Factory implements c<SharedPrefsHelper> {
    private final a_2<SharedPreferences> preferencesProvider;

    public SharedPrefsHelper_Factory(a_2<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public SharedPrefsHelper get() {
        return provideInstance(this.preferencesProvider);
    }

    public static SharedPrefsHelper_Factory create(a_2<SharedPreferences> provider) {
        return new SharedPrefsHelper_Factory(provider);
    }

    public static SharedPrefsHelper newSharedPrefsHelper(SharedPreferences sharedPreferences) {
        return new SharedPrefsHelper(sharedPreferences);
    }

    /**
     * A new SharedPrefsHelper is built on every call and nothing is cached. Callers that want one
     * shared instance must hold on to it themselves.
     */
    public static SharedPrefsHelper provideInstance(a_2<SharedPreferences> provider) {
        return new SharedPrefsHelper(provider.get());
    }
}
