/*
 * Shows one coin address row and sends taps to the listeners given at construction. Click handlers
 * are set once in init and read the item field, which bind replaces each time the holder is
 * reused, so a tap reports the item currently shown. bind also sets the New/Used badge, the
 * optional destination tag line and which actions are enabled.
 */
package coinaddress.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinAddressItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.pref.CurrencyPrefUtil

class CoinAddressViewHolder(
    private val binding: CoinAddressItemBaseBinding,
    selectListener: ((MyCoinAddressItem) -> Unit)?,
    defaultListener: ((MyCoinAddressItem) -> Unit)?,
    editListener: ((MyCoinAddressItem) -> Unit)?,
    deleteListener: ((MyCoinAddressItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; the click handlers do nothing while it is null.
     */
    private var item: MyCoinAddressItem? = null

    init {
        binding.content.setOnClickListener { item?.let { selectListener?.invoke(it) } }
        binding.textViewDefault.setOnClickListener { item?.let { defaultListener?.invoke(it) } }
        binding.textViewEditAddress.setOnClickListener { item?.let { editListener?.invoke(it) } }
        binding.textViewDelete.setOnClickListener { item?.let { deleteListener?.invoke(it) } }
    }

    fun bind(coinAddressItem: MyCoinAddressItem, position: Int, leftSwipeDisabled: Boolean) {
        item = coinAddressItem
        // Set on every bind because a recycled holder keeps the swipe state of its previous row.
        binding.easySwipeMenuLayout.setCanLeftSwipe(!leftSwipeDisabled)
        binding.apply {
            textViewCoinAddressName.text = coinAddressItem.name
            textViewCoinAddress.text = coinAddressItem.walletAddress

            // A null isNew counts as false and shows the Used badge.
            if (coinAddressItem.isNew.orFalse()) {
                textViewIsNew.visible()
                textViewUsed.hide()
            } else {
                textViewIsNew.hide()
                textViewUsed.visible()
            }

            if (coinAddressItem.destinationTag.isNullOrEmpty()) {
                groupDestinationTag.hide()
            } else {
                val cryptoCurrency =
                    CurrencyPrefUtil.getSelectedCryptoCurrency(coinAddressItem.cryptoCurrencyCode)

                // The title becomes Destination TAG when the currency has hasDTag, otherwise Memo
                // when it has hasMemo. If neither holds, or the currency lookup returns null, the
                // title keeps the text it already had from the layout or an earlier bind.
                when {
                    cryptoCurrency?.hasDTag.orFalse() -> textViewDestinationTagTitle.setText(R.string.Destination_TAG)
                    cryptoCurrency?.hasMemo.orFalse() -> textViewDestinationTagTitle.setText(R.string.Memo)
                }

                textViewDestinationTag.text = coinAddressItem.destinationTag
                groupDestinationTag.visible()
            }

            // Setting default is disabled for the current default, and editing is enabled only for
            // new addresses. Null flags count as false, so a null isDefault leaves the default
            // action enabled.
            textViewDefault.isEnabled = !coinAddressItem.isDefault.orFalse()
            textViewEditAddress.isEnabled = coinAddressItem.isNew.orFalse()
        }
    }

}
