/*
 * Callbacks for a user asking to retry or to refresh.
 */
package app.transaction.listener;

public interface TransactionFragmentListener {

    void onRetryRequested();

    void onRefreshRequested();
}
