/*
 * Carries a login's email and password as a value that can't be changed once built, filled step by
 * step through Builder. build copies the builder's fields at that moment, so later builder calls
 * don't alter a form already built. Any field never set stays null.
 */
package com.quabevel.android.model.login;

public class LoginForm {

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    private LoginForm(Builder builder) {
        email = builder.email;
        password = builder.password;
    }

    public static final class Builder {
        private String email;
        private String password;

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public LoginForm build() {
            return new LoginForm(this);
        }
    }
}
