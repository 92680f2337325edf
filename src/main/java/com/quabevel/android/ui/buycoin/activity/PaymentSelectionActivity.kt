/*
 * Runs the wallet-address step of the coin purchase: the user enters or picks an address, plus a
 * destination tag or memo when the currency uses one, checks a verify box, may apply a promotion
 * code, and then moves on to payment methods. The presenter drives the data: attaching and calling
 * loadOrderInfo leads to onOrderInfoLoaded, and later presenter calls come back through the other
 * OrderInfoView callbacks that rebind the UI. orderSummary, walletAddress and savedAddresses are
 * the shared state these callbacks read and replace. The verify checkbox gates the Next button:
 * checking it asks the presenter to verify, only a successful verification enables Next, and any
 * uncheck disables it again. Edits to the address or tag uncheck the box, so the user has to
 * verify again after every change.
 */
package com.quabevel.android.ui.buycoin.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.base.cv.QuabevelEditTextInputLayout
import com.quabevel.android.model.buycoin.response.OrderInfoResponse
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.WalletAddress
import com.quabevel.android.model.coinaddress.CoinAddressExtras
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.init.Cryptocurrency
import com.quabevel.android.ui.qr.ScanQRActivity
import com.quabevel.android.ui.settings.activity.CoinAddressActivity
import com.quabevel.android.util.StringUtil
import com.quabevel.android.util.dialog.DefaultDialogActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.containDTag
import com.quabevel.android.util.extension.containMemo
import com.quabevel.android.util.extension.toHtmlString
import com.quabevel.android.util.extension.disable
import com.quabevel.android.util.extension.enable
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.extension.disableWithAlpha
import com.quabevel.android.util.image.ImageUtil
import com.quabevel.android.util.pref.CurrencyPrefUtil
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.TrackingManager
import com.quabevel.android.util.widget.payment.PaymentToolbarView
import com.rafakob.drawme.DrawMeButton

import app.buycoin.payment.OrderInfoPresenter
import app.buycoin.payment.OrderInfoView

import java.util.Locale

/**
 * BaseActivity supplies the layout through getContentView and calls initializePresenter and
 * initializeUIComponents, while the OrderInfoView overrides receive presenter results.
 */
class PaymentSelectionActivity : BaseActivity(), OrderInfoView {

    /**
     * Not assigned in this class, so it must be set before initializePresenter uses it; onStop
     * checks isInitialized so stopping without it does not throw.
     */
    lateinit var presenter: OrderInfoPresenter

    @BindView(R.id.activitySelectPayment_lineaLayout_qrContainer)
    lateinit var linearLayoutQRContainer: LinearLayout

    @BindView(R.id.paymentToolbar)
    lateinit var toolbar: PaymentToolbarView

    @BindView(R.id.activitySelectPayment_textView_verifyAddress)
    lateinit var textViewVerifyInfo: AppCompatTextView

    @BindView(R.id.activitySelectPayment_checkBox_verifyAddress)
    lateinit var checkBoxVerify: AppCompatCheckBox

    @BindView(R.id.activitySelectPayment_textView_walletAddressTitle)
    lateinit var textViewWalletAddressTitle: AppCompatTextView

    @BindView(R.id.activitySelectPayment_editText_walletAddress)
    lateinit var editTextWalletAddress: QuabevelEditTextInputLayout

    @BindView(R.id.activitySelectPayment_editText_destinationTag)
    lateinit var editTextDestinationTag: QuabevelEditTextInputLayout

    @BindView(R.id.activitySelectPayment_editText_promotionCode)
    lateinit var editTextPromotion: AppCompatEditText

    @BindView(R.id.activitySelectPayment_textView_couponApplied)
    lateinit var textViewCouponAppliedInfo: AppCompatTextView

    @BindView(R.id.activitySelectPayment_textView_promotionRemove)
    lateinit var textViewPromotionRemove: AppCompatTextView

    @BindView(R.id.activitySelectPayment_button_promotionApply)
    lateinit var buttonPromotionProcceed: DrawMeButton

    @BindView(R.id.buttonAllSavedAddresses)
    lateinit var buttonAllSavedAddresses: DrawMeButton

    @BindView(R.id.buttonNextPayment)
    lateinit var buttonNextPayment: DrawMeButton

    @BindString(R.string.buy_coin_enter_address_check)
    lateinit var checkAddressText: String

    @BindString(R.string.coin_address_formatter)
    lateinit var coinAddressFormatter: String

    @BindString(R.string.Enter_coin_adress_formatter)
    lateinit var pageTitleFormatter: String

    @BindString(R.string.buy_coin_title_formatter)
    lateinit var toolbarTitleFormatter: String

    @BindString(R.string.price_formatter)
    lateinit var titlePriceFormatter: String

    /**
     * Kept after loading but not read again in this class; only orderSummary is taken from it.
     */
    var orderInfoResponse: OrderInfoResponse? = null
    /**
     * Replaced by each order-info, summary and coupon callback, so it always holds the latest
     * price; it supplies the currency for verification and saved addresses and is passed on to
     * PaymentMethodsActivity.
     */
    var orderSummary: OrderSummary? = null
    /**
     * Built in submitWalletAddress and saved to preferences only once the presenter reports it
     * added.
     */
    var walletAddress: WalletAddress? = null

    /**
     * Looked up by the order's cryptoCurrency; it may be null, and containDTag/containMemo are
     * called on it null-safely to decide the tag field.
     */
    var selectedCryptocurrency: Cryptocurrency? = null
    /**
     * Filled by onCoinAddressesLoaded and handed to CoinAddressActivity as the list to pick from.
     */
    val savedAddresses: MutableList<MyCoinAddressItem> = mutableListOf()

    /**
     * Sends verification only for a non-empty address, using an empty currency when orderSummary
     * is null; the outcome arrives in onWalletAddressVerified or onWalletAddressRejected.
     */
    val verifyCheckListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            if (checked) {
                if (StringUtil.isNotEmpty(editTextWalletAddress.getValueText())) {
                    val walletAddress = editTextWalletAddress.getValueText()

                    presenter.verifyWalletAddress(walletAddress, orderSummary?.cryptoCurrency ?: "")
                } else {
                    // The box stays checked while this dialog shows; its button unchecks it
                    // through resetVerificationState without running this listener again.
                    DialogUtil.createInfoDialog(this@PaymentSelectionActivity,
                        getString(R.string.error_empty_coin_address),
                        getString(R.string.ERROR),
                        getString(R.string.ENTER_AGAIN),
                        DialogType.ERROR,
                        object : DefaultDialogActionListener {
                            override fun onSingleButtonClicked() {
                                resetVerificationState()
                            }
                        })
                }
            } else {
                // Runs for every uncheck, whether from the user, a text watcher or a rejection, so
                // Next never stays enabled for fields that no longer match the verified ones.
                buttonNextPayment.disable()
            }
        }
    }


    override fun getContentView(): Int {
        return R.layout.activity_select_payment
    }

    override fun initializePresenter() {
        // Attach comes before the load so the view exists when results arrive.
        super.initializePresenter()

        presenter.attachView(this)
        presenter.loadOrderInfo()
    }

    override fun initializeUIComponents() {
        toolbar.onBackClickListener = {
            onBackPressed()
        }

        // The check text is bound as HTML so its markup renders in the TextView.
        textViewVerifyInfo.text = checkAddressText.toHtmlString()

        buttonNextPayment.setOnClickListener {
            submitWalletAddress()
        }
    }

    /**
     * Called from onOrderInfoLoaded. It fills the toolbar and titles, chooses the tag field's
     * label and visibility, adds the text watchers and finally attaches the verify listener.
     */
    private fun bindOrderSummary() {
        orderSummary?.let {
            toolbar.setData(it)

            val cryptoName = it.cryptoCurrency ?: ""

            selectedCryptocurrency =
                CurrencyPrefUtil.getSelectedCryptoCurrency(cryptoName)

            // Locale.US keeps the uppercasing independent of the device language; for example, a
            // Turkish locale would otherwise change how "i" is uppercased.
            val walletAddressTitle = (selectedCryptocurrency?.name ?: "").uppercase(Locale.US)
            textViewWalletAddressTitle.text = pageTitleFormatter.format(walletAddressTitle)
            editTextWalletAddress.setTopLabel(coinAddressFormatter.format(selectedCryptocurrency?.name ?: ""))

            // The destination tag is tested first, so a currency matching both gets the
            // Destination Tag label. If neither matches, the field keeps its layout visibility,
            // which submitWalletAddress later reads.
            if (selectedCryptocurrency.containDTag()) {
                editTextDestinationTag.setLabel(getString(R.string.Destination_TAG))
                editTextDestinationTag.visible()
            } else if (selectedCryptocurrency.containMemo()) {
                editTextDestinationTag.setLabel(getString(R.string.Memo))
                editTextDestinationTag.visible()
            }
        }

        editTextWalletAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The QR scan shortcut is only offered while no address is entered
                if (editable.isNotEmpty()) {
                    linearLayoutQRContainer.visibility = View.GONE
                } else {
                    linearLayoutQRContainer.visibility = View.VISIBLE
                }

                // Any address change drops the verification; the uncheck goes through
                // verifyCheckListener and disables Next.
                checkBoxVerify.isChecked = false

            }
        })

        editTextDestinationTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The tag is part of what gets submitted, so editing it also drops the
                // verification.
                checkBoxVerify.isChecked = false
            }

        })

        editTextPromotion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Apply is usable only while a code is typed.
                buttonPromotionProcceed.isEnabled = s.isNotEmpty()
            }

        })


        // Until this runs the checkbox has no listener, so toggling it before the first order info
        // arrives neither verifies nor disables anything.
        setCheckListener()
    }

    private fun clearCheckListener() {
        checkBoxVerify.setOnCheckedChangeListener(null)
    }

    // Unchecks the verify box without triggering the verification listener
    private fun resetVerificationState() {
        // Without detaching, setting isChecked below would fire verifyCheckListener's uncheck
        // branch.
        clearCheckListener()

        checkBoxVerify.isChecked = false

        setCheckListener()
    }

    override fun onOrderInfoLoaded(orderInfoResponse: OrderInfoResponse) {
        this.orderInfoResponse = orderInfoResponse
        this.orderSummary = orderInfoResponse.orderSummary

        bindOrderSummary()

        // The order reference number is saved before tracking, so it is stored even when tracking
        // is skipped.
        UserPrefUtil.putProcessedOrderRefNum(orderInfoResponse.orderRefNum)

        // Tracking happens only when both a profile summary and an order summary are present.
        presenter.getProfileSummary()?.let { profileSummary ->
            orderSummary?.let { orderSummary ->
                TrackingManager.trackSelectToCoinAmount(this, profileSummary, orderSummary)
            }
        }
    }

    /**
     * Handles the result of onRemovePromotionClick's loadOrderSummary. Apply comes back, Remove
     * and the applied note are hidden, and the code field is re-enabled and cleared. Clearing it
     * runs the promotion watcher, which disables Apply until a new code is typed.
     */
    override fun onOrderSummaryLoaded(orderSummary: OrderSummary) {
        this.orderSummary = orderSummary

        orderSummary.let {
            buttonPromotionProcceed.visible()
            textViewPromotionRemove.hide()
            textViewCouponAppliedInfo.hide()

            toolbar.setPrice(it)
            editTextPromotion.enable()
            editTextPromotion.setText("")
        }
    }

    /**
     * Swaps Apply for Remove, shows the discounted price, tracks the code with totalAmount as a
     * string, and then locks the code field so it cannot change while the coupon applies.
     */
    override fun onCouponApplied(orderSummary: OrderSummary) {
        this.orderSummary = orderSummary

        orderSummary?.let {
            buttonPromotionProcceed.hide()
            textViewPromotionRemove.visible()
            textViewCouponAppliedInfo.visible()

            toolbar.setPrice(orderSummary)

            presenter.getProfileSummary()?.let { profileSummary ->
                TrackingManager.trackEnteredPromotionCode(
                    this,
                    profileSummary,
                    it,
                    it.totalAmount.toString()
                )
            }

            editTextPromotion.disableWithAlpha()
        }
    }


    override fun onWalletAddressVerified() {
        // This is the only place in this class that enables Next.
        buttonNextPayment.enable()
    }

    /**
     * The activity is not finished after starting payment methods, so going back returns here with
     * the fields intact.
     */
    override fun onWalletAddressAdded() {
        walletAddress?.let { walletAddress ->
            UserPrefUtil.putProcessedWalletAddress(walletAddress)
        }

        orderSummary?.let {
            startActivity(PaymentMethodsActivity.createIntent(this, it))
        }
    }

    override fun onWalletAddressRejected() {
        // Unchecking first runs the listener and disables Next before the dialog appears.
        checkBoxVerify.isChecked = false

        DialogUtil.createInfoDialog(this,
            getString(R.string.wallet_address_is_not_valid_message),
            getString(R.string.ERROR),
            getString(R.string.ENTER_AGAIN),
            DialogType.ERROR,
            object : DefaultDialogActionListener {
                override fun onSingleButtonClicked() {
                    // The dialog returns focus to the address and clears the box again without
                    // running the listener.
                    editTextWalletAddress.requestFocus()
                    resetVerificationState()
                }
            }
        )
    }

    @OnClick(R.id.activitySelectPayment_button_promotionApply)
    fun onApplyPromotionClick() {
        presenter.applyCoupon(editTextPromotion.text.toString())
    }

    @OnClick(R.id.activitySelectPayment_textView_promotionRemove)
    fun onRemovePromotionClick() {
        // Reloads the plain order summary instead of calling a remove endpoint; the answer comes
        // back through onOrderSummaryLoaded.
        presenter.loadOrderSummary()
    }

    @OnClick(R.id.activitySelectPayment_imageView_scanQR)
    fun onScanQRClick() {
        // Request code 1121 is matched in onRequestPermissionsResult, which launches the scanner
        // only after a grant.
        if (ImageUtil.isExplicitCameraPermissionRequired(this)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1121
            )
        } else {
            launchQRScanner()
        }
    }

    @OnClick(R.id.buttonAllSavedAddresses)
    fun onSavedWalletAddressButtonClicked() {
        // Nothing opens until an order summary exists; request code 1071 is handled in
        // onActivityResult.
        orderSummary?.let {
            startActivityForResult(
                CoinAddressActivity.createSelectionIntent(
                    this,
                    CoinAddressExtras(it.cryptoCurrency ?: "", savedAddresses)
                ), 1071
            )
        }
    }

    /**
     * Reached from the Next button, which is only enabled after a successful verification; the
     * presenter's answer comes back through onWalletAddressAdded.
     */
    private fun submitWalletAddress() {
        // The tag field is visible only for currencies with a destination tag or memo, so only
        // then is the tag sent and hasTag set to true.
        walletAddress = if (editTextDestinationTag.visibility == View.VISIBLE) {
            WalletAddress(
                address = editTextWalletAddress.getValueText(),
                hasTag = true,
                tag = editTextDestinationTag.getValueText()
            )
        } else {
            WalletAddress(
                address = editTextWalletAddress.getValueText(),
                hasTag = false
            )
        }

        walletAddress?.let { presenter.addWalletAddress(it) }
    }

    private fun launchQRScanner() {
        // Request code 2014 identifies the scan result in onActivityResult.
        startActivityForResult(ScanQRActivity.createIntent(this), 2014)
    }


    /**
     * Results are routed by request code: 2014 from the QR scanner and 1071 from the saved-address
     * picker; cancelled results leave the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2014) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The extra may be missing, in which case null is passed on to setValueText
                // unchanged.
                val scannedAddress = data.getStringExtra("EXTRA_WALLET_ADDRESS")

                editTextWalletAddress.setValueText(scannedAddress)
            }
        } else if (requestCode == 1071) {
            if (resultCode == Activity.RESULT_OK) {
                val address =
                    data?.getParcelableExtra<MyCoinAddressItem>("PARAM_SELECTED_ADDRESS")

                address?.let { myCoinAddressItem ->
                    editTextWalletAddress.setValueText(myCoinAddressItem.walletAddress)
                    // The tag is written even when the tag field is hidden for the current
                    // currency.
                    editTextDestinationTag.setValueText(myCoinAddressItem.destinationTag)
                }
            }
        }
    }

    private fun setCheckListener() {
        checkBoxVerify.setOnCheckedChangeListener(verifyCheckListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == 1121) {
            // grantResults can be empty if the request is interrupted, so its size is checked
            // before index 0 is read.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                launchQRScanner()
            } else {
                showShortMessage(getString(R.string.cacelling_required_perms_are_not_granted))
            }
        }
    }

    override fun onStop() {

        // Unsubscribing happens before super.onStop and only when a presenter was assigned.
        if (this::presenter.isInitialized) {
            presenter.unSubscribe()
        }

        super.onStop()
    }

    /**
     * Replaces the list rather than appending to it, so repeated loads do not leave duplicates
     * behind.
     */
    override fun onCoinAddressesLoaded(walletAddresses: List<MyCoinAddressItem>) {
        this.savedAddresses.clear()

        savedAddresses.addAll(walletAddresses)

        if (savedAddresses.isNotEmpty()) {
            buttonAllSavedAddresses.visible()

            // find takes the first item whose isDefault is true, treating null as false; its
            // address pre-fills the field with an empty string when missing.
            savedAddresses.find { it.isDefault.orFalse() }?.let {
                editTextWalletAddress.setValueText(it.walletAddress ?: "")

                // The tag is only overwritten by a non-empty value, so a default address without a
                // tag keeps whatever tag is already entered.
                if (it.destinationTag.isNullOrEmpty().not()) {
                    editTextDestinationTag.setValueText(it.destinationTag)
                }
            }
        } else {
            // With no saved addresses the picker button is hidden, so the picker never opens with
            // an empty list from here.
            buttonAllSavedAddresses.hide()
        }
    }

    companion object {
        /**
         * The intent carries no extras; this screen gets its order through the presenter's
         * loadOrderInfo.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentSelectionActivity::class.java)
        }
    }
}
