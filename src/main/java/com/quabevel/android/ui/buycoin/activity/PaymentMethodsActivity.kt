/*
 * Lets the user choose a payment method for a coin order and, after a passcode check, opens the
 * matching pay screen. onCreate attaches the presenter, wires the adapter's listeners and asks for
 * payment info; onPaymentInfoLoaded fills the list. Tapping an item stores the method and its type
 * and asks the presenter to load that type. The presenter answers through onCreditCardLoaded or
 * onBalanceLoaded, and each of these starts the passcode check. A successful check returns through
 * onActivityResult, which reads the stored method, type, response and order summary.
 */
package com.quabevel.android.ui.buycoin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.PaymentListBaseBinding
import app.payment.list.PaymentMethodAdapter
import app.buycoin.payment.PaymentPresenter
import app.buycoin.payment.PaymentView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.MainPageTabs
import com.quabevel.android.model.buycoin.PaymentMethodType
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.PaymentInfoResponse
import com.quabevel.android.model.buycoin.response.PaymentMethod
import com.quabevel.android.model.buycoin.response.SelectBalanceResponse
import com.quabevel.android.model.buycoin.response.SelectCreditCardResponse
import com.quabevel.android.ui.main.MainActivity
import com.quabevel.android.ui.passcode.CheckPasscodeActivity
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity
import com.quabevel.android.util.recyclerview.SpacingItemDecoration
import com.quabevel.android.util.tracking.TrackingManager
import javax.inject.Inject

class PaymentMethodsActivity : QuabevelBaseCalligraphyActivity<PaymentListBaseBinding>(), PaymentView {
    companion object {
        /**
         * Key that createIntent uses to store the order summary; onCreate reads it back only to
         * fill the toolbar.
         */
        private val EXTRAS_ORDER_SUMMARY = "EXTRAS_ORDER_SUMMARY"
        fun createIntent(context: Context, orderSummary: OrderSummary): Intent {
            val intent = Intent(context, PaymentMethodsActivity::class.java)
            intent.putExtra(EXTRAS_ORDER_SUMMARY, orderSummary)
            return intent
        }
    }

    @Inject
    lateinit var presenter: PaymentPresenter

    @Inject
    lateinit var paymentMethodsAdapter: PaymentMethodAdapter

    /**
     * Set from the loaded payment info and replaced by any summary in a later card or balance
     * response, so tracking uses the newest one.
     */
    private var orderSummary: OrderSummary? = null
    private var creditCardResponse: SelectCreditCardResponse? = null
    private var selectBalanceResponse: SelectBalanceResponse? = null
    private var paymentMethod: PaymentMethod? = null
    /**
     * Stays credit card until an item click sets it from the method's type string.
     */
    private var paymentMethodType: PaymentMethodType = PaymentMethodType.CREDIT_CARD

    override fun getLayoutId() = R.layout.activity_payment_methods

    override fun onPaymentInfoLoaded(response: PaymentInfoResponse) {
        response.orderSummary?.let {
            orderSummary = it
            paymentMethodsAdapter.setOrderSummary(it)
            // When the response has no method list, the summary is still stored but the adapter
            // keeps its current list.
            val paymentMethods = response.paymentMethods ?: return@let
            // Only show payment methods with a known type
            paymentMethods
                    .filter { method -> PaymentMethodType.contains(method.paymentMethod ?: "") }
                    .let { paymentMethodsAdapter.submitList(it) }
        }
    }

    override fun dismissProgress() {
        binding.stateLayout.hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that arrives before a method was clicked or a summary was loaded is ignored.
        val selectedMethod = paymentMethod ?: return
        val order = orderSummary ?: return
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Tracking runs only when the presenter returns a profile summary.
            presenter.getProfileSummary()
                    ?.let { TrackingManager.trackEnteredPinCodeForPayment(this, it, order) }
            // The type picks which stored response to use; if that response is null, or the type
            // is neither balance nor card, no screen opens.
            when (paymentMethodType) {
                PaymentMethodType.BALANCE -> selectBalanceResponse?.let {
                    startActivity(PayWithBalanceActivity.createIntent(this, selectedMethod, it))
                }
                PaymentMethodType.CREDIT_CARD -> creditCardResponse?.let {
                    startActivity(PayWithCreditCardActivity.createIntent(this, selectedMethod, it))
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter.attachView(this)

        intent.extras?.getParcelable<OrderSummary>(EXTRAS_ORDER_SUMMARY)?.let { binding.paymentToolbar.setData(it) }
        binding.paymentToolbar.onBackClickListener = { onBackPressed() }

        binding.recyclerView.apply {
            addItemDecoration(SpacingItemDecoration(this@PaymentMethodsActivity, SpacingItemDecoration.VERTICAL, R.dimen.margin_10dp, true))
            adapter = paymentMethodsAdapter
        }
        paymentMethodsAdapter.apply {
            setItemClickListener { method ->
                paymentMethod = method
                // A method with no type string is looked up as an empty string.
                paymentMethodType = PaymentMethodType.getType(method.paymentMethod ?: "")
                presenter.loadPaymentMethod(paymentMethodType)
            }
            setDepositListener {
                startActivity(MainActivity.newIntentWithIndex(this@PaymentMethodsActivity, MainPageTabs.BALANCES.index))
            }
            setTwoFaActivationListener { startActivity(TwoFaVerificationInfoActivity.createIntent(this@PaymentMethodsActivity)) }
        }
        // Runs after the adapter and its listeners are set, so the loaded list lands in a wired
        // adapter.
        presenter.fetchPaymentInfo()
    }

    override fun onStop() {
        // Because the presenter is a lateinit injected field, this guard avoids an
        // uninitialized-property exception if onStop runs before injection.
        if (this::presenter.isInitialized) {
            presenter.unSubscribe()
        }
        super.onStop()
    }

    override fun onCreditCardLoaded(data: SelectCreditCardResponse) {
        // Kept for onActivityResult, which passes it to the credit card pay screen once the
        // passcode check succeeds.
        creditCardResponse = data
        data.orderSummary?.let { orderSummary = it }
        startPasscodeCheck()
    }

    override fun showProgress() {
        binding.stateLayout.showLoading()
    }

    // The result comes back in onActivityResult with request code 111
    private fun startPasscodeCheck() {
        startActivityForResult(CheckPasscodeActivity.createIntent(this),
                111)
    }

    override fun onBalanceLoaded(data: SelectBalanceResponse) {
        // Kept for onActivityResult, which passes it to the balance pay screen once the passcode
        // check succeeds.
        selectBalanceResponse = data
        data.orderSummary?.let { orderSummary = it }
        startPasscodeCheck()
    }
}
