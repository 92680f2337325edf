/*
 * Shows the deposit terms a user must accept before seeing the bank-transfer details. A
 * DepositInfoResponse arrives as a parcelable extra under "EXTRA_DEPOSIT_INFO" and is passed to
 * bindDepositInfo. That method turns the fee entries into display strings, fills four formatted
 * paragraphs and shows the SEPA section for EUR. It enables the next button only while the
 * approval box is checked. Pressing next forwards the response's transferDetail to
 * DepositBankDetailActivity.
 */
package com.quabevel.android.ui.balances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.FeeType
import com.quabevel.android.model.balances.response.DepositInfoResponse
import com.quabevel.android.util.extension.getFormattedPriceWithoutZero
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.extension.enable
import com.quabevel.android.util.extension.disable
import app.databinding.SepaMandateBaseBinding

class DepositConditionsActivity : QuabevelBaseCalligraphyActivity<SepaMandateBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_conditions
    }

    /**
     * Expects withdrawFees to hold at least two entries, with fiat at index 0 and crypto at index
     * 1, because get throws otherwise. depositFees may be null, but if non-null it must not be
     * empty, since first() throws on an empty list.
     */
    fun bindDepositInfo(response: DepositInfoResponse){
        val fiatDepositFee = response.depositFees?.first()
        val fiatWithdrawalFee = response.withdrawFees.get(0)
        val cryptoWithdrawalFee = response.withdrawFees.get(1)
        val transferDetail = response.transferDetail
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // A null fee or null currency falls back to "", which never equals "EUR", so the SEPA
            // layout is hidden in those cases.
            if((fiatDepositFee?.minLimitCurrency ?: "") == BalanceCurrencyType.EUR.name){
                sepaLayout.visible()
            }else{
                sepaLayout.hide()
            }

            nextButton.setOnClickListener {
                // If transferDetail is null, the click does nothing.
                transferDetail?.let {
                    startActivity(DepositBankDetailActivity.newIntent(this@DepositConditionsActivity,it))
                }
            }

            // The formatted amount and the currency are joined with a space. For example, minLimit
            // formatted as 10 with currency EUR gives "10 EUR"; a null currency leaves a trailing
            // space.
            val fiatMinLimit = "${fiatDepositFee?.minLimit.getFormattedPriceWithoutZero()} ${(fiatDepositFee?.minLimitCurrency ?: "")}"
            val fiatWithdrawalCurrency = fiatWithdrawalFee?.feeCurrency ?: ""
            // A fee type other than AMOUNT is shown as a percentage followed by the currency. For
            // example, a formatted amount of 1.5 with EUR gives "1.5% EUR", while the AMOUNT type
            // gives "1.5 EUR".
            val fiatWithdrawalFeeAmount = if((fiatWithdrawalFee?.feeType ?: "") == FeeType.AMOUNT.name){
                "${fiatWithdrawalFee?.feeAmount.getFormattedPriceWithoutZero()} ${(fiatWithdrawalFee?.feeCurrency ?: "")}"
            }else{
                "${fiatWithdrawalFee?.feeAmount.getFormattedPriceWithoutZero()}%${" ${(fiatWithdrawalFee?.feeCurrency ?: "")}"}"
            }
            val fiatWithdrawalMinLimit = "${fiatWithdrawalFee?.minLimit.getFormattedPriceWithoutZero()} ${(fiatWithdrawalFee?.minLimitCurrency ?: "")}"
            val fiatWithdrawalMaxLimit = "${fiatWithdrawalFee?.maxLimit.getFormattedPriceWithoutZero()} ${(fiatWithdrawalFee?.maxLimitCurrency ?: "")}"

            // Unlike the fiat fee, the crypto percentage branch drops the currency, so 0.5 renders
            // as "0.5%".
            val cryptoWithdrawalFeeAmount = if((cryptoWithdrawalFee?.feeType ?: "") == FeeType.AMOUNT.name){
                "${cryptoWithdrawalFee?.feeAmount.getFormattedPriceWithoutZero()} ${(cryptoWithdrawalFee?.feeCurrency ?: "")}"
            }else{
                "${cryptoWithdrawalFee?.feeAmount.getFormattedPriceWithoutZero()}%"
            }
            val cryptoWithdrawalMinLimit = "${cryptoWithdrawalFee?.minLimit.getFormattedPriceWithoutZero()} ${(cryptoWithdrawalFee?.minLimitCurrency ?: "")}"

            // The format arguments fill each string resource's placeholders in order. Paragraph
            // six takes the fee, then the minimum, then the maximum.
            contentThreeText.text = getString(R.string.deposit_terms_page_content_3,fiatMinLimit)
            contentFiveText.text = getString(R.string.deposit_terms_page_content_5,fiatWithdrawalCurrency)
            contentSixText.text = getString(R.string.deposit_terms_page_content_6,fiatWithdrawalFeeAmount,fiatWithdrawalMinLimit,fiatWithdrawalMaxLimit)
            contentSevenText.text = getString(R.string.deposit_terms_page_content_7,cryptoWithdrawalFeeAmount,cryptoWithdrawalMinLimit)

            // Only checkbox changes toggle the next button; this method does not set the button's
            // starting state.
            approveCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked){
                    nextButton.enable()
                }else {
                    nextButton.disable()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            stateLayout.setup()
        }

        // The key must match newIntent. Without the extra, no texts are filled and no listeners
        // are attached.
        val depositInfoResponse = intent.getParcelableExtra<DepositInfoResponse>("EXTRA_DEPOSIT_INFO")
        depositInfoResponse?.let {
            bindDepositInfo(it)
        }
    }

    companion object{
        /**
         * Packs the deposit info as a parcelable extra for onCreate to read back.
         */
        fun newIntent(context: Context,depositInfoResponse: DepositInfoResponse) : Intent {
            return Intent(context, DepositConditionsActivity::class.java).apply {
                putExtra("EXTRA_DEPOSIT_INFO", depositInfoResponse)
            }
        }
    }
}
