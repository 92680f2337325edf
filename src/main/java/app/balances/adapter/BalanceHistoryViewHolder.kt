/*
 * Fills one history row with the transaction type, the description and a coloured, signed amount
 * with its currency symbol. A click reports whichever item was bound last.
 */
package app.balances.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TransactionItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.response.BalanceHistoryItem
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.orZero

class BalanceHistoryViewHolder(
    private val binding: TransactionItemBaseBinding,
    itemClickListener: ((BalanceHistoryItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then is ignored.
     */
    private var item : BalanceHistoryItem? = null

    init {
        // Set once per holder; it reads item at click time, so it follows rebinding.
        binding.root.setOnClickListener {
            item?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun bind(balanceHistoryItem: BalanceHistoryItem) {
        this.item = balanceHistoryItem
        // A null currency is looked up as an empty string.
        val type = BalanceCurrencyType.getType(balanceHistoryItem.currency.orEmpty())
        binding.transactionType.text = balanceHistoryItem.type.orEmpty()
        binding.transactionDescription.text = balanceHistoryItem.description.orEmpty()
        // Only positive amounts get the "+ " prefix and the dark_mint_two colour. A null amount
        // counts as 0, so it falls to the red branch, as zero does.
        if (balanceHistoryItem.amount.orZero() > 0) {
            binding.balanceAmount.setTextColor(ContextCompat.getColor(binding.balanceAmount.context, R.color.dark_mint_two))
            binding.balanceAmount.text = "+ " + FNumber.getFormattedPriceWithoutZero(balanceHistoryItem.amount.orZero()) + " " + type.symbol
        } else {
            binding.balanceAmount.setTextColor(ContextCompat.getColor(binding.balanceAmount.context, R.color.color_red))
            binding.balanceAmount.text =
                FNumber.getFormattedPriceWithoutZero(balanceHistoryItem.amount.orZero()) + " " + type.symbol
        }
    }

}
