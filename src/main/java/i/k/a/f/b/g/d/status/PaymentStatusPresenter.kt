/*
 * Drives a payment screen through PaymentStatusView. It checks a card number's BIN, loads the
 * profile, submits a payment, and then polls the payment status until a final answer arrives or
 * ten seconds pass. Every request is stored in the one subscription field, so each new call
 * replaces the previous reference and unSubscribe cancels only the latest. attachView has to run
 * first: all view callbacks go through the nullable view and are dropped while it is null.
 */
package i.k.a.f.b.g.d.status

import checkout.data.CheckoutRepository
import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.base.rest.RestResponseCode
import com.quabevel.android.model.buycoin.PaymentStatusType
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.response.CheckBinNumberResponse
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.orFalse
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.functions.Func1

class PaymentStatusPresenter(
	private val coinRepository: CheckoutRepository,
	private val profileRepository: ProfileSummaryRepository,
	private val sharedPrefs: SharedPrefsHelper
): BasePresenter()
{
	private var view: PaymentStatusView? = null
	private var subscription: Subscription? = null
	/**
	 * Last status the current poll has seen. It is reset to NONE when each poll starts, and
	 * onCompleted reads it to tell whether the poll ended while still PENDING.
	 */
	private var paymentStatus: PaymentStatusType? = null

	override fun attachView(view: BaseView)
	{
		// Throws ClassCastException if the given view does not implement PaymentStatusView.
		this.view = view as PaymentStatusView
	}

	override fun unSubscribe()
	{
		if (!subscription?.isUnsubscribed.orFalse()) {
			subscription?.unsubscribe()
		}
	}

	fun checkBin(cardNumber: String)
	{
		// No progress indicator is shown here, and a successful response whose orderSummary is
		// null produces no view callback.
		subscription = coinRepository.checkBinNumber(cardNumber)

			.subscribe(object : BaseSubscriber<CheckBinNumberResponse>(view) {
				override fun onSuccess(data: CheckBinNumberResponse)
				{
					data.orderSummary?.let {
						view?.onOrderSummaryLoaded(it)
					}
				}

				override fun onError(response: BaseResponse<*>?)
				{
					view?.onBinCheckFailed()
				}
			})
	}

	fun hideLoading()
	{
		view?.dismissProgress()
	}

	fun getProfile(): ProfileSummary?
	{
		return profileRepository.getCachedProfileSummary()
	}

	fun pollPaymentStatus()
	{
		showLoading()
		// Resetting here keeps a PENDING value left over from an earlier poll from triggering a
		// report in onCompleted.
		paymentStatus = PaymentStatusType.NONE
		// Re-poll every second, stop after 10 seconds or once approved
		subscription = coinRepository.getPaymentStatus()
			.repeatWhen(PollDelayFunc)
			.take(10, TimeUnit.SECONDS)
			.takeUntil(ApprovedStatusFilter)
			.subscribe(object : BaseSubscriber<String>(view) {
				override fun onSuccess(data: String)
				{
					paymentStatus = PaymentStatusType.getValue(data)
					paymentStatus?.let {
						// APPROVED and any status other than PENDING each end polling after one
						// report. PENDING waits for the next one-second re-poll.
						when (it) {
							PaymentStatusType.APPROVED -> {
								hideLoading()
								view?.onPaymentStatus(it)
								unsubscribe()
							}
							PaymentStatusType.PENDING -> {
								// continue
							}
							else -> {
								hideLoading()
								view?.onPaymentStatus(it)
								unsubscribe()
							}
						}
					}
				}

				override fun onCompleted()
				{
					// For example, ten seconds of PENDING answers end the stream through take and
					// are reported once here. If the status is still NONE, no answer arrived and
					// nothing is reported.
					if (paymentStatus == PaymentStatusType.PENDING) {
						hideLoading()
						view?.onPaymentStatus(PaymentStatusType.PENDING)
					}
				}

				override fun onError(response: BaseResponse<*>?)
				{
					// Report a failed status request as declined
					super.onError(response)
					view?.onPaymentStatus(PaymentStatusType.DECLINED)
				}
			})
	}

	fun fetchProfile()
	{
		// Progress is shown on subscribe and hidden on either terminal event.
		subscription = profileRepository.fetchProfileSummary()

			.doOnSubscribe { showLoading() }
			.doOnError { hideLoading() }
			.doOnCompleted { hideLoading() }

			.subscribe(object : BaseSubscriber<ProfileSummary>(view) {
				override fun onSuccess(data: ProfileSummary)
				{
					view?.onProfileLoaded(data)
				}
			})
	}

	fun showLoading()
	{
		view?.showProgress()
	}

	fun submitPayment(request: SubmitPaymentRequest)
	{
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
					// A null response, or any code other than SOW_ERROR, is reported as a generic
					// submit error.
					if (response != null && response.code == RestResponseCode.SOW_ERROR.code) {
						view?.onSowError()
					}
					else {
						view?.onSubmitError()
					}
				}
			})
	}

	object PollDelayFunc : Func1<Observable<out Void?>, Observable<*>>
	{
		override fun call(observable: Observable<out Void?>): Observable<*>
		{
			// repeatWhen resubscribes to the status request each time this delayed completion
			// signal emits, so a new request starts one second after the previous one completes.
			return observable.delay(1, TimeUnit.SECONDS)
		}
	}

	object ApprovedStatusFilter : Func1<BaseResponse<String>, Boolean>
	{
		override fun call(response: BaseResponse<String>): Boolean
		{
			// True only when the data equals the APPROVED name exactly. takeUntil then emits that
			// response and completes.
			return response.data == PaymentStatusType.APPROVED.name
		}
	}
}
