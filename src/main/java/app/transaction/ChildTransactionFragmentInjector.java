/*
 * Assigns a TransactionPresenter directly into the presenter field of a ChildTransactionFragment,
 * giving the fragment its presenter from outside.
 */
package app.transaction;

import app.transaction.presenter.TransactionPresenter;

import com.quabevel.android.ui.transaction.ChildTransactionFragment;

public final class ChildTransactionFragmentInjector {

    /**
     * Sets the presenter on the given fragment.
     */
    public static void injectPresenter(ChildTransactionFragment instance, TransactionPresenter presenter) {
        instance.presenter = presenter;
    }
}
