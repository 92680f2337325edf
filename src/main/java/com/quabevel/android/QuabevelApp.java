package com.quabevel.android;

import android.app.Application;
import android.content.Context;

import app.di.providers.AppModule;
import app.di.providers.ContextProvider;

import javax.inject.Provider;

public class QuabevelApp extends Application {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this);
    }

    /**
     * The application's bindings, wired by hand from the generated providers.
     */
    public static final class AppComponent {

        private final Provider<Context> contextProvider;

        AppComponent(Application application) {
            contextProvider = ContextProvider.create(new AppModule(), () -> application);
        }

        public Context getContext() {
            return contextProvider.get();
        }
    }
}
