/*
 * Collects and validates card details, then submits a card payment for an order passed in through
 * createIntent. The intent extras supply the order summary, the payment method and any stored
 * card. The profile result then decides whether the form shows that stored card, locked so that
 * only a CVC is needed, or empty fields for a new card. Text-change streams and a
 * CreditCardFieldDelegate keep the field errors and the pay button in step as the user types.
 * Pressing pay may first pass through a 2FA screen; then Profiler.end reports to nethoneListener,
 * whose success callback builds the SubmitPaymentRequest, and the presenter's reply opens the 3-D
 * Secure, success or failure screen.
 */
package com.quabevel.android.ui.buycoin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import app.fraud.profiler.Profiler
import app.fraud.profiler.ProfilerOptions
import com.daredevil.library.Listener
import com.daredevil.library.ProfilerException
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.base.cv.creditcard.fields.CreditCardText
import com.quabevel.android.base.cv.creditcard.fields.CreditEntryFieldBase
import com.quabevel.android.base.cv.creditcard.fields.ExpDateText
import com.quabevel.android.base.cv.creditcard.fields.SecurityCodeText
import com.quabevel.android.base.cv.creditcard.internal.CreditCardFieldDelegate
import com.quabevel.android.base.cv.creditcard.library.CardType
import com.quabevel.android.model.balances.TwoFaVerifyType
import com.quabevel.android.model.buycoin.PaymentMethodType
import com.quabevel.android.model.buycoin.PaymentStatusType
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.response.BrowserInfo
import com.quabevel.android.model.buycoin.response.CardDetail
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.PaymentMethod
import com.quabevel.android.model.buycoin.response.SelectCreditCardResponse
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.extension.deviceHeight
import com.quabevel.android.util.extension.deviceWidth
import com.quabevel.android.util.extension.executeAsyncTask
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.isValidCardHolderName
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.removeAllSpaces
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.image.ImageLoader
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager
import com.quabevel.android.util.tracking.TrackingManager
import com.quabevel.android.util.widget.payment.PaymentToolbarView
import com.rafakob.drawme.DrawMeButton
import com.smartlook.sdk.smartlook.Smartlook

import i.k.a.f.b.g.d.status.PaymentStatusPresenter
import i.k.a.f.b.g.d.status.PaymentStatusView

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.seon.androidsdk.exception.SeonException
import com.jakewharton.rxbinding.widget.RxTextView
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

import java.util.UUID
import java.util.concurrent.TimeUnit

import device.info.fingerprint.seon.SeonFactory

class PayWithCreditCardActivity : BaseActivity(), PaymentStatusView {

    override fun getContentView(): Int = R.layout.activity_pay_with_cc

    lateinit var presenter: PaymentStatusPresenter

    @BindString(R.string.commission_rate_text)
    lateinit var commissionRateText: String

    @BindString(R.string.price_formatter)
    lateinit var titlePriceFormatter: String

    @BindString(R.string.buy_coin_title_formatter)
    lateinit var toolbarTitleFormatter: String

    @BindView(R.id.activityPayWithCC_editText_cardHolderName)
    lateinit var editText_cardHolderName: AppCompatEditText

    @BindView(R.id.activityPayWithCC_editText_cardNumber)
    lateinit var creditCardText: CreditCardText

    @BindView(R.id.activityPayWithCC_editText_cvcNumber)
    lateinit var securityCodeText: SecurityCodeText

    @BindView(R.id.activityPayWithCC_button_pay)
    lateinit var buttonPay: DrawMeButton

    @BindView(R.id.activityPayWithCC_button_changeCard)
    lateinit var buttonChangeCard: DrawMeButton

    @BindView(R.id.activityPayWithCC_editText_expiresDate)
    lateinit var expDateText: ExpDateText

    @BindView(R.id.activityPayWithCC_imageView_cardIcon)
    lateinit var imageView_cardIcon: AppCompatImageView

    @BindView(R.id.activityPayWithCC_imageView_icon)
    lateinit var imageViewIcon: AppCompatImageView

    @BindView(R.id.activityPayWithCC_checkBox_storeCard)
    lateinit var checkBoxStoreCard: AppCompatCheckBox

    @BindView(R.id.activityPayWithCC_textView_cardHolderError)
    lateinit var textViewCardHolderError: AppCompatTextView

    @BindView(R.id.activityPayWithCC_textView_comissionText)
    lateinit var textViewComissionText: AppCompatTextView

    @BindView(R.id.textViewFeeAmount)
    lateinit var textViewFeeAmount: AppCompatTextView

    @BindView(R.id.textViewWithdrawFee)
    lateinit var textViewWithdrawFee: AppCompatTextView

    @BindView(R.id.groupWithdrawalFee)
    lateinit var groupWithdrawFee: Group

    @BindView(R.id.activityPayWithCC_linearLayout_storeCardContainer)
    lateinit var layoutStoreCardContainer: LinearLayout

    @BindView(R.id.activityPayWithCC_lineaLayout_scanCard)
    lateinit var layoutScanCardContainer: LinearLayout

    @BindView(R.id.activityPayWithCC_textView_header_title)
    lateinit var textViewTitle: AppCompatTextView

    @BindView(R.id.activityPayWithCC_textView_mmYYError)
    lateinit var textViewExpDateError: AppCompatTextView

    @BindView(R.id.activityPayWithCC_textView_cvvError)
    lateinit var textViewCVVError: AppCompatTextView

    @BindView(R.id.activityPayWithCC_textView_cardError)
    lateinit var textViewCCError: AppCompatTextView

    @BindView(R.id.paymentToolbar)
    lateinit var toolbar: PaymentToolbarView

    /**
     * Comes from the created order in the extras. While it is null, onPaymentSubmitted opens no
     * screen and onStop records no drop-off.
     */
    private var orderSummary: OrderSummary? = null
    private var selectCreditCardResponse: SelectCreditCardResponse? = null
    /**
     * Stays null until the presenter answers a submit; onStop uses that to decide whether to
     * record a drop-off.
     */
    private var submitPaymentResponse: SubmitPaymentResponse? = null
    /**
     * Set by onProfileLoaded; submitPayment sends nothing while it is null.
     */
    private var profileSummary: ProfileSummary? = null

    /**
     * Non-null only while a stored card is shown. It makes submitPayment send the card id instead
     * of the number and expiry, and it lets a valid CVC alone enable pay. onChangeCardClick clears
     * it.
     */
    private var cardDetail: CardDetail? = null
    /**
     * Set true only when all four new-card fields are valid and set false on bad input;
     * initializeUIComponents uses it for the button's first state.
     */
    private var payEnabled = false
    private var paymentMethod: PaymentMethod? = null

    /**
     * Receives the outcome of Profiler.end. Success submits the payment with the attempt string.
     * Cancel or error only drops the progress indicator, and error also shows the message, so no
     * payment is sent on those paths.
     */
    private val nethoneListener = object : Listener {
        override fun onBegin(attempt: String) {
            Timber.i("Nethone Profile listener onBegin: $attempt")
        }

        override fun onCancel() {
            Timber.e("Nethone Profile listener onCancel")
            dismissProgress()
        }

        override fun onError(attempt: String, message: String) {
            dismissProgress()
            showShortMessage(message)
        }

        override fun onSuccess(attempt: String) {
            Timber.v("Nethone Profile listener onSuccess : $attempt")
            submitPayment(attempt)
        }
    }

    lateinit var deviceId: String

    /**
     * Profiling begins here as soon as the screen starts and ends only in
     * finishProfilingAndSubmit, while the fingerprint is computed in the background.
     */
    override fun initializePresenter() {
        super.initializePresenter()
        collectSeonFingerprint()
        startNethoneProfiler()
        presenter.attachView(this)
        blacklistSensitiveViews()
    }

    /**
     * A failure to begin is only logged, so the form still works without profiling.
     */
    private fun startNethoneProfiler() {
        try {
            Profiler.setListener(nethoneListener)
            Profiler.begin(ProfilerOptions())
        } catch (e: ProfilerException) {
            Timber.e("Nethone Profiler begin failed: $e")
        }
    }

    override fun initializeUIComponents() {

        // Without extras, every order field stays null.
        intent.extras?.let {
            selectCreditCardResponse = it.getParcelable(EXTRA_CREATED_ORDER)
            paymentMethod = it.getParcelable(EXTRA_PAYMENT_METHOD)
            // orderSummary must be set before bindPaymentMethod, which reads its currency and
            // withdrawFee for the fee labels.
            orderSummary = selectCreditCardResponse?.orderSummary
            paymentMethod?.let { method ->
                bindPaymentMethod(method)
            }
            orderSummary?.let { summary ->
                toolbar.setCreditCardData(summary)
            }
        }

        toolbar.onBackClickListener = { onBackPressed() }

        // payEnabled is still false here, so pay starts disabled until validation enables it.
        buttonPay.isEnabled = payEnabled
        creditCardText.setDelegate(fieldDelegate)
        // The BIN check runs only on numbers with at least 15 digits, once typing has paused for a
        // second, and receives the digits without spaces: '4111 1111 1111 1111' is sent as
        // '4111111111111111'.
        RxTextView.textChanges(creditCardText)
            .filter(CardNumberLengthCheck)
            .debounce(1, TimeUnit.SECONDS)
            .doOnError(ThrowableLogger)
            .subscribe { text -> presenter.checkBin(text.toString().removeAllSpaces()) }

        expDateText.setDelegate(fieldDelegate)
        securityCodeText.setDelegate(fieldDelegate)
        editText_cardHolderName.imeOptions = EditorInfo.IME_ACTION_NEXT
        expDateText.imeOptions = EditorInfo.IME_ACTION_NEXT
        securityCodeText.setImeActionLabel(getString(R.string.actionlabel_done), EditorInfo.IME_ACTION_DONE)

        bindCardHolderNameValidation()

        // The reply arrives in onProfileLoaded, which picks the stored-card or new-card layout;
        // until then submitPayment has no profile and sends nothing.
        presenter.fetchProfile()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Seon Sdk section
    ///////////////////////////////////////////////////////////////////////////

    private var seonFingerprint: String? = null
    /**
     * New for each activity instance and handed to the SEON SDK as its request id.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * Shows progress while the fingerprint is computed off the main thread. Any exception leaves
     * seonFingerprint null, and the payment request then carries a null fingerprint.
     */
    private fun collectSeonFingerprint() {
        val sdk = SeonFactory.create()
        sdk.initialize(applicationContext)
        sdk.setRequestId(sessionId)
        sdk.setLoggingEnabled(false)

        lifecycleScope.executeAsyncTask(
            onPreExecute = { showProgress() },
            doInBackground = {

                try {
                    seonFingerprint = sdk.computeFingerprint()
                } catch (e: SeonException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            onPostExecute = {
                dismissProgress()
            }
        )

    }

    ///////////////////////////////////////////////////////////////////////////
    // Payment res value validation txtwatchers
    ///////////////////////////////////////////////////////////////////////////

    private val subscriptions = CompositeSubscription()
    /**
     * Clearing first keeps repeated calls from stacking subscriptions. The filter is run for its
     * side effects on every change, and nothing downstream uses the delayed values.
     */
    private fun bindCardHolderNameValidation() {

        subscriptions.clear()
        val cardHolderNameTextChange = RxTextView.textChangeEvents(editText_cardHolderName)
            .filter {

                // A valid name hides the error. An invalid one shows it only when the field is not
                // empty, so a cleared field shows no error. In both cases the pay button is
                // rechecked.
                if (editText_cardHolderName.text.toString().isValidCardHolderName()) {
                    textViewCardHolderError.hide()
                    updatePayButtonState()
                    true
                } else {
                    if (editText_cardHolderName.text!!.isNotEmpty()) {
                        textViewCardHolderError.visible()
                    }
                    updatePayButtonState()

                    false
                }
            }
            .delay(1, TimeUnit.SECONDS).subscribe()
        subscriptions.add(cardHolderNameTextChange)
    }

    /**
     * Receives validation events from the card number, expiry and security code fields. Each valid
     * event hides that field's error and rechecks the pay button.
     */
    private val fieldDelegate: CreditCardFieldDelegate = object : CreditCardFieldDelegate {

        override fun onCreditCardNumberValid(creditCardNumber: String?) {
            textViewCCError.hide()
            updatePayButtonState()
        }

        override fun onZipCodeValid() {}

        override fun onSecurityCodeValid(securityCode: String?) {
            textViewCVVError.hide()
            updatePayButtonState()
        }

        override fun onStartDateValid(validStartDate: String?) {}

        override fun onExpirationDateValid(validExpirationDate: String?) {
            textViewExpDateError.hide()
            updatePayButtonState()
        }

        // Picks the error view by the type of the field that reported bad input; any other
        // EditText shows no error.
        override fun onBadInput(field: EditText) {
            if (field is CreditCardText) {
                textViewCCError.visible()
            } else if (field is ExpDateText) {
                textViewExpDateError.visible()
            } else if (field is SecurityCodeText) {
                textViewCVVError.visible()
            }

            payEnabled = false
        }

        // Moving back out of a field hides that field's error, then the pay button is rechecked.
        override fun focusOnPreviousField(field: CreditEntryFieldBase) {

            if (field is CreditCardText) {
                textViewCCError.hide()
            } else if (field is ExpDateText) {
                textViewExpDateError.hide()
            } else if (field is SecurityCodeText) {
                textViewCVVError.hide()
            }

            updatePayButtonState()
        }

        override fun focusOnField(field: CreditEntryFieldBase, initialValue: String) {}

        // The new card type is passed to the security code field so its check follows that type,
        // and the matching card icon is loaded.
        override fun onCardTypeChange(type: CardType) {
            textViewCCError.hide()
            securityCodeText.setType(type)
            ImageLoader.loadResourceImages(type.popupIconResource, imageView_cardIcon)
        }
    }

    /**
     * Pay is enabled in two cases: all four new-card fields are valid, or a stored card is shown
     * with a valid CVC. Any other state disables the button.
     */
    private fun updatePayButtonState() {

        if (securityCodeText.isValid &&
            expDateText.isValid &&
            creditCardText.isValid &&
            editText_cardHolderName.text.toString().isValidCardHolderName()
        ) {
            payEnabled = true
            buttonPay.isEnabled = true
            return
        }

        // A stored card only needs a valid security code
        if (cardDetail != null && securityCodeText.isValid) {
            buttonPay.isEnabled = true
            return
        }

        buttonPay.isEnabled = false
    }

    /**
     * The security code stays editable, because a stored card still needs a CVC.
     */
    private fun disableCardFields() {
        creditCardText.isEnabled = false
        expDateText.isEnabled = false
        editText_cardHolderName.isEnabled = false
    }

    private fun enableCardFields() {
        creditCardText.isEnabled = true
        expDateText.isEnabled = true
        editText_cardHolderName.isEnabled = true
    }

    /**
     * With no paymentMethod, nothing happens. When 2FA is required, the verify screen's result
     * (request 123) continues in onActivityResult; otherwise profiling ends right away.
     */
    @OnClick(R.id.activityPayWithCC_button_pay)
    fun onPayClick() {

        paymentMethod?.let {
            if (it.is2fVerificationRequired.orFalse()) {
                startActivityForResult(
                    VerifyTwoFaCodeActivity.intentFactory.createIntent(this, TwoFaVerifyType.PAYMENT),
                    123
                )
            } else {
                finishProfilingAndSubmit()
            }
        }
    }

    /**
     * onPause removes the listener, for example while the 2FA screen is in front, so it is set
     * again before end(). If this throws, the payment is still submitted directly, with "" as the
     * attempt.
     */
    private fun finishProfilingAndSubmit() {
        try {
            showProgress()
            Profiler.setListener(nethoneListener)
            Profiler.end()
        } catch (e: ProfilerException) {
            Timber.e("Profiler.unsetListener failed: $e")
            dismissProgress()
            submitPayment("")
        }
    }

    /**
     * Reached from nethoneListener.onSuccess or from the profiler failure path. It sends nothing
     * until onProfileLoaded has stored a profile.
     */
    private fun submitPayment(attempt: String) {
        dismissProgress()
        if (profileSummary != null) {

            // The CVC is always sent. A stored card adds its id and isStored = true instead of a
            // number and expiry.
            val emptyCardDetail = CardDetail(
                cvv = securityCodeText.text.toString()
            )

            val reqCardDetail = if (cardDetail != null) {
                emptyCardDetail.copy(
                    isStored = true,
                    cvv = securityCodeText.text.toString(),
                    id = cardDetail!!.id
                )
            } else {
                // Splits the expiry text on a literal '/': '07/31' gives ['07', '31'], which
                // becomes month '07' and year '20' + '31' while the current year starts with '20'.
                // Text without a slash leaves the expiry unset.
                val expDate = expDateText.text.toString()
                    .trim()
                    .split(java.util.regex.Pattern.quote("/").toRegex())
                    .toTypedArray()

                val newCardDetail = if (expDate.size > 1) {
                    // Two-digit year from the field gets the current century prepended
                    val year = DateUtilities.now().year
                        .toString()
                        .substring(0, 2)
                    emptyCardDetail.copy(
                        expiryMonth = expDate[0],
                        expiryYear = year + expDate[1]
                    )
                } else {
                    emptyCardDetail
                }

                // For a new card, isStored follows the checkbox.
                newCardDetail.copy(
                    isStored = this.checkBoxStoreCard.isChecked,
                    cardNumber = this.creditCardText.creditCardText,
                    holderName = this.editText_cardHolderName.text.toString()
                )
            }

            // Screen size and zone offset are sent as strings. The offset is cut to whole hours
            // toward zero: +05:30 is 19800 s and gives "5", and -03:30 gives "-3".
            val height = deviceHeight.toString()
            val width = deviceWidth.toString()
            val zoneOffset = ZonedDateTime.now().offset
            val timeOffset = Duration.ofSeconds(zoneOffset.totalSeconds.toLong()).toHours().toString()

            // Language is always sent as "en", whatever the device locale.
            val browserInfo = BrowserInfo(
                language = "en",
                screenHeight = height,
                screenWidth = width,
                screenTZ = timeOffset
            )

            // attempt comes from the profiler, fingerprint from collectSeonFingerprint, and
            // deviceId is sent as the profiling reference.
            val createdOrder = SubmitPaymentRequest(
                card = reqCardDetail,
                browserInfo = browserInfo,
                fingerprint = this.seonFingerprint,
                profilingReference = this.deviceId,
                attemptReference = attempt
            )

            this
                .presenter
                .submitPayment(createdOrder)
        }
    }

    /**
     * The response is stored first, so onStop stops recording a drop-off. A non-empty 3D URL opens
     * ThreeDSecureActivity, whose result is handled in onActivityResult under 1214; otherwise the
     * success screen opens directly. Unless both orderSummary and paymentMethod are set, no screen
     * opens.
     */
    override fun onPaymentSubmitted(data: SubmitPaymentResponse) {
        submitPaymentResponse = data

        if (orderSummary != null && paymentMethod != null) {
            if (data.payment3DUrl.isNotEmpty()) {
                startActivityForResult(
                    ThreeDSecureActivity.createIntent(this, orderSummary!!, paymentMethod!!, data.payment3DUrl),
                    1214
                )
            } else {
                startActivity(PaymentSuccessActivity.createIntent(this, orderSummary!!, paymentMethod!!))
            }
        }
    }

    override fun onBinCheckFailed() {

    }

    override fun onSubmitError() {
        startActivity(PaymentFailedActivity.newIntent(this))
    }

    override fun onSowError() {
        startActivity(SowActivity.createIntent(this))
    }

    override fun onPaymentStatus(paymentStatusType: PaymentStatusType) {
    }

    override fun onOrderSummaryLoaded(orderSummary: OrderSummary) {
        this.toolbar.setCreditCardData(orderSummary)
    }

    /**
     * A stored card from the order is shown masked, filled in and locked, leaving only the CVC to
     * enter; otherwise the empty new-card form is enabled.
     */
    override fun onProfileLoaded(data: ProfileSummary) {
        profileSummary = data

        if (selectCreditCardResponse?.cardDetail != null) {
            cardDetail = selectCreditCardResponse!!.cardDetail

            creditCardText.isMasked = true
            cardDetail?.let {

                creditCardText.setText(it.cardNumber ?: "")
                editText_cardHolderName.setText(it.holderName ?: "")
                // Both parts are needed to build MM/YY; if either is missing, the expiry field
                // stays empty.
                if (it.expiryYear != null && it.expiryMonth != null) {
                    this.expDateText.setText(formatExpiry(it.expiryYear, it.expiryMonth))
                }
            }

            showStoredCardLayout()
            disableCardFields()
        } else {
            showNewCardLayout()
            enableCardFields()
        }
    }

    /**
     * Keeps the year's last two characters and pads a one-digit month: ('2031', '7') gives
     * '07/31'. A year shorter than two characters makes substring throw.
     */
    private fun formatExpiry(year: String, month: String): String {
        val length = year.length
        val y = year.substring(length - 2, length)
        val m = if (month.length < 2) "0$month" else month
        return "$m/$y"
    }

    private fun showNewCardLayout() {
        this.layoutScanCardContainer.visible()
        this.buttonChangeCard.hide()
        this.layoutStoreCardContainer.visible()
    }

    private fun showStoredCardLayout() {
        this.layoutScanCardContainer.hide()
        this.buttonChangeCard.visible()
        this.layoutStoreCardContainer.hide()
    }

    /**
     * Fills the header and the fee labels. Missing numbers count as 0 through orZero, and missing
     * texts become empty strings. The rate is prefixed with '%', and both fee amounts are prefixed
     * with '+'.
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod

        this.imageViewIcon.setImageResource(PaymentMethodType.CREDIT_CARD.iconRes)
        this.textViewTitle.text = paymentMethod.title ?: ""

        this.textViewComissionText.text = "%${FNumber.getFormattedPriceWithoutZero(paymentMethod.feeRate.orZero())} ${paymentMethod.feeTitle
            ?: ""}"
        this.textViewFeeAmount.text = "+${FNumber.getFormattedPriceWithoutZero(paymentMethod.feeAmount.orZero())} ${orderSummary?.currency
            ?: ""}"
        this.textViewWithdrawFee.text =
                "+${FNumber.getFormattedPriceWithoutZero(orderSummary?.withdrawFee.orZero())} ${orderSummary?.currency
                    ?: ""}"

        // A null or zero withdraw fee hides the whole withdraw-fee group.
        if (orderSummary?.withdrawFee.orZero() == 0.0) {
            groupWithdrawFee.hide()
        } else {
            groupWithdrawFee.visible()
        }

    }

    /**
     * Clearing cardDetail switches submitPayment to the new-card branch and stops a CVC alone from
     * enabling pay.
     */
    @OnClick(R.id.activityPayWithCC_button_changeCard)
    fun onChangeCardClick() {
        cardDetail = null
        creditCardText.isMasked = false
        enableCardFields()
        showNewCardLayout()
        clearCardFields()
        profileSummary?.let {
            TrackingManager.trackChangedCardButtonClick(this, it)
        }
    }

    /**
     * Pay is disabled last, after every field is emptied and focus has moved to the card number.
     */
    private fun clearCardFields() {
        creditCardText.setText("")
        creditCardText.requestFocus()
        expDateText.setText("")
        editText_cardHolderName.setText("")
        securityCodeText.setText("")
        buttonPay.isEnabled = false
    }

    /**
     * The extras are card.io options: no logo, no manual entry, no confirmation step, and expiry
     * required. The result comes back under request 1212.
     */
    @OnClick(R.id.activityPayWithCC_imageView_cardScan)
    fun onScanCardClick() {
        TrackingManager.trackScanCreditCard(this)
        val scanIntent = Intent(this, CardIOActivity::class.java)
        scanIntent.putExtra("io.card.payment.hideLogo", true)
        scanIntent.putExtra("io.card.payment.suppressManual", true)
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true)
        scanIntent.putExtra("io.card.payment.requireExpiry", true)
        startActivityForResult(scanIntent, 1212)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request codes 123, 1212 and 1214 match the startActivityForResult calls for the 2FA
        // check, the card scan and 3-D Secure.
        when {
            // When the transaction is authenticated with a one-time password, we initiate the payment submission
            resultCode == Activity.RESULT_OK && requestCode == 123 -> {
                finishProfilingAndSubmit()
            }
            // Handled for any result code, so a scan that returns no scan result, such as a
            // cancelled one, shows the error message.
            requestCode == 1212 -> {
                if (data != null && data.hasExtra("io.card.payment.scanResult")) {

                    val result: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")
                    // Filling the fields through setText fires the same text streams as typing, so
                    // name validation and the BIN check run on scanned data.
                    if (result != null) {
                        editText_cardHolderName.setText(result.cardholderName)
                        creditCardText.setText(result.formattedCardNumber)

                        // The scanned expiry arrives as numbers and is passed as strings to
                        // formatExpiry: 2031 and 7 become '07/31'.
                        if (result.isExpiryValid)
                            expDateText.setText(
                                formatExpiry(
                                    result.expiryYear.toString(),
                                    result.expiryMonth.toString()
                                )
                            )
                        if (result.cvv != null)
                            securityCodeText.setText(result.cvv)
                    }

                } else {
                    showShortMessage(getString(R.string.scan_credit_card_error_info))
                }
            }
            // When the transaction is not authenticated with 3D Secure
            requestCode == 1214 && resultCode == Activity.RESULT_CANCELED -> {
                showShortMessage(R.string.generic_error_message)
            }
        }
    }

    /**
     * Removing the listener stops profiler callbacks while another screen is in front;
     * finishProfilingAndSubmit sets it again.
     */
    override fun onPause() {
        try {
            Profiler.unsetListener()
        } catch (e: ProfilerException) {
            Timber.e("Profiler.unsetListener failed: $e")
        }
        super.onPause()
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onStop() {
        // presenter is lateinit, so this check avoids an access error if it was never set.
        if (this::presenter.isInitialized) {
            presenter.unSubscribe()
        }
        super.onStop()
        // Any stop before a submit response, including leaving for the scan or 2FA screen, records
        // a drop-off with the order's total amount.
        if (orderSummary != null && submitPaymentResponse == null) {
            FirebaseUserPropertyManager.setIsDropOff(this, orderSummary!!.totalAmount.toString())
        }
    }

    /**
     * Registers the four card inputs with Smartlook's blacklist, so their contents are left out of
     * its recordings.
     */
    private fun blacklistSensitiveViews() {
        val blackListViews = listOf(creditCardText, editText_cardHolderName, expDateText, securityCodeText)
        Smartlook.registerBlacklistedViews(blackListViews)
    }

    companion object {

        private const val EXTRA_CREATED_ORDER = "EXTRA_CREATED_ORDER"
        private const val EXTRA_PAYMENT_METHOD = "EXTRA_PAYMENT_METHOD"

        /**
         * Its extras are read back in initializeUIComponents under the same keys.
         */
        fun createIntent(context: Context, paymentMethod: PaymentMethod, selectCreditCardResponse: SelectCreditCardResponse): Intent {
            val intent = Intent(context, PayWithCreditCardActivity::class.java)
            intent.putExtra(EXTRA_CREATED_ORDER, selectCreditCardResponse)
            intent.putExtra(EXTRA_PAYMENT_METHOD, paymentMethod)
            return intent
        }
    }
}
