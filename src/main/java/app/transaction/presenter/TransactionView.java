/*
 * View contract that shows either a transaction list at a given position or an empty state.
 */
package app.transaction.presenter;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.transaction.Transaction;

import java.util.List;

public interface TransactionView extends BaseView {

    void showTransactions(List<Transaction> transactions, int position);

    void showEmpty();

}
