/*
 * Shows the user's saved cryptocurrency wallet addresses, optionally filtered by one coin, and
 * lets the user add, edit, delete, set a default or, in selection mode, pick one to return to the
 * caller. Setup reads the launch intent: with CoinAddressExtras it selects the coin, shows the
 * passed addresses and locks the coin selector; otherwise it asks the presenter for every address.
 * The presenter answers through the CoinAddressView callbacks. Each list shown is also copied into
 * a local cache, which the default-address change is applied to.
 */
package com.quabevel.android.ui.settings.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.model.coinaddress.CoinAddressExtras
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.init.Cryptocurrency
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.pref.CurrencyPrefUtil
import com.quabevel.android.util.widget.CoinSelectView
import com.rafakob.drawme.DrawMeButton
import app.coinaddress.presentation.CoinAddressPresenter
import app.coinaddress.presentation.CoinAddressView
import coinaddress.list.CoinAddressAdapter

class CoinAddressActivity : BaseActivity(), CoinAddressView {

    @BindView(R.id.emptyLayout)
    lateinit var emptyLayout: ConstraintLayout
    @BindView(R.id.activityCoinAddress_recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.textViewAddNewAddress)
    lateinit var textViewAddNewAddress: AppCompatTextView
    @BindView(R.id.coinSelectView)
    lateinit var coinSelectView: CoinSelectView
    @BindView(R.id.buttonAddNewCoinAddress)
    lateinit var buttonAddNewCoinAddress: DrawMeButton

    /**
     * Read once when the activity is constructed. Both the picker dialog and selectCoin use this
     * list, so a code not in it is ignored.
     */
    private val coins = CurrencyPrefUtil.getCryptocurrenciesForAddressSelection()

    /**
     * Copy of the last list shown, kept so showDefaultAddressSet can rebuild the list without
     * reloading.
     */
    private val addresses = mutableListOf<MyCoinAddressItem>()

    lateinit var presenter: CoinAddressPresenter

    lateinit var adapter: CoinAddressAdapter

    /**
     * Set from PARAM_IS_FOR_SELECTION during setup. It decides whether tapping a row returns that
     * address.
     */
    private var isForSelection = false


    override fun getContentView(): Int {
        return R.layout.activity_coin_address
    }

    private fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)
        adapter = CoinAddressAdapter()
        // Outside selection mode taps do nothing. In selection mode the tapped item goes back
        // under PARAM_SELECTED_ADDRESS with RESULT_OK, and the screen closes.
        adapter.selectListener = {
            if (isForSelection) {
                val intent = Intent()
                intent.putExtra(PARAM_SELECTED_ADDRESS, it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        adapter.defaultListener = {
            presenter.setDefaultAddress(it)
        }
        // A null id is sent as an empty string. A successful delete comes back through
        // showAddressDeleted, which reloads.
        adapter.deleteListener = {
            presenter.deleteAddress(walletId = it.id ?: "")
        }
        adapter.editListener = {
            startEditAddressScreen(it)
        }
        recyclerView.adapter = adapter
    }

    private fun setupCoinSelector() {
        // The dialog lists the codes in the same order as coins, so the tapped index maps straight
        // back to its code; a null code becomes an empty string.
        coinSelectView.onClickListener = {
            val coinCodes = coins.map { it.code }
                .toTypedArray()

            MaterialAlertDialogBuilder(this)
                .setItems(coinCodes) { _, which ->
                    selectCoin(coinCode = coinCodes[which] ?: "")
                }.show()
        }
    }

    /**
     * The list is cached before it is shown, so a later default change works on exactly what is on
     * screen.
     */
    override fun showAddresses(myCoinAddressItems: List<MyCoinAddressItem>) {
        cacheAddresses(myCoinAddressItems)
        adapter.submitList(myCoinAddressItems)
        emptyLayout.hide()
        recyclerView.visible()

    }

    private fun startAddAddressScreen() {
        // May be null when no coin is chosen; the create intent gets it as is.
        val coinSelected = coinSelectView.selectedCoin
        startActivityForResult(
            UpdateCoinAddressActivity.FACTORY.createCreateIntent(this, coinSelected),
            REQUEST_CODE
        )
    }

    private fun startEditAddressScreen(item: MyCoinAddressItem) {
        startActivityForResult(
            UpdateCoinAddressActivity.FACTORY.createEditIntent(this, item),
            REQUEST_CODE
        )
    }

    /**
     * Selects a coin given the coin code
     * @param coinCode mandatory
     */
    private fun selectCoin(coinCode: String) {
        // With no matching code, the selector and the list stay unchanged and no load is made.
        coins.find {
            it.code == coinCode
        }?.let {
            coinSelectView.setCoin(it)
            loadAddresses()
        }
    }

    /**
     * With a coin chosen, e.g. code "BTC", only that currency is loaded; with none, all addresses
     * are loaded.
     */
    private fun loadAddresses() {
        val selectedCoin = coinSelectView.selectedCoin
        if (selectedCoin != null) {
            presenter.loadAddressesByCurrency(code = selectedCoin.code ?: "")
        } else {
            presenter.loadAddresses()
        }
    }

    private fun cacheAddresses(list: List<MyCoinAddressItem>) {
        addresses.clear()
        addresses.addAll(list)
    }

    override fun showEmptyAddresses() {
        emptyLayout.visible()
        recyclerView.hide()
    }

    /**
     * The list is reloaded rather than the row removed locally, so the filter by the current coin
     * still applies.
     */
    override fun showAddressDeleted() {
        loadAddresses()
    }

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.attachView(this)
    }

    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()

        }

        textViewAddNewAddress.setOnClickListener {
            startAddAddressScreen()
        }
        buttonAddNewCoinAddress.setOnClickListener {
            startAddAddressScreen()
        }

        setupCoinSelector()
        setupRecyclerView()

        // unpack params
        isForSelection = intent.getBooleanExtra(PARAM_IS_FOR_SELECTION, false)

        val extras = intent.extras
        // In the extras path, selectCoin also calls loadAddresses when the code matches, so the
        // presenter's answer may later replace the passed list. The early return skips the load of
        // all addresses.
        if (extras != null) {
            val coinAddressExtras = extras.getParcelable<CoinAddressExtras>(PARAM_EXTRAS)
            if (coinAddressExtras != null) {
                selectCoin(coinCode = coinAddressExtras.coinCode)

                adapter.leftSwipeDisabled = true

                showAddresses(coinAddressExtras.walletAddress)
                coinSelectView.disable()
                return
            }
        }
        presenter.loadAddresses()
    }

    /**
     * Only rows with the same currency code change. Example: BTC rows A (default) and B plus one
     * ETH row; setting B gives A false, B true, and the ETH row untouched.
     */
    override fun showDefaultAddressSet(walletAddress: MyCoinAddressItem) {
        adapter.clearItems()
        val list = addresses.map {
            if (it.cryptoCurrencyCode == walletAddress.cryptoCurrencyCode) {
                if (it.id == walletAddress.id) {
                    return@map it.copy(isDefault = true)
                } else {
                    return@map it.copy(isDefault = false)
                }
            } else {
                return@map it
            }
        }
        adapter.submitList(list)
        cacheAddresses(list)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE) {
            // Add and edit share REQUEST_CODE, so a successful result from either reloads the
            // current filter; a cancel leaves the list as it is.
            if (resultCode === Activity.RESULT_OK) {
                loadAddresses()
            }
        }
    }

    override fun onStop() {
        // The guard avoids an exception when the activity stops before the presenter was set.
        if (::presenter.isInitialized) {
            presenter.unSubscribe()
        }
        super.onStop()
    }

    companion object {
        const val PARAM_SELECTED_ADDRESS = "PARAM_SELECTED_ADDRESS"
        const val PARAM_IS_FOR_SELECTION = "PARAM_IS_FOR_SELECTION"
        const val PARAM_EXTRAS = "PARAM_EXTRAS"
        const val REQUEST_CODE = 2014

        /**
         * Opens the activity for managing addresses; with no extras, every address is loaded.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CoinAddressActivity::class.java)
        }

        /**
         * Opens the activity in selection mode with a preset coin and address list; the caller
         * gets the picked address back through onActivityResult.
         */
        fun createSelectionIntent(context: Context, extras: CoinAddressExtras): Intent {
            val intent = Intent(context, CoinAddressActivity::class.java)
            intent.putExtra(PARAM_EXTRAS, extras)
            intent.putExtra(PARAM_IS_FOR_SELECTION, true)
            return intent
        }
    }


}
