/*
 * Binds balance items into item_balance rows. DataClassDiffCallback is given
 * BalanceCurrencySelector, which picks each item's currency as the value used when diffing
 * submitted lists.
 */
package app.balances.adapter

import android.view.ViewGroup
import app.databinding.BalanceItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.util.extension.inflate
import com.quabevel.android.util.recyclerview.BaseListAdapter
import com.quabevel.android.util.recyclerview.DataClassDiffCallback

class BalanceAdapter : BaseListAdapter<BalanceItem, BalanceViewHolder>(
    DataClassDiffCallback(BalanceCurrencySelector)
) {

    /**
     * Read only when a holder is created, so a later change doesn't reach rows that already exist.
     */
    var itemClickListener : ((BalanceItem) -> Unit)? = null

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder {
        val baseItemBinding = parent.inflate<BalanceItemBaseBinding>(
            R.layout.item_balance,
            false
        )
        return BalanceViewHolder(baseItemBinding, itemClickListener)
    }

    object BalanceCurrencySelector : Function1<BalanceItem, Any?> {
      /**
       * The currency may be null, so all items without a currency yield the same value.
       */
      override  fun invoke(it: BalanceItem): Any? = it.currency
    }
}
