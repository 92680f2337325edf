/*
 * Callbacks the coin-address presenter invokes when create, update or verify requests finish.
 */
package app.settings.coinaddress

import com.quabevel.android.base.presenter.BaseView

interface CoinAddressView : BaseView {
    fun onCoinAddressUpdated()

    fun onWalletAddressVerified()

    fun onCoinAddressFailed()

    fun onCoinAddressCreated()
}
