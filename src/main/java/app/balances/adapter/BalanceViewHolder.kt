/*
 * Fills one balance row with the currency icon, name and amount, plus a bracketed USD equivalent
 * that is hidden for USD balances. A click reports the last bound item.
 */
package app.balances.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BalanceItemBaseBinding
import com.quabevel.android.model.balances.BalanceCurrencyType
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible

class BalanceViewHolder(
    private val binding: BalanceItemBaseBinding,
    itemClickListener: ((BalanceItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then is ignored.
     */
    private var item : BalanceItem? = null

    init {
        binding.root.setOnClickListener {
            item?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun bind(balanceItem: BalanceItem) {
        this.item = balanceItem
        // A null currency is looked up as an empty string, and the row's name shows that empty
        // string too.
        val type = BalanceCurrencyType.getType(balanceItem.currency.orEmpty())
        binding.icon.setImageResource(type.iconRes)
        binding.name.text = balanceItem.currency.orEmpty()
        binding.amount.text =
            FNumber.getFormattedPriceWithoutZero(balanceItem.amount.orZero()) + " " + type.symbol
        // Null amounts print as 0, giving text such as "(0 " plus the USD symbol and ")".
        binding.usdAmount.text = "(" + FNumber.getFormattedPriceWithoutZero(balanceItem.usdAmount.orZero()) + " " + BalanceCurrencyType.USD.symbol + ")"
        // The USD equivalent is redundant for a USD balance
        if ((balanceItem.currency.orEmpty() == BalanceCurrencyType.USD.name)) {
            binding.usdAmount.hide()
        } else {
            // Set in both branches because holders are reused, and one last bound to USD would
            // otherwise stay hidden.
            binding.usdAmount.visible()
        }
    }

}
