/*
 * One-method contract for types that react to a refresh request.
 */
package app.main.callback;

public interface Refreshable {
    void onRefresh();
}
