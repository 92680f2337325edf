/*
 * Drives two-factor setup. generateTwoFa fetches generated setup data for the view to display, and
 * enableTwoFa sends the user's code with status true. Both requests show progress when subscribed,
 * hide it on completion or error, and send REST errors to showError. They share one subscription
 * field, so a later call replaces the reference that unSubscribe cancels. The class and both
 * request methods are open, so subclasses can override them.
 */
package app.settings.twofa

import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.twofa.ChangeTwoFaStatusRequest
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse
import com.quabevel.android.util.extension.getDefaultError
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

open class TwoFaPresenter(private val profileRepository: ProfileSummaryRepository) : BasePresenter() {

    private var view: TwoFaView? = null
    private var subscription: Subscription? = null

    open fun enableTwoFa(twoFaCode: String) {
        // Status is always true here, and no method in this presenter sends false.
        val changeTwoFaStatusRequest = ChangeTwoFaStatusRequest(
                status = true,
                twoFaCode = twoFaCode)

        subscription = profileRepository.changeTwoFaStatus(changeTwoFaStatusRequest)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<Boolean>(view) {
                    override fun onSuccess(data: Boolean) {
                        handleResult(data)
                    }

                    private fun handleResult(success: Boolean) {
                        // A false reply from the server is shown as the default error rather than
                        // passed on as a failure object.
                        if (success) {
                            view?.onTwoFaEnabled()
                        } else {
                            view?.showError(getDefaultError())
                        }
                    }

                    override fun onError(error: BaseResponse<*>?) {
                        view?.showError(error)
                    }
                })
    }

    /**
     * Call to display progress view
     */
    fun showProgress() {
        view?.showProgress()
    }

    /**
     * Call to hide progress view
     */
    fun hideProgress() {
        view?.dismissProgress()
    }

    open fun generateTwoFa() {
        subscription = profileRepository.generateTwoFa()
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }

                .subscribe(object : BaseSubscriber<GeneratedTwoFaResponse>(view) {
                    override fun onSuccess(data: GeneratedTwoFaResponse) {
                        view?.showGeneratedTwoFa(data)
                    }

                    override fun onError(error: BaseResponse<*>?) {
                        view?.showError(error)
                    }
                })
    }

    /**
     * Reports false when no request has been made, because a null subscription maps to false.
     */
    val isUnsubscribed: Boolean
        get() = subscription?.isUnsubscribed.orFalse()

    override fun unSubscribe() {
        if (!isUnsubscribed) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    override fun attachView(view: BaseView) {
        // A BaseView that is not a TwoFaView makes this cast throw ClassCastException.
        this.view = view as TwoFaView
    }

}
