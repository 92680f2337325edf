/*
 * Contract for the withdrawal bank detail screen: the presenter reads the entered form from it,
 * reports per-field errors as EMPTY or OTHER, shows a loaded bank account, and signals a form that
 * passed validation.
 */
package app.balances.withdraw

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.balances.WithdrawBankDetailForm
import com.quabevel.android.model.balances.response.WithdrawBankAccount

interface WithdrawBankDetailView : BaseView {
    fun getDetailForm(): WithdrawBankDetailForm

    fun showSortCodeError(type: FormErrorType)

    fun showAccountNumberError(type: FormErrorType)

    fun showIbanError(type: FormErrorType)

    fun showBicError(type: FormErrorType)

    fun showHolderNameError(errorType: FormErrorType)

    fun showBankAccount(bankAccount: WithdrawBankAccount)

    fun onFormValid()
}
