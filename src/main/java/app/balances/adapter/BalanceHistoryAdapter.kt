/*
 * Binds balance history items into item_balance_history rows. DataClassDiffCallback is given
 * BalanceHistoryIdSelector, which picks each item's id as the value used when diffing submitted
 * lists.
 */
package app.balances.adapter

import android.view.ViewGroup
import app.databinding.TransactionItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.balances.response.BalanceHistoryItem
import com.quabevel.android.util.extension.inflate
import com.quabevel.android.util.recyclerview.BaseListAdapter
import com.quabevel.android.util.recyclerview.DataClassDiffCallback

class BalanceHistoryAdapter : BaseListAdapter<BalanceHistoryItem, BalanceHistoryViewHolder>(
    DataClassDiffCallback(BalanceHistoryIdSelector)
) {

    /**
     * Passed to each holder at creation, so a listener set afterwards doesn't reach rows already
     * created.
     */
    var itemClickListener : ((BalanceHistoryItem) -> Unit)? = null

    override fun onBindViewHolder(holder: BalanceHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceHistoryViewHolder {
        val baseItemBinding = parent.inflate<TransactionItemBaseBinding>(
            R.layout.item_balance_history,
            false
        )
        return BalanceHistoryViewHolder(baseItemBinding, itemClickListener)
    }

    object BalanceHistoryIdSelector : Function1<BalanceHistoryItem, Any?> {
      /**
       * The id may be null, so all items without an id yield the same value.
       */
      override  fun invoke(it: BalanceHistoryItem): Any? = it.id
    }
}
