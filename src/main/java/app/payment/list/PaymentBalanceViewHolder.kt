/*
 * Binds one payment balance to a row: an icon from the BalanceType found by currency, the currency
 * as title, and the formatted amount plus currency as subtitle. The click handler is set once in
 * init and reads whichever item was bound last, so a recycled holder reports its current row.
 */
package app.payment.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.BalanceType
import com.quabevel.android.model.buycoin.response.PaymentBalanceItem
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible

class PaymentBalanceViewHolder(private val binding: ActionItemBaseBinding,
                               itemClickListener: ((PaymentBalanceItem) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on each bind, and a click before the first bind does nothing.
     */
    var balance: PaymentBalanceItem? = null

    init {
        binding.root.setOnClickListener {
            balance?.let {
                // A null isAvailable counts as unavailable, so such rows ignore clicks.
                if (it.isAvailable.orFalse()) {
                    itemClickListener?.invoke(it)
                }
            }
        }
    }

    fun bindPaymentBalance(paymentBalance: PaymentBalanceItem) {
        this.balance = paymentBalance
        val type = BalanceType.getType(paymentBalance.currency.orEmpty())

        binding.iconImage.setImageResource(type.paymentIconRes)
        binding.titleText.text = paymentBalance.currency.orEmpty()
        binding.subtitleText.text = "${FNumber.getFormattedPriceWithoutZero(paymentBalance.amount.orZero())} ${paymentBalance.currency.orEmpty()}"

        // Each branch sets subtitle colour, separator and group visibility itself, because a
        // recycled holder would otherwise keep the previous row's state. Group shows only for a
        // row that is both available and selected.
        if (paymentBalance.isAvailable.orFalse()) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.charcoal_grey))
            binding.separatorView.hide()

            if (paymentBalance.isSelected)
                binding.group.visible() else binding.group.hide()
        } else {
            binding.separatorView.visible()
            binding.group.hide()
            binding.subtitleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cool_grey))
        }
    }
}
