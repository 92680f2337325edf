/*
 * One-method contract for types that handle an item click.
 */
package app.main.callback;

public interface Selectable {
    void onItemClick();
}
