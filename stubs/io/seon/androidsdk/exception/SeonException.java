// Stands in for the SEON device-fingerprint SDK's error (io.seon.androidsdk.exception.SeonException).
package io.seon.androidsdk.exception;

public class SeonException extends Exception {
    public SeonException(String message) {
        super(message);
    }
}
