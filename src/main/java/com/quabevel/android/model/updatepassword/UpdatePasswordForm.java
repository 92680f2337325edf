/*
 * Holds the current password and the new password typed twice, and is built only through the
 * nested Builder because the constructor is private. Each Builder method stores one value and
 * returns the same Builder, so calls can be chained. build() then copies the values into a new
 * form whose fields have no setters.
 */
package com.quabevel.android.model.updatepassword;

public class UpdatePasswordForm {

    private String currentPasswod;
    private String newPassword;
    private String newPasswordAgain;

    public String getCurrentPasswod() {
        return currentPasswod;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewPasswordAgain() {
        return newPasswordAgain;
    }

    /**
     * Copies the builder's values at build time, so changing the builder afterwards does not alter
     * a form already built.
     */
    private UpdatePasswordForm(Builder builder) {
        currentPasswod = builder.currentPasswod;
        newPassword = builder.newPassword;
        newPasswordAgain = builder.newPasswordAgain;
    }

    public static final class Builder {
        private String currentPasswod;
        private String newPassword;
        private String newPasswordAgain;

        public Builder() {
        }

        public Builder currentPasswod(String val) {
            currentPasswod = val;
            return this;
        }

        public Builder newPassword(String val) {
            newPassword = val;
            return this;
        }

        public Builder newPasswordAgain(String val) {
            newPasswordAgain = val;
            return this;
        }

        /**
         * Any value whose Builder method was never called stays null in the result.
         */
        public UpdatePasswordForm build() {
            return new UpdatePasswordForm(this);
        }
    }
}
