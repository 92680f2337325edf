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

    /** How often the messenger was asked for: there is no chat window to open here. */
    public int messengerRequests;

    public void displayMessenger() {
        messengerRequests++;
    }

    public void updateUser(UserAttributes userAttributes) {
    }

    public void handlePushMessage() {
    }
}
