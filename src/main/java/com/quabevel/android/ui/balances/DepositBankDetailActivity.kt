/*
 * Shows the bank details a user needs to make a deposit by bank transfer. The details arrive as a
 * parcelable TransferDetailResponse under the "EXTRA_BANK_INFO" extra, which newIntent writes and
 * onCreate reads. onCreate sets up the state layout, then toggles the cards by a stored
 * preference, then binds the texts and click handlers. The visibility step does not depend on the
 * response, so it runs even when no extra is present.
 */
package com.quabevel.android.ui.balances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.MainPageTabs
import com.quabevel.android.model.balances.response.TransferDetailResponse
import com.quabevel.android.ui.main.MainActivity
import com.quabevel.android.util.QuabevelStringUtil
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.pref.UserPrefUtil
import app.databinding.BankTransferDetailsBaseBinding

class DepositBankDetailActivity : QuabevelBaseCalligraphyActivity<BankTransferDetailsBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_deposit_bank_info
    }

    /**
     * The UserPrefUtil.isShowDepositBankInfo flag decides which group is shown. When it is true,
     * the eight detail cards are shown and disableFieldCard is hidden; when it is false, the
     * reverse happens. Exactly one of the two groups is visible either way.
     */
    fun updateCardVisibility(){
        binding.apply {
            if(UserPrefUtil.isShowDepositBankInfo()){
                referenceCard.visible()
                receiptInfoCard.visible()
                receiptAddressCard.visible()
                bankNameCard.visible()
                bankCountryCard.visible()
                bankAddressCard.visible()
                ibanCard.visible()
                swiftCodeCard.visible()
                disableFieldCard.hide()
            }else{
                referenceCard.hide()
                receiptInfoCard.hide()
                receiptAddressCard.hide()
                bankNameCard.hide()
                bankCountryCard.hide()
                bankAddressCard.hide()
                ibanCard.hide()
                swiftCodeCard.hide()
                disableFieldCard.visible()
            }
        }
    }

    /**
     * Any null field in the response becomes an empty string, so a text view never shows "null".
     */
    fun bindBankInfo(response : TransferDetailResponse){
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // Jumps to MainActivity with the balances tab selected, using
            // MainPageTabs.BALANCES.index.
            showBalancesButton.setOnClickListener {
                startActivity(MainActivity.newIntentWithIndex(this@DepositBankDetailActivity,MainPageTabs.BALANCES.index))
            }

            referenceText.text = response.referenceId ?: ""
            receipentText.text = response.recipient ?: ""
            receipentAddressText.text = response.accountOwnerAddress ?: ""
            bankNameText.text = response.bankName ?: ""
            bankCountryText.text = response.country ?: ""
            bankAddressText.text = response.bankAddress ?: ""
            ibanText.text = response.iban ?: ""
            swiftCodeText.text = response.swiftCode ?: ""

            // Each copy handler reads the view's current text rather than the response, so it
            // copies what is displayed (an empty string for a null field). Only the reference,
            // recipient, bank name, SWIFT and IBAN fields get copy handlers; each passes its own
            // string resource as the third argument.
            referenceCopyText.setOnClickListener {
                QuabevelStringUtil.setClipboard(this@DepositBankDetailActivity, referenceText.text.toString(), getString(R.string.reference_id_Copied))
            }

            receipentCopyText.setOnClickListener {
                QuabevelStringUtil.setClipboard(this@DepositBankDetailActivity, receipentText.text.toString(), getString(R.string.receipent_info_Copied))
            }

            bankNameCopyText.setOnClickListener {
                QuabevelStringUtil.setClipboard(this@DepositBankDetailActivity, bankNameText.text.toString(), getString(R.string.bank_name_copied))
            }

            swiftCodeCopyText.setOnClickListener {
                QuabevelStringUtil.setClipboard(this@DepositBankDetailActivity, swiftCodeText.text.toString(), getString(R.string.swift_code_Copied))
            }

            ibanCopyText.setOnClickListener {
                QuabevelStringUtil.setClipboard(this@DepositBankDetailActivity, ibanText.text.toString(), getString(R.string.IBAN_Copied))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            stateLayout.setup()
        }

        // Runs before the extra is read, so the cards follow the preference even if binding is
        // skipped.
        updateCardVisibility()

        // The key must match the one used in newIntent. If the extra is missing, bindBankInfo
        // never runs: the texts keep their layout values, and the toolbar and buttons get no
        // listeners.
        val transferDeatilResponse = intent.getParcelableExtra<TransferDetailResponse>("EXTRA_BANK_INFO")
        transferDeatilResponse?.let {
            bindBankInfo(it)
        }
    }

    companion object{
        /**
         * Packs the response as a parcelable extra for onCreate to read back.
         */
        fun newIntent(context: Context , transferDetailResponse: TransferDetailResponse) : Intent {
            return Intent(context, DepositBankDetailActivity::class.java).apply {
                putExtra("EXTRA_BANK_INFO", transferDetailResponse)
            }
        }
    }
}
