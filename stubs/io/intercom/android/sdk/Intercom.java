// Stands in for the Intercom support-chat SDK (io.intercom.android.sdk.Intercom): no chat service here, calls do nothing.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static void setLogLevel(int logLevel) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void logout() {
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void registerUnidentifiedUser() {
    }

    public void displayMessenger() {
    }

    public void updateUser(UserAttributes userAttributes) {
    }

    public void handlePushMessage() {
    }
}
