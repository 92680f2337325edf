// Stands in for the Nethone fraud-profiling SDK's error (com.daredevil.library.ProfilerException).
package com.daredevil.library;

public class ProfilerException extends Exception {
    public ProfilerException(String message) {
        super(message);
    }
}
