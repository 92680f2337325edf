/*
 * Read-only queries on selection, refresh and previous/next availability state.
 */
package app.main.callback;

public interface StateQueries {
    boolean isSelected();

    boolean isRefreshing();

    boolean hasPrevious();

    boolean hasNext();
}
