// Stands in for Intercom's io.intercom.android.sdk.identity.Registration: the user identity given to registerIdentifiedUser.
package io.intercom.android.sdk.identity;

public final class Registration {
    private String email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }
}
