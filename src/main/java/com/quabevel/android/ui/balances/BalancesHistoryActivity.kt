/*
 * Shows one balance with its paged transaction history, and routes the withdraw and deposit
 * buttons to 2FA, KYC, SOW or the next screen. onCreate reads the BalanceItem extra, binds it, and
 * asks the presenter for deposit info and page 0. The presenter answers through the
 * BalanceHistoryView callbacks showDepositInfo and showBalanceHistory. HistoryScrollListener reads
 * historyResponse and calls requestPage for later pages, whose items are appended to historyItems.
 * Opening a history entry uses request code 1071, and an OK result reloads from page 0.
 */
package com.quabevel.android.ui.balances

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WalletBaseBinding
import app.balances.adapter.BalanceHistoryAdapter
import app.balances.history.BalanceHistoryPresenter
import app.balances.history.BalanceHistoryView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.response.BalanceHistoryItem
import com.quabevel.android.model.balances.response.BalanceHistoryResponse
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.model.balances.response.DepositInfoResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.login.SowStatus
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.ui.buycoin.activity.SowActivity
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.dialog.DialogMultiActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orTrue
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible
import javax.inject.Inject

class BalancesHistoryActivity : QuabevelBaseCalligraphyActivity<WalletBaseBinding>(), BalanceHistoryView {

    @Inject
    lateinit var presenter: BalanceHistoryPresenter
    @Inject
    lateinit var adapter: BalanceHistoryAdapter

    private var profileSummary: ProfileSummary? = null
    private var balanceItem: BalanceItem? = null
    private var depositInfo: DepositInfoResponse? = null
    /**
     * Page index used here only for the first load and for reloads; later page numbers come from
     * HistoryScrollListener's own count, which it passes straight to requestPage.
     */
    private var page = 0
    /**
     * Last response received; it is internal so HistoryScrollListener can read its last flag
     * before asking for another page.
     */
    internal var historyResponse: BalanceHistoryResponse? = null
    /**
     * Entries of every page loaded since the last page 0 request; the adapter only ever receives
     * copies of it.
     */
    private val historyItems = mutableListOf<BalanceHistoryItem>()

    override fun getLayoutId(): Int = R.layout.activity_balance_history

    override fun showProgress() {
        binding.stateLayout.showLoading()
    }

    override fun dismissProgress() {
        binding.stateLayout.hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1071 matches the code used in the adapter's click listener, and the detail screen sets
        // RESULT_OK only after a close succeeds; the list is then reloaded from page 0, which
        // replaces the items rather than appending.
        if (resultCode == Activity.RESULT_OK && requestCode == 1071) {
            page = 0
            requestPage(page)
        }
    }

    override fun showEmptyHistory() {
        with(binding) {
            recyclerViewHistory.hide()
            layoutEmpty.visible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before getProfile and the load calls, so the presenter has a view to report
        // progress and results to.
        presenter.attachView(this)
        profileSummary = presenter.getProfile()
        val item = intent.getParcelableExtra<BalanceItem>("EXTRA_BALANCE_ITEM")
        // Without the extra nothing is bound, balanceItem stays null, and neither history nor
        // deposit info is requested.
        item ?: return
        bindBalance(item)
        // Deposit info is requested only here; when it is not requested, depositInfo stays null
        // and the deposit button's final branch does nothing.
        if (item.isDepositEnabled.orTrue()) {
            presenter.loadDepositInfo(item.currency.orEmpty())
        }
        // Must run after bindBalance, because requestPage reads the balanceItem that bindBalance
        // sets.
        requestPage(page)
    }

    /**
     * Does nothing while balanceItem is null; a null currency is sent as an empty code.
     */
    internal fun requestPage(page: Int) {
        balanceItem?.let {
            presenter.loadBalanceHistory(
                page = page,
                currencyCode = it.currency.orEmpty()
            )
        }
    }

    override fun showDepositInfo(depositInfoResponse: DepositInfoResponse) {
        depositInfo = depositInfoResponse
    }

    private fun bindBalance(item: BalanceItem) {
        balanceItem = item
        with(binding) {
            // The type resolved from the currency code supplies the icon and the symbol for the
            // main amount.
            val balanceType = BalanceCurrencyType.getType(item.currency.orEmpty())
            imageViewBalanceIcon.setImageResource(balanceType.iconRes)
            textViewBalanceName.text = item.currency.orEmpty()
            textViewBalanceAmount.text =
                "${FNumber.getFormattedPriceWithoutZero(item.amount.orZero())} ${balanceType.symbol}"
            textViewBalanceUsdAmount.text =
                "(${FNumber.getFormattedPriceWithoutZero(item.usdAmount.orZero())} ${BalanceCurrencyType.USD.symbol})"
            // For a USD balance the bracketed USD equivalent would only repeat the main amount, so
            // it is hidden.
            if (item.currency.orEmpty() == BalanceCurrencyType.USD.name) {
                textViewBalanceUsdAmount.hide()
            } else {
                textViewBalanceUsdAmount.visible()
            }
            if (item.currency.orEmpty() == BalanceCurrencyType.EUR.name) {
                imageViewSepaLogo.visible()
            } else {
                imageViewSepaLogo.hide()
            }

            // withdraw button
            val isWithdrawButtonEnabled = item.isWithdrawEnabled.orTrue()
            buttonWithdraw.isEnabled = isWithdrawButtonEnabled
            // deposit button
            val isDepositButtonEnabled = item.isDepositEnabled.orTrue()
            buttonDeposit.isEnabled = isDepositButtonEnabled

            toolbar.setNavigationOnClickListener { onBackPressed() }
            buttonWithdraw.setOnClickListener {
                // With no profile summary the click does nothing. The checks run in order: 2FA
                // must be on first, then a pending SOW status sends the user to SowActivity, and
                // only otherwise does the withdraw input open.
                profileSummary?.let {
                    when {
                        !it.is2FaEnabled -> showTwoFaActivationDialog()

                        it.sowStatus == SowStatus.PENDING -> startActivity(
                            SowActivity.createIntent(this@BalancesHistoryActivity)
                        )

                        else -> {
                            startActivity(
                                WithdrawMoneyInputActivity.intentFactory.create(
                                    this@BalancesHistoryActivity,
                                    item
                                )
                            )
                        }
                    }
                }
            }

            buttonDeposit.setOnClickListener {
                profileSummary?.let {
                    // Follows the same pattern as withdraw, but KYC approval is the first gate;
                    // the last branch needs depositInfo, so a click before showDepositInfo has
                    // stored a response is ignored.
                    when {
                        !it.isKycApproved -> showKycRequiredDialog(
                            getString(R.string.balance_history_kyc_required_for_deposit_dialog_contet)
                        )

                        it.sowStatus == SowStatus.PENDING -> startActivity(
                            SowActivity.createIntent(this@BalancesHistoryActivity)
                        )

                        else -> {
                            depositInfo?.let {
                                startActivity(
                                    DepositConditionsActivity.newIntent(
                                        this@BalancesHistoryActivity,
                                        it
                                    )
                                )
                            }
                        }
                    }
                }
            }

            with(recyclerViewHistory) {
                setHasFixedSize(true)
                // Inside with(recyclerView) a plain adapter assignment targets
                // RecyclerView.adapter, so the injected adapter is qualified with the activity
                // label.
                adapter = this@BalancesHistoryActivity.adapter
                with(this@BalancesHistoryActivity.adapter) {
                    itemClickListener = {
                        this@BalancesHistoryActivity.startActivityForResult(
                            BalancesHistoryDetailActivity.createIntent(
                                this@BalancesHistoryActivity,
                                it
                            ),
                            1071
                        )
                    }
                }
                // The RecyclerView's layout manager must already be a LinearLayoutManager, or this
                // cast throws; the scroll listener needs it to track the position.
                with(layoutManager as LinearLayoutManager) {
                    addOnScrollListener(
                        HistoryScrollListener(
                            binding = binding,
                            layoutManager = this,
                            activity = this@BalancesHistoryActivity,
                            balanceItem = item
                        )
                    )
                }
            }
        }
    }

    override fun showBalanceHistory(response: BalanceHistoryResponse, page: Int) {
        // Stored before the null check, so the last flag is updated even when a response has no
        // content.
        historyResponse = response
        val contents = response.content
        contents ?: return
        // Page 0 clears and refills the list, and any other page appends; for example, 20 items
        // from page 0 and then 20 from page 1 give 40.
        if (page == 0) {
            historyItems.clear()
            historyItems.addAll(contents)
        } else {
            historyItems.addAll(contents)
        }
        // Hands over a new list object each time, so the adapter never holds the instance this
        // method mutates on the next page.
        adapter.submitList(historyItems.toMutableList())
    }

    /**
     * Opens the first verification step for the current profile, and does nothing if no profile
     * summary was loaded.
     */
    private fun startVerification() {
        profileSummary?.let {
            startActivity(
                VerificationRequestHolder.getVerificationStepOneIntent(
                    this@BalancesHistoryActivity,
                    it
                )
            )
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Error-styled dialog whose action button opens TwoFaVerificationInfoActivity; dismissing it
     * does nothing.
     */
    private fun showTwoFaActivationDialog() {
        DialogUtil.createInfoDialog(
            this,
            getString(R.string.twofa_activation_dialog_content),
            getString(R.string.twofa_activation_dialog_title),
            getString(R.string.twofa_activation_dialog_button),
            getString(R.string.CANCEL),
            DialogType.ERROR,
            object : DialogMultiActionListener {
                override fun onActionButtonClicked() {
                    startActivity(
                        TwoFaVerificationInfoActivity.createIntent(
                            this@BalancesHistoryActivity
                        )
                    )
                }

                override fun onDismissButtonClicked() {}
            }
        )
    }

    /**
     * Error-styled dialog showing the given message; its action button runs startVerification, and
     * dismissing it does nothing.
     */
    private fun showKycRequiredDialog(message: String) {
        DialogUtil.createInfoDialog(
            this,
            message,
            getString(R.string.balance_history_kyc_required_dialog_title),
            getString(R.string.twofa_verify_button_message),
            getString(R.string.CANCEL),
            DialogType.ERROR,
            object : DialogMultiActionListener {
                override fun onActionButtonClicked() {
                    startVerification()
                }

                override fun onDismissButtonClicked() {}
            }
        )
    }

    companion object {
        /**
         * Puts the item under the same "EXTRA_BALANCE_ITEM" key that onCreate reads back.
         */
        fun createIntent(context: Context, balanceItem: BalanceItem): Intent {
            return Intent(context, BalancesHistoryActivity::class.java).apply {
                putExtra("EXTRA_BALANCE_ITEM", balanceItem)
            }
        }
    }
}
