/*
 * Turns captured photos into a VerificationRequest and sends requests through one of three
 * repository calls, reporting progress and results to the attached IdentityVerificationView.
 * submitDocuments encodes the photos in list order, collects the strings, and has the shared
 * VerificationRequestHolder build the request according to its isVerifyStartOnlyKyc and
 * isVerifyStartOnlySelfie flags. The view receives that request through showVerificationRequest.
 * submitKyc, submitVerification and submitSelfie each take such a request. attachView must run
 * before any submit call, because the callbacks read the view.
 */
package app.profile.verify

import app.login.data.ProfileSummaryRepository
import app.verifyidentity.data.VerifyIdentityRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.AddressDocumentType
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.model.verifyidentity.request.SelfieDetails
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.model.verifyidentity.response.KycApplicationResponse
import com.quabevel.android.util.extension.getDefaultError
import rx.Observable
import rx.Subscriber
import rx.Subscription

class IdentityVerificationPresenter(
        private val repository: VerifyIdentityRepository,
        private val profileRepository: ProfileSummaryRepository) : BasePresenter() {

    /**
     * Set only by attachView. Until then it is null, and the safe-call callbacks do nothing.
     */
    private var view: IdentityVerificationView? = null
    /**
     * Holds only the latest chain. Each submit call overwrites it without cancelling the previous
     * one.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // Passing a BaseView that is not an IdentityVerificationView makes this cast throw
        // ClassCastException.
        this.view = view as IdentityVerificationView
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    fun submitDocuments(photos: ArrayList<UploadDocContent>,
                        identityType: IdentityType? = null,
                        addressDocumentType: AddressDocumentType? = null) {

        // concatMap encodes the photos one at a time and keeps their input order, which the index
        // rules below depend on. toList then emits one list after every photo is done. Progress is
        // hidden both on error and on unsubscribe, so it clears whether the chain fails or is torn
        // down.
        subscription = Observable.from(photos)
                .doOnSubscribe { displayProgress() }
                .doOnError { hideProgress() }
                .doOnUnsubscribe { hideProgress() }
                .concatMap(Base64Mapper.instance)
                .toList()
                .map {
                    // An exception thrown here, such as an index past the end of a short photo
                    // list, is delivered to onError rather than onNext.
                    buildVerificationRequest(
                            it,
                            identityType,
                            addressDocumentType)
                }
                .subscribe(object : Subscriber<VerificationRequest>() {

                    // Called once, with the request built from all encoded photos.
                    override fun onNext(verificationRequest: VerificationRequest) {
                        //TODO check, can crash
                        view!!.showVerificationRequest(verificationRequest)
                    }

                    override fun onError(error: Throwable) {
                        // error.message can be null, which showError2 accepts.
                        view?.showError2(error.message)
                    }

                    // Nothing to do here, because hiding progress is handled by doOnUnsubscribe.
                    override fun onCompleted() {}
                })
    }

    // Photos are ordered: identity document page(s), selfie, address document.
    private fun buildVerificationRequest(
            photos: List<String>,
            identityType: IdentityType?,
            addressDocumentType: AddressDocumentType?): VerificationRequest {

        // VerificationRequestHolder is used as an object, so the documents and selfie set here are
        // written into shared state that getVerificationRequest then reads.
        val holder = VerificationRequestHolder
        return when {
            // KYC-only flow: sets identity and address documents and no selfie. It still indexes
            // the photos using the same layout as the full flow.
            holder.isVerifyStartOnlyKyc -> {
                holder.setIdentityDocuments(getIdentityDocuments(photos, identityType).toList())
                holder.setAddressDocuments(
                        getAddressDocuments(photos, identityType).toList(),
                        addressDocumentType?.name.orEmpty())

                holder.getVerificationRequest()
            }

            // Selfie-only flow: the first photo is taken as the selfie.
            holder.isVerifyStartOnlySelfie -> {
                val selfieDetails = SelfieDetails(photos[0].orEmpty())
                holder.selfieDetails = selfieDetails

                holder.getVerificationRequest()
            }

            else -> {
                holder.setIdentityDocuments(getIdentityDocuments(photos, identityType).toList())

                // Example: for DRIVER_LICENSE with photos [p0,p1,p2,p3], this branch sends
                // identity [p0,p1], selfie p2 and address [p3].
                val selfieDetails = SelfieDetails(getSelfieContent(photos, identityType).orEmpty())
                holder.selfieDetails = selfieDetails

                holder.setAddressDocuments(
                        getAddressDocuments(photos, identityType).toList(),
                        addressDocumentType?.name.orEmpty())

                holder.getVerificationRequest()
            }
        }
    }

    /**
     * ID card and driving licence take two identity pages. With 4 photos: 0-1 identity, 2 selfie,
     * 3 address. Otherwise: 0 identity, 1 selfie, 2 address. A null identityType uses the second
     * layout.
     */
    private fun getAddressDocuments(photos: List<String>,
                                    identityType: IdentityType?): List<String> {
        // Extra photos beyond the layout are ignored. Too few photos throws
        // IndexOutOfBoundsException.
        return when (identityType) {
            IdentityType.IDENTITY,
            IdentityType.DRIVER_LICENSE -> listOf(photos[3])

            else -> listOf(photos[2])
        }
    }

    private fun getSelfieContent(photos: List<String>, identityType: IdentityType?): String? {
        return when (identityType) {
            IdentityType.IDENTITY,
            IdentityType.DRIVER_LICENSE -> photos[2]

            else -> photos[1]
        }
    }

    /**
     * IDENTITY and DRIVER_LICENSE return two pages; every other type, and null, returns one.
     */
    private fun getIdentityDocuments(photos: List<String>,
                                     identityType: IdentityType?): List<String> {
        return when (identityType) {
            IdentityType.IDENTITY,
            IdentityType.DRIVER_LICENSE -> listOf(photos[0], photos[1])

            else -> listOf(photos[0])
        }
    }

    /**
     * Success requires both isKycSent and isSelfieSent. Any other combination shows the default
     * error message.
     */
    fun submitKyc(request: VerificationRequest) {
        subscription = repository.verifyStart(request)
                .doOnSubscribe { displayProgress() }
                .doOnError { hideProgress() }
                .doOnUnsubscribe { hideProgress() }
                .subscribe(object : BaseSubscriber<KycApplicationResponse>(view) {

                    // A null response or null message becomes an empty string.
                    override fun onError(response: BaseResponse<*>?) {
                        view?.showError2(response?.message.orEmpty())
                    }

                    override fun onSuccess(response: KycApplicationResponse?) {
                        // A null response shows neither success nor an error.
                        response?.let {
                            if (it.isKycSent && it.isSelfieSent) {
                                view?.showSuccess()
                            } else {
                                view?.showError2(getDefaultError().message.orEmpty())
                            }
                        }
                    }
                })
    }

    fun submitVerification(request: VerificationRequest) {
        // Sends the request through verifyStartOnlyKyc, which answers with a Boolean flag.
        subscription = repository.verifyStartOnlyKyc(request)
                .doOnSubscribe { displayProgress() }
                .doOnError { hideProgress() }
                .doOnUnsubscribe { hideProgress() }
                .subscribe(object : BaseSubscriber<Boolean>(view) {

                    override fun onError(response: BaseResponse<*>?) {
                        view?.showError2(response?.message.orEmpty())
                    }

                    override fun onSuccess(response: Boolean?) {
                        response?.let {
                            if (it) {
                                view?.showSuccess()
                            } else {
                                view?.showError2(getDefaultError().message.orEmpty())
                            }
                        }
                    }
                })
    }

    fun submitSelfie(request: VerificationRequest) {
        // If selfieDetails is null, nothing is sent, no progress is shown, and the stored
        // subscription is left unchanged.
        request.selfieDetails?.let {
            subscription = repository.verifyStartOnlySelfie(it)
                    .doOnSubscribe { displayProgress() }
                    .doOnError { hideProgress() }
                    .doOnUnsubscribe { hideProgress() }
                    .subscribe(object : BaseSubscriber<Boolean>(view) {

                        override fun onError(response: BaseResponse<*>?) {
                            view?.showError2(response?.message.orEmpty())
                        }

                        override fun onSuccess(response: Boolean?) {
                            response?.let {
                                if (it) {
                                    view?.showSuccess()
                                } else {
                                    view?.showError2(getDefaultError().message.orEmpty())
                                }
                            }
                        }
                    })
        }
    }

    private fun displayProgress() {
        view?.showProgress()
    }

    private fun hideProgress() {
        view?.dismissProgress()
    }

    override fun unSubscribe() {
        // A null or already-unsubscribed handle is a no-op. Cancelling a live one runs its
        // doOnUnsubscribe, which hides progress.
        subscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
    }
}
