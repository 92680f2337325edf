/*
 * Shows payment balances in a RecyclerView, with each row inflated from item_payment_balance and
 * filled in by PaymentBalanceViewHolder. The click listener is handed to each holder when the
 * holder is created. So setItemClickListener must run before rows are first created, and holders
 * made earlier keep the listener they got then.
 */
package app.payment.list

import android.view.ViewGroup
import app.databinding.ActionItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.buycoin.response.PaymentBalanceItem
import com.quabevel.android.util.extension.inflate
import com.quabevel.android.util.recyclerview.BaseListAdapter

class PaymentBalanceAdapter : BaseListAdapter<PaymentBalanceItem, PaymentBalanceViewHolder>(PaymentBalanceItemDiffCallback()) {

    private var itemClickListener: ((PaymentBalanceItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentBalanceViewHolder {
        val binding = parent.inflate<ActionItemBaseBinding>(R.layout.item_payment_balance, false)
        return PaymentBalanceViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: PaymentBalanceViewHolder, position: Int) {
        holder.bindPaymentBalance(getItem(position))
    }

    fun setItemClickListener(listener: ((PaymentBalanceItem) -> Unit)?) {
        itemClickListener = listener
    }

    override fun submitList(list: List<PaymentBalanceItem>) {
        super.submitList(list)
        // Redraws every row on top of the diffed update that the base class starts.
        notifyDataSetChanged()
    }
}
