/*
 * Shows one balance history entry and lets the user cancel a withdrawal that is still in progress.
 * onCreate attaches the presenter and binds the BalanceHistoryItem extra. The cancel button is
 * shown only for in-progress withdrawals and asks for confirmation in a dialog; requestWithdraw
 * then asks the presenter to close the entry by id. On onCloseSuccess the activity returns
 * RESULT_OK, which BalancesHistoryActivity uses to reload its history.
 */
package com.quabevel.android.ui.balances

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.databinding.TransactionBaseBinding
import app.balances.history.BalanceClosePresenter
import app.balances.history.BalanceCloseView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.BalanceHistoryType
import com.quabevel.android.model.balances.BalanceStatusType
import com.quabevel.android.model.balances.response.BalanceHistoryItem
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.dialog.DialogMultiActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible
import javax.inject.Inject

class BalancesHistoryDetailActivity : QuabevelBaseCalligraphyActivity<TransactionBaseBinding>(),
    BalanceCloseView {

    @Inject
    lateinit var presenter: BalanceClosePresenter

    /**
     * Set by bindItem and read by requestWithdraw; it stays null when the intent has no item,
     * which makes the cancel action a no-op.
     */
    private var historyItem: BalanceHistoryItem? = null

    override fun getLayoutId(): Int = R.layout.activity_balance_history_detail

    /**
     * Called by the presenter after closeBalance succeeds; the OK result tells the history screen,
     * which started this one with request code 1071, to reload from page 0.
     */
    override fun onCloseSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showProgress() {
        binding.stateLayout.showLoading()
    }

    override fun dismissProgress() {
        binding.stateLayout.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Clears the loading state before binding, since no request has been made at this point.
        binding.stateLayout.hideLoading()
        val item = intent.getParcelableExtra<BalanceHistoryItem>(
            "EXTRA_BALANCE_ITEM"
        )
        item?.let {
            bindItem(it)
        }
    }

    private fun requestWithdraw() {
        historyItem?.let {
            // A null id is sent as an empty string.
            presenter.closeBalance(it.id.orEmpty())
        }
    }

    private fun bindItem(item: BalanceHistoryItem) {
        this.historyItem = item
        with(binding) {
            textViewTitle.text = item.type.orEmpty()
            val balanceType = BalanceCurrencyType.getType(item.currency.orEmpty())
            val balanceStatus = BalanceStatusType.getType(item.status.orEmpty())
            imageViewStatus.setImageResource(balanceStatus.statusIconRes)
            // Only strictly positive amounts are shown in green with a leading "+ ", for example
            // 12.5 becomes "+ " plus the formatted 12.5 and the symbol; zero and negative amounts
            // are shown in red with no added sign.
            if (item.amount.orZero() > 0) {
                textViewBalanceAmount.setTextColor(
                    ContextCompat.getColor(
                        textViewBalanceAmount.context,
                        R.color.dark_mint_two
                    )
                )
                textViewBalanceAmount.text =
                    "+ ${FNumber.getFormattedPriceWithoutZero(item.amount.orZero())} ${balanceType.symbol}"
            } else {
                textViewBalanceAmount.setTextColor(
                    ContextCompat.getColor(
                        textViewBalanceAmount.context,
                        R.color.color_red
                    )
                )
                textViewBalanceAmount.text =
                    "${FNumber.getFormattedPriceWithoutZero(item.amount.orZero())} ${balanceType.symbol}"
            }
            textViewDescription.text = item.description.orEmpty()
            // The stored date string is parsed with the millisecond pattern and then reformatted
            // for display, with this activity as the context.
            val date = DateUtilities.fromString(item.date.orEmpty(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
            textViewDate.text = DateUtilities.format(date, "DD.MM.YYYY hh:mm:ss", this@BalancesHistoryDetailActivity)
            textViewStatus.text = item.status.orEmpty()
            // Type is compared with the enum name and status with its statusName, so both strings
            // must match exactly; any other type or status hides the button.
            val isWithdrawVisible = item.type == BalanceHistoryType.WITHDRAW.name
                    && item.status == BalanceStatusType.IN_PROGRESS.statusName
            buttonWithdraw.run {
                if (isWithdrawVisible) {
                    visible()
                } else {
                    hide()
                }
            }
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            buttonWithdraw.setOnClickListener {
                showWithdrawDialog()
            }
        }
    }

    /**
     * Error-styled confirmation where only the action button proceeds to requestWithdraw;
     * dismissing it does nothing.
     */
    private fun showWithdrawDialog() {
        DialogUtil.createInfoDialog(
            this,
            getString(R.string.balance_history_detail_withdraw_dialog_content),
            getString(R.string.balance_history_detail_cancel_withdraw_button_text),
            getString(R.string.balance_history_detail_withdraw_dialog_action_text),
            getString(R.string.balance_history_detail_withdraw_dialog_dismiss_text),
            DialogType.ERROR,
            object : DialogMultiActionListener {
                override fun onActionButtonClicked() {
                    requestWithdraw()
                }

                override fun onDismissButtonClicked() {}
            }
        )
    }


    companion object {
        /**
         * Uses the same "EXTRA_BALANCE_ITEM" key that onCreate reads, here carrying a
         * BalanceHistoryItem rather than a BalanceItem.
         */
        fun createIntent(context: Context, balanceItem: BalanceHistoryItem) =
            Intent(context, BalancesHistoryDetailActivity::class.java).apply {
                putExtra("EXTRA_BALANCE_ITEM", balanceItem)
            }
    }
}
