/*
 * Pays for a coin order from one of the user's balances, using the payment method and balance list
 * passed in the intent extras. onCreate starts a device fingerprint computation and a fraud
 * profiling session, attaches the screen to SubmitPaymentPresenter, fills the balance list and
 * asks the presenter for the default currency's balance. The presenter answers through the
 * SubmitPaymentView callbacks, which refresh the summary and fees or open the Sow, failure or
 * success screens. Tapping pay, after an optional two-factor check, ends profiling, and the
 * profiler listener's success callback builds and submits the SubmitPaymentRequest. On stop, an
 * order with no submit response is recorded as a drop-off.
 */
package com.quabevel.android.ui.buycoin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.PaymentMethodBaseBinding
import i.k.a.f.b.g.d.submit.SubmitPaymentPresenter
import i.k.a.f.b.g.d.submit.SubmitPaymentView
import app.payment.list.PaymentBalanceAdapter
import app.fraud.profiler.Profiler
import app.fraud.profiler.ProfilerOptions
import com.daredevil.library.Listener
import com.daredevil.library.ProfilerException
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.balances.TwoFaVerifyType
import com.quabevel.android.model.buycoin.PaymentMethodType
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.response.BrowserInfo
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.PaymentBalanceItem
import com.quabevel.android.model.buycoin.response.PaymentMethod
import com.quabevel.android.model.buycoin.response.SelectBalanceResponse
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.buycoin.response.UseBalanceResponse
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity
import com.quabevel.android.util.FNumber
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.deviceHeight
import com.quabevel.android.util.extension.deviceWidth
import com.quabevel.android.util.extension.enable
import com.quabevel.android.util.extension.executeAsyncTask
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager
import device.info.fingerprint.seon.SeonFactory
import io.seon.androidsdk.exception.SeonException
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class PayWithBalanceActivity : QuabevelBaseCalligraphyActivity<PaymentMethodBaseBinding>(), SubmitPaymentView {

    @Inject
    lateinit var balancesAdapter: PaymentBalanceAdapter

    @Inject
    lateinit var presenter: SubmitPaymentPresenter

    /**
     * Seeded from the balance response extra and replaced on each onBalanceLoaded that carries a
     * summary; the success screen and the drop-off record both read it.
     */
    private var orderSummary: OrderSummary? = null

    private var selectBalanceResponse: SelectBalanceResponse? = null

    /**
     * Stays null until the presenter reports a submitted payment; onStop uses that to decide
     * whether to record a drop-off.
     */
    private var submitPaymentResponse: SubmitPaymentResponse? = null

    private var paymentMethod: PaymentMethod? = null

    /**
     * Filled in the background by initSeonFingerprint; it stays null if computing throws or has
     * not finished when the payment is submitted.
     */
    private var deviceFingerprint: String? = null

    /**
     * Backing list for the adapter, replaced as a whole by showBalanceItems; the click handler
     * builds its new list from it.
     */
    private val balanceItems = mutableListOf<PaymentBalanceItem>()

    /**
     * Random per activity instance and handed to the fingerprint SDK as its request id.
     */
    private val requestId: String = UUID.randomUUID().toString()

    @Inject
    lateinit var deviceId: String

    override fun getLayoutId() = R.layout.activity_pay_with_balance

    companion object IntentBuilder {
        /**
         * The extra keys must match the getParcelable keys read in onCreate.
         */
        fun createIntent(
            context: Context,
            paymentMethod: PaymentMethod,
            selectBalanceResponse: SelectBalanceResponse
        ): Intent {
            return Intent(context, PayWithBalanceActivity::class.java)
                .putExtra("EXTRA_BALANCE_RESPONSE", selectBalanceResponse)
                .putExtra("EXTRA_PAYMENT_METHOD", paymentMethod)
        }
    }

    override fun onBalanceLoaded(data: UseBalanceResponse) {
        // A response without an order summary changes nothing, so the previous fees stay on
        // screen.
        data.orderSummary?.let {
            orderSummary = it
            showBalanceSummary(it)

            showOrderFees(it)
        }
    }

    override fun onSowError() {
        startActivity(SowActivity.createIntent(this))
    }

    override fun onSubmitError() {
        startActivity(PaymentFailedActivity.newIntent(this))
    }

    override fun onPaymentSubmitted(data: SubmitPaymentResponse) {
        submitPaymentResponse = data
        // The response is stored either way, but the success screen opens only when both values
        // are present.
        if (orderSummary != null && paymentMethod != null) {
            startActivity(PaymentSuccessActivity.createIntent(this, orderSummary!!, paymentMethod!!))
        }
    }

    override fun dismissProgress() = runOnUiThread { DialogUtil.hideProgressDialog() }

    override fun showProgress() {
        runOnUiThread {
            DialogUtil.showDialog(this)
        }
    }

    private fun showOrderFees(orderSummary: OrderSummary) {
        paymentMethod?.let {
            // The payment fee comes from the method while the currency label comes from the order
            // summary; a null fee is shown as 0 via orZero.
            binding.feeAmountText.text = "+${FNumber.getFormattedPriceWithoutZero(it.feeAmount.orZero())} ${orderSummary.usedCurrency
                .orEmpty()}"

            binding.withdrawFeeText.text = "+${FNumber.getFormattedPriceWithoutZero(orderSummary.withdrawFee.orZero())} ${orderSummary.usedCurrency
                .orEmpty()}"

            // A null withdraw fee becomes 0.0 through orZero, so the withdrawal row is hidden for
            // both null and zero.
            if (orderSummary.withdrawFee.orZero() == 0.0) {
                binding.withdrawalFeeGroup.hide()
            } else {
                binding.withdrawalFeeGroup.visible()
            }
        }
    }

    private fun showPaymentMethod(paymentMethod: PaymentMethod) {
        with(binding) {
            balanceImage.setImageResource(PaymentMethodType.BALANCE.iconRes)
            paymentMethodTitle.text = paymentMethod.title.orEmpty()
            // The percent sign is placed before the formatted rate, followed by the fee title.
            commissionText.text = "%${FNumber.getFormattedPriceWithoutZero(paymentMethod.feeRate.orZero())} ${paymentMethod.feeTitle
                .orEmpty()}"
        }
    }

    private fun setupViews() {
        with(binding) {
            stateLayout.showContent()
            paymentToolbar.onBackClickListener = { onBackPressed() }

            recyclerView.adapter = balancesAdapter
            // A tap marks only the tapped currency as default, redraws the list and reloads that
            // currency's balance.
            balancesAdapter.setItemClickListener { currency ->
                val items = mutableListOf<PaymentBalanceItem>()
                balanceItems.forEach {
                    items.add(
                        it.copy(
                            isDefault = it.currency == currency.currency
                        )
                    )
                }
                showBalanceItems(items)

                presenter.loadBalance(currency.currency.orEmpty())
            }

            // Null isDefault flags become false; with several defaults, all stay marked but only
            // the last is loaded, and with none, loadBalance gets an empty currency.
            selectBalanceResponse?.balances?.let {
                var defaultItem: PaymentBalanceItem? = null
                val items = mutableListOf<PaymentBalanceItem>()
                it.forEach { paymentBalanceItem ->
                    if (paymentBalanceItem.isDefault.orFalse()) {
                        defaultItem = paymentBalanceItem
                        items.add(
                            paymentBalanceItem.copy(
                                isDefault = true
                            )
                        )
                    } else {
                        items.add(
                            paymentBalanceItem.copy(
                                isDefault = false
                            )
                        )
                    }
                }
                showBalanceItems(items)

                presenter.loadBalance(defaultItem?.currency.orEmpty())
            }

            makePaymentButton.setOnClickListener {
                paymentMethod?.let {
                    // The two-factor path submits later from onActivityResult, which checks the
                    // same request code 123.
                    if (it.is2fVerificationRequired.orFalse()) {
                        VerifyTwoFaCodeActivity.intentFactory.createIntent(this@PayWithBalanceActivity, TwoFaVerifyType.PAYMENT)
                            .also { intent ->
                                val requestCode = 123
                                startActivityForResult(intent, requestCode)
                            }
                    } else {
                        finishProfilingAndSubmit()
                    }
                }
            }
        }
    }

    private fun showBalanceSummary(orderSummary: OrderSummary?) {
        orderSummary?.let {
            binding.paymentToolbar.setBalanceData(it)
        }
    }

    private fun showBalanceItems(items: List<PaymentBalanceItem>) {
        // The list is cleared and refilled in place, so the adapter receives the same list
        // instance each time; the pay button is enabled once any list is shown.
        balanceItems.clear()
        balanceItems.addAll(items)
        balancesAdapter.submitList(balanceItems)
        binding.makePaymentButton.enable()
    }

    /**
     * Only RESULT_OK with request code 123 continues to submission; a cancelled verification
     * leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two-factor verification passed
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 123
        ) {
            finishProfilingAndSubmit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fingerprinting and profiling start before the presenter is attached and before any
        // balance is loaded.
        initSeonFingerprint()

        startNethoneProfiler()

        presenter.attachView(this)

        // Without extras, setupViews never runs, so the pay button gets no click listener.
        intent.extras?.let {
            selectBalanceResponse = it.getParcelable("EXTRA_BALANCE_RESPONSE")
            paymentMethod = it.getParcelable("EXTRA_PAYMENT_METHOD")

            orderSummary = selectBalanceResponse?.orderSummary

            paymentMethod?.let {
                showPaymentMethod(it)
            }

            setupViews()
        }
    }

    private fun startNethoneProfiler() {
        try {
            Profiler.setListener(nethoneListener)
            Profiler.begin(ProfilerOptions())
        } catch (e: ProfilerException) {
            Timber.e("Nethone Profiler begin failed: $e")
        }
    }

    /**
     * The listener is removed while paused; finishProfilingAndSubmit sets it again before ending
     * the session.
     */
    override fun onPause() {
        try {
            Profiler.unsetListener()
        } catch (e: ProfilerException) {
            Timber.e("Profiler.unsetListener failed: $e")
        }
        super.onPause()
    }

    private val nethoneListener = object : Listener {
        override fun onBegin(attempt: String) {
            Timber.d("Nethone Profile listener onBegin: $attempt")
        }

        // The attempt string from the profiler becomes the attemptReference of the submitted
        // request.
        override fun onSuccess(attempt: String) {
            Timber.i("Nethone Profile listener onSuccess : $attempt")
            submitPayment(attempt)
        }

        // Error and cancel do not submit; they only dismiss the progress dialog shown by
        // finishProfilingAndSubmit.
        override fun onError(attempt: String, message: String) {
            dismissProgress()
            showShortMessage(message)
        }

        override fun onCancel() {
            Timber.e("Nethone Profile listener onCancel")
            dismissProgress()
        }
    }

    private fun submitPayment(id: String) {
        dismissProgress()

        val height = deviceHeight.toString()

        val width = deviceWidth.toString()

        // Example: a +05:30 offset is 19800 seconds, and toHours truncates it to 5, so screenTZ is
        // "5"; -03:30 gives "-3".
        val offset = ZonedDateTime.now().offset

        val timeZoneOffset = Duration.ofSeconds(offset.totalSeconds.toLong())
            .toHours()
            .toString()

        val browserInfo = BrowserInfo(
            language = "en",
            screenHeight = height,
            screenTZ = timeZoneOffset,
            screenWidth = width
        )

        // profilingReference is the injected device id, while fingerprint may still be null if
        // computing failed or has not finished.
        val form = SubmitPaymentRequest(
            browserInfo = browserInfo,
            profilingReference = deviceId,
            fingerprint = deviceFingerprint,
            attemptReference = id
        )

        presenter.submitPayment(form)
    }

    override fun onStop() {
        // The lateinit check avoids an exception if the presenter was never injected.
        if (::presenter.isInitialized) {
            presenter.unSubscribe()
        }
        super.onStop()

        // Every stop before a success response records the drop-off with the total amount,
        // including stops caused by opening the two-factor or failure screens.
        orderSummary?.let {
            if (submitPaymentResponse == null) {
                FirebaseUserPropertyManager.setIsDropOff(this, it.totalAmount.toString())
            }
        }
    }

    /**
     * The progress dialog shown here is dismissed by the listener's callbacks or in submitPayment.
     */
    private fun finishProfilingAndSubmit() {
        try {
            showProgress()
            // The payment is submitted from nethoneListener once profiling ends
            Profiler.setListener(nethoneListener)
            Profiler.end()
        } catch (e: ProfilerException) {
            Timber.e("Profiler.unsetListener failed: $e")
            // If ending the profiler throws, the payment is still submitted, with an empty attempt
            // reference.
            submitPayment("")
        }
    }

    private fun initSeonFingerprint() {
        val seon = SeonFactory.create()
        seon.initialize(applicationContext)
        seon.setRequestId(requestId)
        seon.setLoggingEnabled(false)
        // The first and last lambdas show and hide the progress dialog around the fingerprint
        // computation in the middle one.
        lifecycleScope.executeAsyncTask(
            {
                showProgress()
            }, {
                try {
                    // Both handlers only print the stack trace, leaving deviceFingerprint null.
                    deviceFingerprint = seon.computeFingerprint()
                } catch (e: SeonException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                dismissProgress()
            }
        )
    }
}
