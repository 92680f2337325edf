/*
 * Screen for adding a new coin wallet address or editing an existing one, depending on the create
 * flag in the launch intent. Setup reads the extras, configures the coin selector, wires text
 * observers, preselects a coin and fills the fields from the existing item. The submit button is
 * enabled only when name and address are filled and the shared verified flag is true. That flag is
 * set only after the verify checkbox sends the address to the presenter and the presenter reports
 * success. Editing the address or picking another coin in the dialog unchecks the box, so
 * verification must be repeated. Submitting builds a create or update request, and on success the
 * screen returns RESULT_OK and finishes.
 */
package com.quabevel.android.ui.settings.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import butterknife.BindString
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import app.settings.coinaddress.CoinAddressPresenter
import app.settings.coinaddress.CoinAddressView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.model.coinaddress.CreateCoinAddressRequest
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.coinaddress.UpdateCoinAddressRequest
import com.quabevel.android.model.init.Cryptocurrency
import com.quabevel.android.ui.qr.ScanQRActivity
import com.quabevel.android.util.dialog.DefaultDialogActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.containDTag
import com.quabevel.android.util.extension.containDTagOrMemo
import com.quabevel.android.util.extension.containMemo
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.image.ImageUtil
import com.quabevel.android.util.pref.CurrencyPrefUtil
import com.quabevel.android.util.tracking.TrackingManager
import com.quabevel.android.util.widget.CoinSelectView
import com.rafakob.drawme.DrawMeButton
import com.jakewharton.rxbinding.widget.RxTextView
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class UpdateCoinAddressActivity : BaseActivity(), CoinAddressView {

    @BindView(R.id.activityUpdateCoinAddress_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.activityUpdateCoinAddress_textView_title)
    lateinit var toolbarTitle: AppCompatTextView

    @BindView(R.id.coinSelectView)
    lateinit var coinSelectView: CoinSelectView

    @BindView(R.id.activityUpdateCoinAddress_button_update)
    lateinit var updateButton: DrawMeButton

    @BindView(R.id.editTextWalletName)
    lateinit var editTextName: AppCompatEditText

    @BindView(R.id.inputLayoutWalletName)
    lateinit var inputLayoutName: TextInputLayout

    @BindView(R.id.inputLayoutWalletAddress)
    lateinit var inputLayoutAddress: TextInputLayout

    @BindView(R.id.editTextWalletAddress)
    lateinit var editTextAddress: AppCompatEditText

    @BindView(R.id.activityUpdateCoinAddress_lineaLayout_qrContainer)
    lateinit var linearLayoutQRContainer: LinearLayout

    @BindView(R.id.activityUpdateCoinAddress_textView_verifyAddress)
    lateinit var textViewVerifyInfo: AppCompatTextView

    @BindView(R.id.activityUpdateCoinAddress_checkBox_verifyAddress)
    lateinit var checkBoxVerify: AppCompatCheckBox

    @BindView(R.id.inputLayoutDestinationTag)
    lateinit var inputLayoutDestinationTag: TextInputLayout

    @BindView(R.id.editTextDestinationTag)
    lateinit var editTextDestinationTag: AppCompatEditText

    @BindView(R.id.layoutDestinationTag)
    lateinit var layoutDestinationTag: LinearLayout

    /**
     * Not assigned in this class; onStop checks isInitialized before using it.
     */
    lateinit var presenter: CoinAddressPresenter
    /**
     * Holds the three text-change subscriptions; cleared on rebinding and in onDestroy.
     */
    private val subscriptions = CompositeSubscription()

    @BindString(R.string.coin_address_formatter)
    lateinit var coinAddressFormatter: String

    @BindString(R.string.buy_coin_enter_address_check)
    lateinit var checkAddressText: String

    @BindString(R.string.Enter_coin_adress_formatter)
    lateinit var pageTitleFormatter: String

    /**
     * Read once when the activity is constructed; used both by the picker dialog and to match an
     * edited item's currency code.
     */
    private val coins = CurrencyPrefUtil.getCryptocurrenciesForAddressSelection()

    /**
     * The address being edited; stays null when launched through createCreateIntent, which puts no
     * item extra.
     */
    private var item: MyCoinAddressItem? = null
    private var createMode = false
    /**
     * Coin passed in by createCreateIntent; may be null, and is never set by createEditIntent.
     */
    private var selectedCoin: Cryptocurrency? = null
    /**
     * True only after onWalletAddressVerified; cleared whenever the verify checkbox becomes
     * unchecked.
     */
    private var verified = false

    override fun getContentView() = R.layout.activity_update_coin_address

    override fun initializePresenter() {
        super.initializePresenter()
        // Registers this activity so the presenter's verify, create, update and failure callbacks
        // reach it.
        presenter.attachView(this)
    }

    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        textViewVerifyInfo.text = Html.fromHtml(checkAddressText)
        // Extras are read first because setupCoinSelector depends on createMode and the later
        // steps depend on selectedCoin and item.
        intent.extras?.let { extras ->
            createMode = extras.getBoolean("EXTRAS_IS_FOR_CREATE", false)
            selectedCoin = extras.getParcelable("EXTRAS_COIN")
            item = extras.getParcelable("EXTRAS_MY_ADDRESS_ITEM")
        }

        setupCoinSelector()
        // Observers are bound before populateFields, so the text it sets also passes through
        // updateSubmitButtonState.
        bindInputObservables()
        preselectCoin()
        populateFields()
        presenter.fetchCheckoutClientToken()
    }

    // Each text event re-evaluates the submit button; the filter always lets the event pass.
    private fun bindInputObservables() {
        // Clearing first keeps a repeated call from stacking duplicate observers on the same
        // fields.
        subscriptions.clear()
        val nameSub = RxTextView.textChangeEvents(editTextName)
            .filter { updateSubmitButtonState() }
            .delay(1L, TimeUnit.SECONDS)
            .subscribe()
        subscriptions.add(nameSub)
        val addressSub = RxTextView.textChangeEvents(editTextAddress)
            .filter { updateSubmitButtonState() }
            .delay(1L, TimeUnit.SECONDS)
            .subscribe()
        subscriptions.add(addressSub)
        val destinationTagSub = RxTextView.textChangeEvents(editTextDestinationTag)
            .filter { updateSubmitButtonState() }
            .delay(1L, TimeUnit.SECONDS)
            .subscribe()
        subscriptions.add(destinationTagSub)
    }

    /**
     * Returns true in both branches so it can serve as the filter predicate; its real effect is
     * the button state. Example: name "Main", address filled, verified true, and a coin that uses
     * a tag or memo with an empty tag field gives a disabled button; typing "5" into the tag
     * re-runs this and enables it.
     */
    private fun updateSubmitButtonState(): Boolean {
        return if(editTextName.text.toString().isNotEmpty() && editTextAddress.text.toString().isNotEmpty() && verified) {
            if(coinSelectView.selectedCoin.containDTagOrMemo()) {
                updateButton.isEnabled = editTextDestinationTag.text.toString().isNotEmpty()
            } else {
                updateButton.isEnabled = true
            }
            true
        } else {
            updateButton.isEnabled = false
            true
        }
    }

    override fun onCoinAddressFailed() {
        // Unchecking fires onVerifyChecked(false), which clears verified and disables the button
        // before the error dialog appears.
        checkBoxVerify.isChecked = false
        DialogUtil.createInfoDialog(
            this,
            getString(R.string.wallet_address_is_not_valid_message),
            getString(R.string.ERROR),
            getString(R.string.ENTER_AGAIN),
            DialogType.ERROR,
            DismissDialogListener
        )
    }

    override fun onCoinAddressCreated() {
        // Creation shares the update success path: optional tracking, RESULT_OK, finish.
        onCoinAddressUpdated()
    }

    override fun onCoinAddressUpdated() {
        val profileSummary = presenter.profileSummary
        // The tracking event is sent only when the presenter has a profile summary.
        if(profileSummary != null)
            TrackingManager.trackMyCoinAddressesAdded(this, profileSummary)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onWalletAddressVerified() {
        verified = true
        // Only re-evaluates the button; the checkbox was already checked by the user to start
        // verification.
        updateSubmitButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2014 is the request code used by launchQrScanner. The scanned address goes into the
        // address field, and its watcher then unchecks verification and hides the QR container.
        if (requestCode == 2014 && resultCode == Activity.RESULT_OK && data != null) {
            val walletAddress = data.getStringExtra("EXTRA_WALLET_ADDRESS")
            editTextAddress.setText(walletAddress)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1121) {
            // Only the first result is checked because onScanQRClick requests the single CAMERA
            // permission under code 1121.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchQrScanner()
            } else {
                showShortMessage(getString(R.string.cacelling_required_perms_are_not_granted))
            }
        }
    }

    @OnClick(R.id.activityUpdateCoinAddress_lineaLayout_qrContainer)
    fun onScanQRClick() {
        // The scanner opens directly when ImageUtil reports no explicit permission is needed.
        // Otherwise it opens from onRequestPermissionsResult after the permission is granted.
        if (ImageUtil.isExplicitCameraPermissionRequired(this)) {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA), 1121)
        } else {
            launchQrScanner()
        }
    }

    private fun launchQrScanner() {
        startActivityForResult(ScanQRActivity.createIntent(this@UpdateCoinAddressActivity), 2014)
    }

    /**
     * Unlike the picker dialog, this does not uncheck the verify box; it is used for preselection
     * and populating fields.
     */
    private fun selectCoin(coin: Cryptocurrency) {
        coinSelectView.setCoin(coin)
        updateDestinationTagVisibility(coin)
    }

    /**
     * Assigned as the coin selector's click callback. It shows a dialog listing the coin codes and
     * maps the chosen index back to a coin by code.
     */
    private inner class CoinPickerAction : (Cryptocurrency?) -> Unit {
        override fun invoke(coin: Cryptocurrency?) {
            showCoinPicker(coin)
        }

        private fun showCoinPicker(payingCoin: Cryptocurrency?) {
            val coinCodes = coins.map { it.code }.toTypedArray()

            MaterialAlertDialogBuilder(this@UpdateCoinAddressActivity)
                .setItems(coinCodes) { _, index ->
                    coins.firstOrNull { it.code == coinCodes[index] }?.let { selectedCoin ->
                        checkBoxVerify.isChecked = false
                        // The box is unchecked just before this, so an address verified for the
                        // previous coin cannot be submitted for the new one.
                        coinSelectView.setCoin(selectedCoin)
                        updateDestinationTagVisibility(selectedCoin)
                    }
                }
                .show()
        }
    }

    /**
     * Sets the hint and prefills the tag from the item. For a coin with neither tag nor memo the
     * field is left untouched, and updateDestinationTagVisibility hides its layout.
     */
    private fun bindDestinationTag(item: MyCoinAddressItem, coin: Cryptocurrency){
        if(coin.containDTag()) {
            inputLayoutDestinationTag.hint = getString(R.string.Destination_TAG)
            editTextDestinationTag.setText(item.destinationTag.orEmpty())
        }
        else if(coin.containMemo()) {
            inputLayoutDestinationTag.hint = getString(R.string.Memo)
            editTextDestinationTag.setText(item.destinationTag.orEmpty())
        }
    }

    private fun setupCoinSelector() {
        // In edit mode the coin selector is disabled, so an existing address keeps its coin.
        if (createMode) {
            toolbarTitle.setText(R.string.ADD_WALLET_ADDRESS)
            coinSelectView.enable()
        } else {
            toolbarTitle.setText(R.string.EDIT_WALLET_ADDRESS)
            coinSelectView.disable()
        }

        coinSelectView.onClickListener = CoinPickerAction()

        editTextAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The QR shortcut is shown only while the address is empty. Any edit, including
                // setText from code, unchecks verification.
                linearLayoutQRContainer.visibility = if (editable.isEmpty()) View.VISIBLE else View.GONE
                checkBoxVerify.isChecked = false
            }
        })
    }

    private fun populateFields() {
        // Does nothing in create mode, where item is null.
        item?.let { item ->
            editTextName.setText(item.name.orEmpty())
            editTextAddress.setText(item.walletAddress.orEmpty())
            // When a coin came in the extras, preselectCoin already selected it, so only the tag
            // field is bound here.
            selectedCoin?.let { selected ->
                bindDestinationTag(item, selected)
            } ?: run {
                // Otherwise the coin is found from the item's currency code. If no coin matches,
                // the selector and tag field are left as they were.
                val coin = coins.firstOrNull { it.code == item.cryptoCurrencyCode }
                coin?.let {
                    bindDestinationTag(item, it)
                    selectCoin(it)
                }
            }
        }
    }

    private fun preselectCoin() {
        selectedCoin?.let { selectedCoin ->
            selectCoin(selectedCoin)
        }
    }

    @OnCheckedChanged(R.id.activityUpdateCoinAddress_checkBox_verifyAddress)
    fun onVerifyChecked(checked: Boolean) {
        // Checking the box with no coin selected sends nothing, so the box stays checked while the
        // button stays disabled.
        if (checked) {
            coinSelectView.selectedCoin?.let { selectedCoin ->
                val walletAddress = editTextAddress.text.toString()
                // The presenter answers through onWalletAddressVerified or onCoinAddressFailed.
                presenter.verifyWalletAddress(walletAddress, selectedCoin.code.orEmpty())
            }
        } else {
            verified = false
            updateButton.isEnabled = false
        }
    }

    @OnClick(R.id.activityUpdateCoinAddress_button_update)
    fun onUpdateOrCreateClick() {
        if (createMode) {
            // The tag is sent only for coins that use a destination tag or memo, otherwise null.
            // isDefault comes from the item and is false when there is none.
            val request = CreateCoinAddressRequest(
                editTextName.text.toString(), coinSelectView.selectedCoin?.code.orEmpty(),
                editTextAddress.text.toString(),
                if(coinSelectView.selectedCoin.containDTagOrMemo()) editTextDestinationTag.text.toString() else null,
                item?.isDefault.orFalse()
            )
            presenter.createCoinAddress(request)
        } else {
            // The id comes from the edited item, or an empty string if item is null.
            val request = UpdateCoinAddressRequest(
                item?.id.orEmpty(), editTextName.text.toString(), coinSelectView.selectedCoin?.code.orEmpty(),
                editTextAddress.text.toString(),
                if(coinSelectView.selectedCoin.containDTagOrMemo()) editTextDestinationTag.text.toString() else null,
                item?.isDefault.orFalse()
            )
            presenter.updateCoinAddress(request)
        }
    }

    /**
     * A destination tag takes precedence over a memo when a coin reports both. Coins with neither
     * hide the whole tag layout.
     */
    private fun updateDestinationTagVisibility(cryptocurrency: Cryptocurrency) {
        when {
            cryptocurrency.containDTag() -> {
                layoutDestinationTag.visible()
                inputLayoutDestinationTag.hint = getString(R.string.Destination_TAG)
            }
            cryptocurrency.containMemo() -> {
                inputLayoutDestinationTag.hint = getString(R.string.Memo)
                layoutDestinationTag.visible()
            }
            else -> {
                layoutDestinationTag.hide()
            }
        }
    }

    /**
     * Passed to the invalid-address dialog; it does nothing when its button is clicked.
     */
    object DismissDialogListener : DefaultDialogActionListener {
        override fun onSingleButtonClicked() {}
    }

    override fun onDestroy() {
        // Stops the text observers so they no longer run against this destroyed activity's views.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onStop() {
        // The check avoids an UninitializedPropertyAccessException when presenter was never
        // assigned.
        if (::presenter.isInitialized) {
            presenter.unSubscribe()
        }
        super.onStop()
    }

    companion object FACTORY {
        /**
         * The create intent carries an optional coin and no item, so setup selects that coin and
         * leaves the fields empty.
         */
        fun createCreateIntent(context: Context, cryptocurrency: Cryptocurrency?) =
            Intent(context, UpdateCoinAddressActivity::class.java).apply {
                putExtra("EXTRAS_COIN", cryptocurrency)
                putExtra("EXTRAS_IS_FOR_CREATE", true)
            }

        /**
         * The edit intent carries the item and no coin, so populateFields looks up the coin from
         * the item's currency code.
         */
        fun createEditIntent(context: Context, myCoinAddressItem: MyCoinAddressItem) =
            Intent(context, UpdateCoinAddressActivity::class.java).apply {
                putExtra("EXTRAS_MY_ADDRESS_ITEM", myCoinAddressItem)
                putExtra("EXTRAS_IS_FOR_CREATE", false)
            }
    }
}
