/*
 * One-method contract for types that can be told to reset.
 */
package app.main.callback;

public interface Clearable {
    void reset();
}
