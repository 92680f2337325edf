/*
 * Lists a user's coin addresses, with list diffing keyed on each item's id. The item action
 * listeners and the left-swipe switch are held here and handed to each CoinAddressViewHolder.
 */
package coinaddress.list

import android.view.ViewGroup
import app.databinding.CoinAddressItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.util.extension.inflate
import com.quabevel.android.util.recyclerview.BaseListAdapter
import com.quabevel.android.util.recyclerview.DataClassDiffCallback

class CoinAddressAdapter : BaseListAdapter<MyCoinAddressItem, CoinAddressViewHolder>(
    DataClassDiffCallback { item -> item.id }
) {
    // The four listeners are read only in onCreateViewHolder, so they must be set before holders
    // are created; a later change does not reach holders that already exist.
    var selectListener: ((MyCoinAddressItem) -> Unit)? = null
    var defaultListener: ((MyCoinAddressItem) -> Unit)? = null
    var editListener: ((MyCoinAddressItem) -> Unit)? = null
    var deleteListener: ((MyCoinAddressItem) -> Unit)? = null
    // Read at every bind, so a change applies to rows as they are rebound.
    var leftSwipeDisabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinAddressViewHolder =
        CoinAddressViewHolder(
            parent.inflate<CoinAddressItemBaseBinding>(R.layout.item_coin_wallet_address, false),
            selectListener, defaultListener, editListener, deleteListener
        )

    override fun onBindViewHolder(holder: CoinAddressViewHolder, position: Int) =
        holder.bind(getItem(position), position, leftSwipeDisabled)
}
