/*
 * Lets the user type a withdrawal amount on an on-screen keypad, asks the presenter for the fee
 * after each change, and then moves on to bank account details. onCreate reads the balance from
 * the intent, and bindBalance stores it, fills the header and wires every button. The keypad
 * listeners edit the amount field. The field's text watcher formats the text to two decimals and
 * passes it through applyAmountInput to requestFeeCalculation. That call disables Continue until
 * showFee enables it again, and the presenter reports back through the loading, fee and error
 * callbacks.
 */
package com.quabevel.android.ui.balances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import app.databinding.AmountInputBaseBinding
import app.balances.NoOpDialogActionListener
import app.balances.withdraw.WithdrawFeePresenter
import app.balances.withdraw.WithdrawFeeView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.WithdrawBankAccountDetailExtras
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.model.balances.response.CalculateFeeResponse
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.disable
import com.quabevel.android.util.extension.enable
import com.quabevel.android.util.extension.getFormattedPriceWithoutZero
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible

class WithdrawMoneyInputActivity :
        QuabevelBaseCalligraphyActivity<AmountInputBaseBinding>(),
        WithdrawFeeView {
    /**
     * This stays null until bindBalance runs, and while it is null fee requests are skipped.
     */
    var balanceItem: BalanceItem? = null

    lateinit var presenter: WithdrawFeePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Continue stays disabled until the first fee result arrives.
        binding.buttonContinue.disable()
        // If this extra is missing, nothing is bound, so the keypad and buttons have no handlers.
        intent.getParcelableExtra<BalanceItem>("EXTRA_BALANCE_ITEM")
                ?.let {
                    bindBalance(it)
                }
    }

    override fun showFeeLoading() {
        with(binding) {
            progressBarFee.visible()
            textViewFee.hide()
        }
    }

    override fun hideFeeLoading() {
        with(binding) {
            progressBarFee.hide()
            textViewFee.visible()
        }
    }

    override fun showFee(response: CalculateFeeResponse) {
        with(binding) {
            // A successful result clears any earlier error message.
            textViewError.text = ""
            // A null currency shows as the amount followed by a trailing space.
            textViewFee.text = "${response.feeAmount.getFormattedPriceWithoutZero()} ${response.currency ?: ""}"
            buttonContinue.enable()
        }
    }

    override fun showFeeError(message: String) {
        // Continue stays disabled here, because requestFeeCalculation disabled it and only showFee
        // enables it.
        binding.textViewError.text = message
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_input
    }

    private fun requestFeeCalculation(s: String) {
        balanceItem?.let {
            with(binding) {
                buttonContinue.disable()
                // The formatted text is parsed with two decimals, and a null currency is passed as
                // an empty string.
                presenter.calculateFee(FNumber.getDoubleValueFromFormattedNumber(s, 2), it.currency ?: "")
            }
        }
    }

    private fun readAmountValue(): Double {
        return FNumber.getDoubleValueFromFormattedNumber(binding.editTextPrice.text.toString(), 2)
    }

    private fun bindBalance(balance: BalanceItem) {
        balanceItem = balance
        with(binding) {
            val balanceCurrency = BalanceCurrencyType.getType(balance.currency ?: "")
            textViewCurrencySymbol.text = balanceCurrency.symbol
            textViewAvailableBalance.text = getString(R.string.withdraw_toolbar_available_balance_text, "${balance.amount.getFormattedPriceWithoutZero()} ${balanceCurrency.symbol}")
            // This zero placeholder shows until the first fee result replaces it.
            textViewFee.text = "0 ${balance.currency ?: ""}"

            toolbar.setNavigationOnClickListener { onBackPressed() }
            buttonContinue.setOnClickListener {
                // The amount is read from the field at click time, not taken from the last fee
                // request.
                startActivity(WithdrawBankAccountDetailActivity.createIntent(this@WithdrawMoneyInputActivity,
                        WithdrawBankAccountDetailExtras(
                                getEnteredAmount(this@WithdrawMoneyInputActivity),
                                balance.currency ?: "")))
            }
            buttonInfo.setOnClickListener {
                DialogUtil.createInfoDialogWithoutHtml(this@WithdrawMoneyInputActivity,
                        this@WithdrawMoneyInputActivity.getString(R.string.withdraw_money_input_information_text),
                        getString(R.string.withdraw_money_input_information_dialog_title),
                        getString(R.string.withdraw_money_input_information_dialog_button),
                        DialogType.INFO,
                        Gravity.START,
                        NoOpDialogActionListener)
            }
            editTextPrice.addTextChangedListener(object : TextWatcher {
                // Guards against re-entry while the formatter edits the text
                private var isFormatting = false
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    when {
                        // The formatter edits s, which fires afterTextChanged again, and returning
                        // here stops that loop.
                        isFormatting -> return
                        // Empty text skips formatting but still requests a fee, so backspacing to
                        // nothing also refreshes the fee.
                        s.isEmpty() -> {
                            applyAmountInput(this@WithdrawMoneyInputActivity, s.toString())
                        }
                        // clear() fires this watcher again with empty text, which then takes the
                        // empty branch and requests a fee.
                        s.toString().contains(",") -> s.clear()
                        else -> {
                            // The flag is set before the formatter edits s and reset only after
                            // the fee request has been made.
                            isFormatting = true
                            FNumber.formatInputValueForTransaction(s, 2)
                            applyAmountInput(this@WithdrawMoneyInputActivity, s.toString())
                            isFormatting = false
                        }
                    }
                }
            })
            // Each key appends one character; typing 5, then the decimal point, then 2 fires the
            // watcher three times and asks for three fees.
            buttonDigit1.setOnClickListener(KeypadDigit1Listener(this))
            buttonDigit2.setOnClickListener(KeypadDigit2Listener(this))
            buttonDigit3.setOnClickListener(KeypadDigit3Listener(this))
            buttonDigit4.setOnClickListener(KeypadDigit4Listener(this))
            buttonDigit5.setOnClickListener(KeypadDigit5Listener(this))
            buttonDigit6.setOnClickListener(KeypadDigit6Listener(this))
            buttonDigit7.setOnClickListener(KeypadDigit7Listener(this))
            buttonDigit8.setOnClickListener(KeypadDigit8Listener(this))
            buttonDigit9.setOnClickListener(KeypadDigit9Listener(this))
            buttonDigit0.setOnClickListener(KeypadDigit0Listener(this))
            buttonDecimal.setOnClickListener(KeypadDecimalListener(this))
            buttonBackspace.setOnClickListener(KeypadBackspaceListener(this))

        }
    }

    companion object {
        /**
         * The companion helpers give outside callers, such as the watcher, access to the private
         * methods.
         */
        fun applyAmountInput(activity: WithdrawMoneyInputActivity, s: String) {
            activity.requestFeeCalculation(s)
        }

        fun getEnteredAmount(activity: WithdrawMoneyInputActivity): Double {
            return activity.readAmountValue()
        }

        val intentFactory = WithdrawMoneyInputIntents()
    }

    class WithdrawMoneyInputIntents {
        /**
         * The extra key must match the one onCreate reads, or the screen binds nothing.
         */
        fun create(context: Context, balanceItem: BalanceItem): Intent {
            val intent = Intent(context, WithdrawMoneyInputActivity::class.java)
            intent.putExtra("EXTRA_BALANCE_ITEM", balanceItem)
            return intent
        }
    }
}
