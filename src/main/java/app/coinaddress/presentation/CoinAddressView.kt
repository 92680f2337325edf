/*
 * Callbacks that CoinAddressPresenter uses to render address lists, the empty state and the
 * results of delete and set-default actions.
 */
package app.coinaddress.presentation

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.coinaddress.MyCoinAddressItem

interface CoinAddressView : BaseView {
    fun showAddresses(list:List<MyCoinAddressItem>)
    fun showEmptyAddresses()
    fun showAddressDeleted()
    fun showDefaultAddressSet(walletAddress:MyCoinAddressItem)
}
