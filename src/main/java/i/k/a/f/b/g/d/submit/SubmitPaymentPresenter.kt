/*
 * Submits a payment and loads a currency's balance for a SubmitPaymentView. Both requests share
 * one subscription field, so unSubscribe cancels only the most recent one. Each request shows
 * progress when subscribed and hides it on completion or error, and its results reach the screen
 * only while a view is attached.
 */
package i.k.a.f.b.g.d.submit

import checkout.data.CheckoutRepository
import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.base.rest.RestResponseCode
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.buycoin.response.UseBalanceResponse
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class SubmitPaymentPresenter(
	private val coinRepository: CheckoutRepository,
	profileRepository: ProfileSummaryRepository,
	private val sharedPrefs: SharedPrefsHelper
): BasePresenter()
{
	private var view: SubmitPaymentView? = null
	private var subscription: Subscription? = null

	override fun attachView(view: BaseView)
	{
		this.view = view as SubmitPaymentView
	}

	override fun unSubscribe()
	{
		// When subscription is null, the safe calls make this a no-op.
		if (!subscription?.isUnsubscribed.orFalse()) {
			subscription?.unsubscribe()
		}
	}

	fun hideLoading()
	{
		view?.dismissProgress()
	}

	fun showLoading()
	{
		view?.showProgress()
	}

	fun submitPayment(request: SubmitPaymentRequest)
	{
		// The stored session id replaces any session_id in the request, and the caller's
		// request object is left unchanged.
		subscription = coinRepository.submitPayment(request.copy(session_id = sharedPrefs.getUserSessionId()))

			.doOnSubscribe { showLoading() }
			.doOnError { hideLoading() }
			.doOnCompleted { hideLoading() }

			.subscribe(object : BaseSubscriber<SubmitPaymentResponse>(view) {
				override fun onSuccess(data: SubmitPaymentResponse)
				{
					view?.onPaymentSubmitted(data)
				}

				override fun onError(response: BaseResponse<*>?)
				{
					// Falls back to onSubmitError when the response is null or its code differs.
					// The doOnError step hides progress before the error reaches this subscriber.
					if (response != null && response.code == RestResponseCode.SOW_ERROR.code) {
						view?.onSowError()
					}
					else {
						view?.onSubmitError()
					}
				}
			})
	}

	fun loadBalance(currency: String)
	{
		// There is no onError override here, so failures take BaseSubscriber's own handling and
		// only a success reaches onBalanceLoaded.
		subscription = coinRepository.useBalance(currency)

			.doOnSubscribe { showLoading() }
			.doOnError { hideLoading() }
			.doOnCompleted { hideLoading() }

			.subscribe(object : BaseSubscriber<UseBalanceResponse>(view) {
				override fun onSuccess(data: UseBalanceResponse)
				{
					view?.onBalanceLoaded(data)
				}
			})
	}
}
