/*
 * Binds one payment method row and routes its two click targets. A row click reaches
 * itemClickListener only for available methods. The deposit button calls twoFaActivationListener
 * when notAvailableReason names TWO_FA_ACTIVATION_REQUIRED, and depositListener otherwise. Both
 * handlers are set once in init and read the paymentMethod stored by the latest bindPaymentMethod.
 */
package app.payment.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentTypeItemBaseBinding
import com.quabevel.android.R
import com.quabevel.android.model.buycoin.PaymentMethodAvailabilityType
import com.quabevel.android.model.buycoin.PaymentMethodType
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.PaymentMethod
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible

class PaymentMethodViewHolder(private val binding: PaymentTypeItemBaseBinding, itemClickListener: ((PaymentMethod) -> Unit)?, depositListener: (() -> Unit)?, twoFaActivationListener: (() -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {
    var paymentMethod: PaymentMethod? = null

    init {
        binding.root.setOnClickListener {
            paymentMethod?.let {
                if (it.isAvailable.orFalse()) {
                    itemClickListener?.invoke(it)
                }
            }
        }

        binding.buttonDeposit.setOnClickListener {
            paymentMethod?.let {
                // Compares the reason string with the enum constant's name, so the value must
                // match it exactly, including case.
                if (it.notAvailableReason == PaymentMethodAvailabilityType.TWO_FA_ACTIVATION_REQUIRED.name) {
                    twoFaActivationListener?.invoke()
                } else
                    depositListener?.invoke()
            }
        }
    }

    fun bindPaymentMethod(paymentMethod: PaymentMethod, orderSummary: OrderSummary?) {
        this.paymentMethod = paymentMethod
        val type = PaymentMethodType.getType(paymentMethod.paymentMethod.orEmpty())

        binding.textViewTitle.text = paymentMethod.title.orEmpty()
        // A null feeRate becomes 0 before formatting, and the result gets a trailing % before it
        // is put into the type's fee text.
        binding.textViewCommissionText.text = binding.root.context.getString(type.feeTextResId, "${FNumber.getFormattedPriceWithoutZero(paymentMethod.feeRate.orZero())}%")
        // With no order summary the currency part is empty, which leaves the amount followed by a
        // lone space.
        binding.textViewDiscountedPrice.text = "+${FNumber.getFormattedPriceWithoutZero(paymentMethod.feeAmount.orZero())} ${orderSummary?.currency.orEmpty()}"

        // Every view is set in both branches, because recycled holders keep whatever the previous
        // row left.
        if (paymentMethod.isAvailable.orFalse()) {
            binding.imageViewIcon.setImageResource(type.iconRes)
            binding.textViewDiscountedPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cobalt))
            binding.textViewDisabledReason.hide()
            binding.buttonDeposit.hide()
            binding.layoutArrowContainer.visible()
        } else {
            binding.imageViewIcon.setImageResource(type.disabledIconRes)
            binding.textViewDiscountedPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cool_grey))
            binding.textViewDisabledReason.visible()
            binding.textViewDisabledReason.text = paymentMethod.notAvailableReasonMessage.orEmpty()

            binding.buttonDeposit.text = getButtonText(paymentMethod)

            // For BALANCE the button shows whatever the reason, and for other types only when the
            // reason is TWO_FA_ACTIVATION_REQUIRED. For example, a BALANCE method blocked on that
            // reason shows the activate label, and its click calls the 2FA listener rather than
            // deposit.
            if (type == PaymentMethodType.BALANCE)
                binding.buttonDeposit.visible()
            else if (paymentMethod.notAvailableReason == PaymentMethodAvailabilityType.TWO_FA_ACTIVATION_REQUIRED.name)
                binding.buttonDeposit.visible()
            else
                binding.buttonDeposit.hide()
            binding.layoutArrowContainer.hide()
        }
    }

    /**
     * Uses the same reason test as the button's click handler, so the label always matches the
     * action taken.
     */
    fun getButtonText(paymentMethod: PaymentMethod): String {
        return if (paymentMethod.notAvailableReason == PaymentMethodAvailabilityType.TWO_FA_ACTIVATION_REQUIRED.name) {
            binding.buttonDeposit.context.getString(R.string.payment_method_twofa_activate_button)
        } else
            binding.buttonDeposit.context.getString(R.string.DEPOSIT)

    }
}
