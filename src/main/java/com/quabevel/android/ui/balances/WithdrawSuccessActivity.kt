/*
 * Shows a completed withdrawal from a CreateWithdrawResponse passed in the launching intent.
 * createIntent packs the response under a key that onCreate reads back, and showWithdrawDetails
 * then fills in the amount, fee and remaining-balance views. Both the action button and the back
 * key start MainActivity on the balances tab.
 */
package com.quabevel.android.ui.balances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.WithdrawalSummaryBaseBinding
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.MainPageTabs
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.response.CreateWithdrawResponse
import com.quabevel.android.ui.main.MainActivity
import com.quabevel.android.util.extension.getFormattedPriceWithoutZero

class WithdrawSuccessActivity :QuabevelBaseCalligraphyActivity<WithdrawalSummaryBaseBinding>() {

    /**
     * The "EXTRA_RESPONSE" key used here must match the key onCreate reads back with
     * getParcelable.
     */
    companion object WithdrawSuccessIntentFactory{
        fun createIntent(context: Context, response: CreateWithdrawResponse):Intent{
            val intent = Intent(context, WithdrawSuccessActivity::class.java)
            intent.putExtra("EXTRA_RESPONSE", response)
            return intent
        }
    }

    /**
     * super is not called, so back does not close this screen itself; it starts MainActivity with
     * the balances tab index instead.
     */
    override fun onBackPressed() {
        startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.BALANCES.index))
    }

    override fun getLayoutId(): Int = R.layout.activity_withdraw_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras or no response under the key, showWithdrawDetails is skipped and the
        // views keep whatever the layout gives them.
        intent.extras?.getParcelable<CreateWithdrawResponse>("EXTRA_RESPONSE")?.let{
            showWithdrawDetails(it)
        }
    }

    private fun showWithdrawDetails(createWithdrawResponse: CreateWithdrawResponse) {
        binding.let {
            it.actionButton.setOnClickListener({
                startActivity(MainActivity.newIntentWithIndex(this@WithdrawSuccessActivity, MainPageTabs.BALANCES.index))
            })

            // A null currency is turned into a non-null string before the lookup. The resolved
            // symbol follows each of the three amounts, while the remaining-balance label is
            // formatted with the raw currency code instead.
            val currencyTypeEnum = BalanceCurrencyType.getType(createWithdrawResponse.currency.orEmpty())
            it.withdrawalAmountText.text = "${createWithdrawResponse.withdrawAmount.getFormattedPriceWithoutZero()} ${currencyTypeEnum.symbol}"

            it.feeText.text = "${createWithdrawResponse.feeAmount.getFormattedPriceWithoutZero()} ${currencyTypeEnum.symbol}"

            it.remainingBalanceLabelText.text = getString(R.string.withdraw_success_remaining_balance_label, createWithdrawResponse.currency.orEmpty())

            it.remainingBalanceText.text = "${createWithdrawResponse.remainingAmount.getFormattedPriceWithoutZero()} ${currencyTypeEnum.symbol}"
        }
    }
}
