// Stands in for Firebase Installations' token result (com.google.firebase.installations.InstallationTokenResult).
package com.google.firebase.installations;

public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
