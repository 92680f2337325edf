/*
 * Loads the saved withdrawal bank account for a currency and validates the bank detail form that a
 * WithdrawBankDetailView supplies. validateForm reads the whole form and checks every relevant
 * field instead of stopping at the first failure, so each bad field gets its own message. It calls
 * onFormValid only when no field failed. Which fields are checked depends on the currency and the
 * withdraw type: GBP with SORT_CODE checks sort code and account number, and every other case
 * checks IBAN and BIC. The profile is read from the profile repository's cache.
 */
package app.balances.withdraw

import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.BalanceType
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.balances.CreateWithdrawType
import com.quabevel.android.model.balances.response.WithdrawBankAccount
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.ValidationUtil
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.isNotAlphanumericCharacter
import i.k.a.f.balances.data.BalancesRepository
import app.login.data.ProfileSummaryRepository
import rx.Subscription

class WithdrawPresenter(
    private val balancesRepository: BalancesRepository,
    private val profileRepository: ProfileSummaryRepository
) :
    BasePresenter() {

    var view: WithdrawBankDetailView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as WithdrawBankDetailView
    }

    fun hideProgress() {
        view?.dismissProgress()
    }

    fun loadBankAccount(currencyCode: String) {
        subscription = balancesRepository.getWithdrawBankAccount(currencyCode)
            .doOnSubscribe {
                showProgress()
            }
            .doOnError {
                hideProgress()
            }
            .doOnCompleted {
                hideProgress()
            }
            .subscribe(object : BaseSubscriber<WithdrawBankAccount>(view) {
                // A null account produces no view call.
                override fun onSuccess(response: WithdrawBankAccount?) {
                    response?.let {
                        view?.showBankAccount(it)
                    }
                }
            })
    }

    fun getProfile(): ProfileSummary? {
        return profileRepository.getCachedProfileSummary()
    }

    fun showProgress() {
        view?.showProgress()
    }

    fun validateForm(type: CreateWithdrawType) {
        view?.let {
            val form = it.getDetailForm()
            // Destructuring is positional, so this relies on the form's components coming in
            // exactly this order.
            val (currencyCode, holderName, sortCode, accountNumber, bic, iban) = form
            // Starts true and is only ever set to false, so a single failed field is enough to
            // withhold onFormValid.
            var valid = true

            // Holder name is checked on both branches: an empty value reports EMPTY, and a value
            // flagged by isNotAlphanumericCharacter reports OTHER.
            if (ValidationUtil.isNullOrEmpty(holderName)) {
                it.showHolderNameError(FormErrorType.EMPTY)
                valid = false
            } else if (holderName.orEmpty().isNotAlphanumericCharacter()) {
                it.showHolderNameError(FormErrorType.OTHER)
                valid = false
            }

            // The currency is compared against the enum constant's name. Example: GBP with
            // SORT_CODE validates sort code and account number, while GBP with any other type, or
            // EUR with SORT_CODE, falls to the IBAN and BIC checks.
            if (currencyCode == BalanceType.GBP.name && type == CreateWithdrawType.SORT_CODE) {
                if (ValidationUtil.isNullOrEmpty(sortCode)) {
                    it.showSortCodeError(FormErrorType.EMPTY)
                    valid = false
                } else if (sortCode.orEmpty().length != 8) {
                    it.showSortCodeError(FormErrorType.OTHER)
                    valid = false
                }

                if (ValidationUtil.isNullOrEmpty(accountNumber)) {
                    it.showAccountNumberError(FormErrorType.EMPTY)
                    valid = false
                } else if (accountNumber.orEmpty().isNotAlphanumericCharacter()) {
                    it.showAccountNumberError(FormErrorType.OTHER)
                    valid = false
                }
            } else {
                if (ValidationUtil.isNullOrEmpty(iban)) {
                    it.showIbanError(FormErrorType.EMPTY)
                    valid = false
                } else if (iban.orEmpty().isNotAlphanumericCharacter()) {
                    it.showIbanError(FormErrorType.OTHER)
                    valid = false
                }

                if (ValidationUtil.isNullOrEmpty(bic)) {
                    it.showBicError(FormErrorType.EMPTY)
                    valid = false
                } else if (bic.orEmpty().isNotAlphanumericCharacter()) {
                    it.showBicError(FormErrorType.OTHER)
                    valid = false
                }
            }

            if (valid) {
                it.onFormValid()
            }
        }
    }

    override fun unSubscribe() {
        // Cancelling here leaves the progress indicator as it is.
        if (!subscription?.isUnsubscribed().orFalse()) {
            subscription?.unsubscribe()
        }
    }
}
