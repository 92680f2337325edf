package app.main.callback;

/**
 * Lifecycle-style pair; implementers receive onStart and onStop as separate callbacks.
 */
public interface Navigable {
    void onStart();

    void onStop();
}
