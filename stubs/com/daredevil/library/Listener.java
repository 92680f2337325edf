// Stands in for the Nethone fraud-profiling SDK's callback (com.daredevil.library.Listener).
package com.daredevil.library;

public interface Listener {
    void onBegin(String attempt);

    void onSuccess(String attempt);

    void onError(String attempt, String message);

    void onCancel();
}
