/*
 * Holds a registration's email, password and retyped password as a value that can't be changed
 * once built, filled through Builder. The form itself does not compare the two passwords. build
 * copies the builder's fields at that moment, so one builder can be changed and built again
 * without touching earlier forms. Any field never set stays null.
 */
package com.quabevel.android.model.register;

public class RegisterForm {

    private String email;
    private String password;
    private String passwordRetype;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordRetype() {
        return passwordRetype;
    }

    private RegisterForm(Builder builder) {
        email = builder.email;
        password = builder.password;
        passwordRetype = builder.passwordRetype;
    }

    public static final class Builder {
        private String email;
        private String password;
        private String passwordRetype;

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder passwordRetype(String val) {
            passwordRetype = val;
            return this;
        }

        public RegisterForm build() {
            return new RegisterForm(this);
        }
    }
}
