/*
 * Tells the list differ how to match balance rows used by PaymentBalanceAdapter.
 */
package app.payment.list

import androidx.recyclerview.widget.DiffUtil
import com.quabevel.android.model.buycoin.response.PaymentBalanceItem

class PaymentBalanceItemDiffCallback : DiffUtil.ItemCallback<PaymentBalanceItem>() {

    /**
     * Selection is part of identity, so flipping isSelected on a currency row counts as one item
     * removed and another inserted, not a content change.
     */
    override fun areItemsTheSame(oldItem: PaymentBalanceItem, newItem: PaymentBalanceItem) =
            (oldItem.currency == newItem.currency) && (oldItem.isSelected == newItem.isSelected)

    override fun areContentsTheSame(oldItem: PaymentBalanceItem, newItem: PaymentBalanceItem) =
            oldItem == newItem
}
