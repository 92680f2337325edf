/*
 * Lists payment methods and binds each one, together with the shared order summary, through
 * PaymentMethodViewHolder. The three listeners are passed into each holder at creation, so they
 * must be set before rows are first created.
 */
package app.payment.list

import android.view.ViewGroup
import com.quabevel.android.R
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.PaymentMethod
import com.quabevel.android.util.extension.inflate
import com.quabevel.android.util.recyclerview.BaseListAdapter
import com.quabevel.android.util.recyclerview.DataClassDiffCallback
import app.databinding.PaymentTypeItemBaseBinding

class PaymentMethodAdapter :
    BaseListAdapter<PaymentMethod, PaymentMethodViewHolder>(DataClassDiffCallback { it.paymentMethod }) {
    // Read only in onBindViewHolder, and setOrderSummary does not refresh rows, so a new summary
    // shows only when a row is next bound. A null summary leaves the fee currency empty.
    private var orderSummary: OrderSummary? = null
    private var itemClickListener: ((PaymentMethod) -> Unit)? = null
    private var depositListener: (() -> Unit)? = null
    private var twoFaActivationListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = parent.inflate<PaymentTypeItemBaseBinding>(R.layout.item_payment_method, false)
        return PaymentMethodViewHolder(
            binding,
            itemClickListener,
            depositListener,
            twoFaActivationListener
        )
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bindPaymentMethod(getItem(position), orderSummary)
    }

    fun setTwoFaActivationListener(listener: (() -> Unit)?) {
        twoFaActivationListener = listener

    }

    fun setDepositListener(listener: (() -> Unit)?) {
        depositListener = listener
    }

    fun setItemClickListener(listener: ((PaymentMethod) -> Unit)?) {
        itemClickListener = listener
    }

    fun setOrderSummary(orderSummary: OrderSummary?) {
        this.orderSummary = orderSummary
    }
}
