/*
 * Collects the bank details for a withdrawal in one of two modes, sort code plus account number or
 * IBAN plus SWIFT code, and passes the finished request to VerifyTwoFaCodeActivity. onCreate
 * attaches the presenter, reads the profile and the launch extras, builds the view and asks the
 * presenter to load a saved account for the currency. The presenter answers through the
 * WithdrawBankDetailView callbacks: showBankAccount fills and locks the fields, show*Error marks
 * bad fields, and onFormValid sends the request. The fields withdrawType, extras and bankAccount
 * together decide which field group is shown and which fields are read.
 */
package com.quabevel.android.ui.balances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import app.databinding.AccountDetailsBaseBinding
import app.balances.withdraw.WithdrawBankDetailView
import app.balances.withdraw.WithdrawPresenter
import com.jakewharton.rxbinding.widget.RxTextView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.BalanceType
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.balances.CreateWithdrawType
import com.quabevel.android.model.balances.WithdrawBankAccountDetailExtras
import com.quabevel.android.model.balances.WithdrawBankDetailForm
import com.quabevel.android.model.balances.request.CreateWithdrawRequest
import com.quabevel.android.model.balances.response.WithdrawBankAccount
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.dialog.DefaultDialogActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.disable
import com.quabevel.android.util.extension.disableWithAlpha
import com.quabevel.android.util.extension.enable
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Screen that implements WithdrawBankDetailView. The presenter drives it through callbacks, and
 * the activity reads its own inputs when building the form and the request.
 */
class WithdrawBankAccountDetailActivity :
    QuabevelBaseCalligraphyActivity<AccountDetailsBaseBinding>(),
    WithdrawBankDetailView {

    /**
     * Injected before onCreate uses it; onCreate attaches this activity to the presenter before
     * any other presenter call.
     */
    @Inject
    lateinit var presenter: WithdrawPresenter

    /**
     * Set once in onCreate from the presenter. If it is null, the holder name stays blank and
     * onFormValid sends nothing.
     */
    private var profile: ProfileSummary? = null
    /**
     * Assigned in setupView. Every currency lookup in this class reads it and falls back to an
     * empty string when it is null.
     */
    private var extras: WithdrawBankAccountDetailExtras? = null
    /**
     * The saved account last passed to showBankAccount. The change-account button uses only its
     * currency to decide which mode switch to offer.
     */
    private var bankAccount: WithdrawBankAccount? = null
    /**
     * Starts as IBAN. setupView switches it to SORT_CODE for GBP, showBankAccount replaces it with
     * the saved account's type, and the two mode buttons toggle it.
     */
    private var withdrawType = CreateWithdrawType.IBAN

    /**
     * Holds the text-change subscriptions from bindValidation so they can be dropped together.
     */
    private val disposables = CompositeSubscription()

    // Clears a field's error as soon as the field holds text again.
    private fun bindValidation() {
        // Clearing first keeps repeated calls from stacking duplicate listeners on the same
        // fields.
        disposables.clear()
        binding.run {
            disposables.add(
                RxTextView.textChangeEvents(editTextBankName)
                    .map {
                        // The error is cleared inside map, before debounce, so it happens on every
                        // keystroke that leaves text in the field. The debounced Boolean is
                        // subscribed to without a consumer. The other four fields follow the same
                        // pattern.
                        return@map if (editTextBankName.text.toString().isNotEmpty()) {
                            inputLayoutBankName.error = ""
                            true
                        } else {
                            false
                        }
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe()
            )
            disposables.add(
                RxTextView.textChangeEvents(editTextIban)
                    .map {
                        return@map if (editTextIban.text.toString().isNotEmpty()) {
                            inputLayoutIban.error = ""
                            true
                        } else {
                            false
                        }
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe()
            )
            disposables.add(
                RxTextView.textChangeEvents(editTextSwiftCode)
                    .map {
                        return@map if (editTextSwiftCode.text.toString().isNotEmpty()) {
                            inputLayoutSwiftCode.error = ""
                            true
                        } else {
                            false
                        }
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe()
            )
            disposables.add(
                RxTextView.textChangeEvents(editTextSortCode)
                    .map {
                        return@map if (editTextSortCode.text.toString().isNotEmpty()) {
                            inputLayoutSortCode.error = ""
                            true
                        } else {
                            false
                        }
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe()
            )

            disposables.add(
                RxTextView.textChangeEvents(editTextAccountNumber)
                    .map {
                        return@map if (editTextAccountNumber.text.toString().isNotEmpty()) {
                            inputLayoutAccountNumber.error = ""
                            true
                        } else {
                            false
                        }
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe()
            )
        }
    }

    /**
     * True only when the currency is GBP and the mode is SORT_CODE. For example, EUR with
     * SORT_CODE gives false, so the IBAN fields are shown and read.
     */
    private fun isSortCodeWithdraw(): Boolean {
        return extras?.currency.orEmpty() == BalanceType.GBP.name &&
                withdrawType == CreateWithdrawType.SORT_CODE
    }

    /**
     * Must run after profile is set, because it copies the profile name into the holder field.
     */
    private fun setupView(extras: WithdrawBankAccountDetailExtras) {
        this@WithdrawBankAccountDetailActivity.extras = extras
        bindValidation()
        binding.run {

            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // Switches to IBAN mode and offers the switch back. The next button does the reverse
            // for sort-code mode.
            buttonUseIban.setOnClickListener {
                groupSortCode.hide()
                groupIban.visible()
                buttonUseSortCode.visible()
                buttonUseIban.hide()
                withdrawType = CreateWithdrawType.IBAN
            }

            buttonUseSortCode.setOnClickListener {
                groupSortCode.visible()
                groupIban.hide()
                buttonUseIban.visible()
                buttonUseSortCode.hide()
                withdrawType = CreateWithdrawType.SORT_CODE
            }

            // Validation happens in the presenter, which gets the current mode. The result comes
            // back through onFormValid or the show*Error callbacks.
            buttonWithdraw.setOnClickListener {
                presenter.validateForm(withdrawType)
            }

            // Unlocks a loaded account for editing. Withdraw stays disabled until the approval
            // checkbox is ticked again, and only GBP accounts get a button to switch modes.
            buttonChangeAccount.setOnClickListener {
                enableInputs()
                buttonWithdraw.disable()
                when {
                    bankAccount?.currency == BalanceType.GBP.name &&
                            withdrawType == CreateWithdrawType.SORT_CODE -> {
                        buttonUseIban.visible()
                    }
                    bankAccount?.currency == BalanceType.GBP.name &&
                            withdrawType == CreateWithdrawType.IBAN -> {
                        buttonUseSortCode.visible()
                    }
                }
                buttonChangeAccount.hide()
                checkboxApprove.visible()
            }

            // The withdraw button follows the checkbox only while the checkbox is visible, that
            // is, after the change-account button is pressed.
            checkboxApprove.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    buttonWithdraw.enable()
                } else {
                    buttonWithdraw.disable()
                }
            }

            // Builds the holder name with the middle name only when one exists. For example,
            // "Ann", null and "Lee" become "Ann Lee".
            profile?.let { profileSummary ->
                val name =
                        if (profileSummary.middleName.isNullOrEmpty())
                        "${profileSummary.firstName} ${profileSummary.lastName}"
                        else "${profileSummary.firstName} ${profileSummary.middleName} ${profileSummary.lastName}"
                editTextAccountHolder.setText(name)
            }

            imageViewInfo.setOnClickListener { showInfoDialog() }
            // GBP defaults to sort-code mode with an option to use IBAN. Any other currency shows
            // IBAN only and keeps the current withdrawType.
            if (extras.currency == BalanceType.GBP.name) {
                showSortCodeGroup()
                withdrawType = CreateWithdrawType.SORT_CODE
                buttonUseIban.visible()
            } else {
                showIbanGroup()
                buttonUseSortCode.hide()
            }
        }
    }

    private fun showIbanGroup() {
        binding.groupSortCode.hide()
        binding.groupIban.visible()
    }

    private fun showInfoDialog() {
        DialogUtil.createInfoDialogWithoutHtml(
            this,
            getString(R.string.withdraw_bank_detail_information_dialog_content),
            getString(R.string.withdraw_bank_detail_information_dialog_title),
            getString(R.string.withdraw_bank_detail_information_dialog_button),
            DialogType.INFO,
            Gravity.CENTER,
            object : DefaultDialogActionListener {
                override fun onSingleButtonClicked() {
                }
            }
        )
    }

    private fun showSortCodeGroup() {
        binding.groupSortCode.visible()
        binding.groupIban.hide()
    }

    /**
     * The order of steps matters: attach the presenter, lock the withdraw button, load the
     * profile, then set up the view and request the saved account. If the extras are missing, the
     * screen stays unconfigured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        binding.buttonWithdraw.disable()
        binding.stateLayout.showContent()
        profile = presenter.getProfile()
        val extras = intent.getParcelableExtra<WithdrawBankAccountDetailExtras?>(EXTRA_AMOUNT_DETAIL)

        extras?.let {
            setupView(it)
            presenter.loadBankAccount(it.currency)
        }
    }

    /**
     * Sends nothing when profile is null. The amount falls back to zero and the currency to an
     * empty string when extras are missing.
     */
    override fun onFormValid() {
        profile?.let {
            val amount = extras?.amount.orZero()
            val currency = extras?.currency.orEmpty()
            val withdrawAccount = buildWithdrawAccount()
            val request = CreateWithdrawRequest(amount, withdrawAccount, currency)
            startActivity(VerifyTwoFaCodeActivity.intentFactory.createIntentWithRequest(this, request))
        }
    }

    override fun showBicError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY) {
            binding.inputLayoutIban.error = getString(R.string.withdraw_bank_detail_empty_iban_error)
        } else {
            binding.inputLayoutIban.error = getString(R.string.withdraw_bank_detail_iban_numeric_error)
        }
    }

    override fun showHolderNameError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY) {
            binding.inputLayoutBankName.error = getString(R.string.withdraw_bank_detail_empty_bank_name_error)
        } else {
            binding.inputLayoutBankName.error = getString(R.string.withdraw_bank_detail_bank_name_numeric_error)
        }
    }

    /**
     * Shows a saved account as read-only. It sets the mode from the account type, hides both mode
     * buttons and the checkbox, and enables withdraw directly. Change-account is the way back to
     * editing.
     */
    override fun showBankAccount(bankAccount: WithdrawBankAccount) {
        this@WithdrawBankAccountDetailActivity.bankAccount = bankAccount
        withdrawType = CreateWithdrawType.getType(bankAccount.type.orEmpty())
        binding.run {
            buttonChangeAccount.visible()
            checkboxApprove.hide()
            buttonUseSortCode.hide()
            buttonUseIban.hide()
            buttonWithdraw.enable()
            editTextBankName.setText(bankAccount.bankName.orEmpty())
            // The mode comes from the saved account type, but sort-code fields are used only for
            // GBP. A SORT_CODE account in EUR is therefore shown in the IBAN group.
            if (isSortCodeWithdraw()) {
                showSortCodeGroup()
                editTextAccountNumber.setText(bankAccount.accountNumber)
                editTextSortCode.setSortCode(bankAccount.sortCode.orEmpty())
            } else {
                showIbanGroup()
                editTextIban.setText(bankAccount.iban)
                editTextSwiftCode.setText(bankAccount.swiftCode)
            }
            disableInputs()
        }
    }

    /**
     * Builds the form the presenter checks, using the same mode test as the request. The sort-code
     * form reads the raw sort-code text, while buildWithdrawAccount uses getValueForServer.
     */
    override fun getDetailForm(): WithdrawBankDetailForm {
        return if (isSortCodeWithdraw()) {
            WithdrawBankDetailForm(
                extras?.currency.orEmpty(),
                binding.editTextBankName.text.toString(),
                binding.editTextSortCode.text.toString(),
                binding.editTextAccountNumber.text.toString()
            )
        } else {
            WithdrawBankDetailForm(
                extras?.currency.orEmpty(),
                binding.editTextBankName.text.toString(),
                iban = binding.editTextIban.text.toString(),
                swiftCode = binding.editTextSwiftCode.text.toString()
            )
        }
    }

    override fun showAccountNumberError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY) {
            binding.inputLayoutAccountNumber.error = getString(R.string.withdraw_bank_detail_empty_account_number_error)
        } else {
            binding.inputLayoutAccountNumber.error = getString(R.string.withdraw_bank_detail_account_number_numeric_error)
        }
    }

    override fun showIbanError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY) {
            binding.inputLayoutSwiftCode.error = getString(R.string.withdraw_bank_detail_empty_swift_code_error)
        } else {
            binding.inputLayoutSwiftCode.error = getString(R.string.withdraw_bank_detail_swift_code_numeric_error)
        }
    }

    /**
     * Locks every bank field, in both groups, so that switching modes cannot expose an editable
     * field.
     */
    private fun disableInputs() {
        binding.run {
            editTextBankName.disableWithAlpha()
            editTextAccountNumber.disableWithAlpha()
            editTextSortCode.disableWithAlpha()
            editTextIban.disableWithAlpha()
            editTextSwiftCode.disableWithAlpha()
        }
    }

    private fun enableInputs() {
        binding.run {
            editTextBankName.enable()
            editTextAccountNumber.enable()
            editTextSortCode.enable()
            editTextIban.enable()
            editTextSwiftCode.enable()
        }
    }

    /**
     * Reads only the fields of the active mode, chosen by isSortCodeWithdraw, and stores the mode
     * name as the type. The holder name is included, so it comes from whatever setupView filled
     * in.
     */
    private fun buildWithdrawAccount(): WithdrawBankAccount {
        return if (isSortCodeWithdraw()) {
            WithdrawBankAccount(
                accountNumber = binding.editTextAccountNumber.text.toString(),
                bankName = binding.editTextBankName.text.toString(),
                currency = extras?.currency.orEmpty(),
                holderName = binding.editTextAccountHolder.text.toString(),
                sortCode = binding.editTextSortCode.getValueForServer(),
                type = withdrawType.name
            )
        } else {
            WithdrawBankAccount(
                currency = extras?.currency.orEmpty(),
                holderName = binding.editTextAccountHolder.text.toString(),
                bankName = binding.editTextBankName.text.toString(),
                iban = binding.editTextIban.text.toString(),
                swiftCode = binding.editTextSwiftCode.text.toString(),
                type = withdrawType.name
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_withdraw_bank_account_detail

    override fun showSortCodeError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY) {
            binding.inputLayoutSortCode.error = getString(R.string.withdraw_bank_detail_empty_sort_code_error)
        } else {
            binding.inputLayoutSortCode.error = getString(R.string.withdraw_bank_detail_sort_code_numeric_error)
        }
    }

    /**
     * Drops the text-change subscriptions before the view is torn down.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object Launcher {

        /**
         * Private, so createIntent is the only writer and onCreate is the only reader of this
         * extra.
         */
        private const val EXTRA_AMOUNT_DETAIL = "EXTRA_AMOUNT_DETAIL"

        /**
         * Builds the only launch intent this class reads. Without the extras, onCreate skips
         * setup.
         */
        fun createIntent(
            context: Context,
            extras: WithdrawBankAccountDetailExtras
        ): Intent {
            val intent = Intent(context, WithdrawBankAccountDetailActivity::class.java)
            intent.putExtra(EXTRA_AMOUNT_DETAIL, extras)
            return intent
        }
    }
}
