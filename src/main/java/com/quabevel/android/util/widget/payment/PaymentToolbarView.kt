/*
 * Renders the header of a payment screen from an OrderSummary: the title, the coin amount and a
 * price line. Each public setter writes the title and coin amount first, then fills textViewPrice
 * from one pair of amount and currency fields: the order total, the total in the used currency, or
 * the credit-card settlement. Taps on the toolbar's navigation icon are forwarded to
 * onBackClickListener, which callers assign after construction.
 */
package com.quabevel.android.util.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quabevel.android.R
import app.databinding.CoinDetailBaseBinding
import com.quabevel.android.model.BalanceType
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.extension.orZero

class PaymentToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent with attachToRoot true adds the inflated layout as this view's
     * child.
     */
    private val binding = DataBindingUtil.inflate<CoinDetailBaseBinding>(
        LayoutInflater.from(context),
        R.layout.view_payment_toolbar,
        this,
        true,
    )

    var onBackClickListener: (() -> Unit)? = null

    init {
        binding.toolbar.setNavigationOnClickListener {
            // A tap does nothing while no listener is set.
            onBackClickListener?.invoke()
        }
    }

    private fun setCryptoCurrencyData(orderSummary: OrderSummary) {
        // A null coin code becomes an empty string, so the title formatter always receives a
        // String.
        val cryptoCurrency = orderSummary.cryptoCurrency.orEmpty()

        binding.textViewTitle.text = this.context.getString(
            R.string.buy_coin_title_formatter,
            cryptoCurrency
        )
        binding.textViewCoinAmount.text = "${orderSummary.cryptoCurrencyAmount} ${cryptoCurrency}"
    }

    fun setCreditCardData(orderSummary: OrderSummary) {
        setCryptoCurrencyData(orderSummary)
        setCreditCardPrice(orderSummary)
    }

    fun setBalanceData(orderSummary: OrderSummary) {
        setCryptoCurrencyData(orderSummary)
        setBalancePrice(orderSummary)
    }

    fun setData(orderSummary: OrderSummary) {
        setCryptoCurrencyData(orderSummary)
        setPrice(orderSummary)
    }

    fun setPrice(orderSummary: OrderSummary) {
        val balanceType = BalanceType.getType(orderSummary.currency.orEmpty())
        // The currency code, or an empty string when it is null, picks the symbol that is
        // prepended to the amount formatted with 2 as the second argument.
        binding.textViewPrice.text = balanceType.symbol + FNumber.getFormattedPriceWithoutZero(
            orderSummary.totalAmount.orZero(),
            2
        )
    }

    private fun setBalancePrice(orderSummary: OrderSummary) {
        val balanceType = BalanceType.getType(orderSummary.usedCurrency.orEmpty())
        binding.textViewPrice.text = balanceType.symbol + FNumber.getFormattedPriceWithoutZero(
            orderSummary.totalAmountInUsedCurrency.orZero(),
            2
        )
    }

    private fun setCreditCardPrice(orderSummary: OrderSummary) {
        // Settlement fields are shown only when settlementCurrency is non-empty; otherwise the
        // order total and currency are shown, printed raw without a symbol.
        if (orderSummary.settlementCurrency.isNullOrEmpty()) {
            binding.textViewPrice.text =
                "${orderSummary.totalAmount.orZero()} ${orderSummary.currency}"
        } else {
            binding.textViewPrice.text =
                "${orderSummary.settlementAmount.orZero()} ${orderSummary.settlementCurrency}"
        }
    }
}
