/*
 * Shows one tab of the transaction history, filtered by the TransactionStatus passed in through
 * newInstance arguments. initializeUIComponents reads that status and only then builds the
 * RecyclerView, its adapter and an endless-scroll listener. Scrolling asks the presenter for
 * further pages, and retry asks for page 0 while the list is empty. Results come back through
 * showTransactions, which either replaces or appends rows. Tapping a transaction id opens a dialog
 * that can copy the id to the clipboard.
 */
package com.quabevel.android.ui.transaction

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import com.erkutaras.statelayout.StateLayout
import com.quabevel.android.R
import com.quabevel.android.base.fragment.BaseFragment
import com.quabevel.android.model.transaction.Transaction
import com.quabevel.android.model.transaction.TransactionStatus
import com.quabevel.android.ui.transaction.adapter.TransactionListAdapter
import com.quabevel.android.util.QuabevelStringUtil
import com.quabevel.android.util.recyclerview.EndlessRecyclerViewScrollListener
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import app.transaction.listener.TransactionErrorListener
import app.transaction.listener.TransactionFragmentListener
import app.transaction.presenter.TransactionPresenter
import app.transaction.presenter.TransactionView
import javax.inject.Inject

class ChildTransactionFragment : BaseFragment(), TransactionView, TransactionFragmentListener {

    @Inject lateinit var presenter: TransactionPresenter
    /**
     * Assigned only in setupRecyclerView, so it stays uninitialized when the status argument is
     * missing.
     */
    private lateinit var adapter: TransactionListAdapter

    @BindString(R.string.empty_transaction_info)
    lateinit var emptyInfo : String

    @BindView(R.id.stateLayout)
    lateinit var stateLayout: StateLayout

    @BindView(R.id.fragmentChildTransaction_recyclerView)
    lateinit var recyclerView : RecyclerView

    @BindView(R.id.fragmentChildTransaction_linearLayout_emptyContainer)
    lateinit var emptyContainer: LinearLayout

    @BindView(R.id.fragmentChildTransaction_textView_info)
    lateinit var textViewEmptyInfo : AppCompatTextView

    /**
     * Stays ALL until the argument is read in initializeUIComponents; every request sends whatever
     * value this holds at that moment.
     */
    var transactionStatus : TransactionStatus =
            TransactionStatus.ALL

    private fun setupRecyclerView() {

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
                LinearLayoutManager(activity)

        adapter = TransactionListAdapter(activity)

        // When a row's error is tapped, the adapter passes the transaction id through the
        // companion to the copy dialog.
        adapter.setListener(object : TransactionErrorListener {
            override fun showError(transactionId: String) {
                onTransactionIdClicked(this@ChildTransactionFragment, transactionId)
            }
        })

        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItems: Int) {
                // Page 0 is skipped here; within this class, only onRetryRequested asks for page
                // 0.
                if (page != 0)
                    onLoadMoreRequested(this@ChildTransactionFragment, page)
            }
        })
    }


    private fun requestTransactions(page: Int) {
        presenter.loadTransactions(page, transactionStatus)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_child_transactions
    }

    override fun showEmpty() {
        emptyContainer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    override fun dismissProgress() {
        stateLayout.content()
    }

    override fun onRetryRequested() {
        // Guards against running before setupRecyclerView and against reloading a list that
        // already has rows.
        if(::adapter.isInitialized && adapter.itemCount == 0) {
            requestTransactions(0)
        }
    }

    override fun onRefreshRequested() {

    }

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.attachView(this)
    }

    override fun initializeUIComponents() {
        // fromHtml renders the markup in the string resource instead of showing the tags as text.
        textViewEmptyInfo.text = Html.fromHtml(emptyInfo)

        arguments?.let {
            // With no arguments or no status entry, nothing is set up, and the list and adapter
            // are left untouched.
            it.getSerializable(ARGS_TRANSACTION_STATUS)?.let {
                transactionStatus= it as TransactionStatus

                setupRecyclerView()
            }
        }
    }

    override fun onStop() {
        // Cleanup is skipped if injection never happened. Otherwise, pending presenter work is
        // dropped and the state layout goes back to content.
        if(::presenter.isInitialized) {
            presenter.unSubscribe()
            dismissProgress()
        }
        super.onStop()
    }

    override fun showProgress() {
        stateLayout.loading()
    }


    override fun showTransactions(transactions: List<Transaction>, page: Int) {
        // Page 0 replaces the whole list, for example after a retry; any later page from scrolling
        // is appended to the rows already shown.
        if(page == 0) {
            adapter.replaceTransactions(transactions)
        } else {
            adapter.addTransactions(transactions)
        }
    }

    private fun showTransactionIdDialog(transactionId : String){
        MaterialDialog.Builder(safeContext)
                .title(R.string.Transaction_ID)
                .content(transactionId)
                .positiveText(getString(R.string.ref_copy_address))
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    QuabevelStringUtil.setClipboard(safeContext,
                            transactionId,
                            getString(R.string.Transaction_ID_Copied))
                    // The copy action copies the id with a confirmation text and then closes the
                    // dialog, while Cancel only dismisses it.
                    dialog.dismiss()
                })
                .negativeText(getString(R.string.Cancel))
                .onNegative(DismissListener)
                .show()
    }

    /**
     * A stateless singleton, so one callback instance serves every dialog.
     */
    object DismissListener : MaterialDialog.SingleButtonCallback{
        override fun onClick(dialog: MaterialDialog, action: DialogAction) {
            dialog.dismiss()
        }
    }

    companion object{
        private val ARGS_TRANSACTION_STATUS = "args.transaction.status"


        fun onTransactionIdClicked(fragment: ChildTransactionFragment, transactionId: String) {
            fragment.showTransactionIdDialog(transactionId)
        }

        fun onLoadMoreRequested(fragment: ChildTransactionFragment, page: Int) {
            fragment.requestTransactions(page)
        }

        /**
         * Keeping the status in arguments lets Android restore it when the fragment is recreated.
         */
        fun newInstance(status : TransactionStatus) =
                ChildTransactionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARGS_TRANSACTION_STATUS, status)
                    }
                }
    }
}
