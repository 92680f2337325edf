/*
 * Collects a two-factor code and submits it through the presenter, depending on the verify type
 * read from the launching intent. A withdrawal re-sends the stored request with the code attached,
 * and a payment sends the code by itself. The intent factory writes the type and the optional
 * request extras, and onCreate reads them back. bindListeners wires the OTP view, whose listener
 * stores the code and toggles the verify button through the companion helpers. A successful
 * withdrawal opens the success screen, while an accepted code returns RESULT_OK and closes this
 * screen.
 */
package com.quabevel.android.ui.balances

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.OtpVerifyBaseBinding
import i.k.a.f.balances.ui.CreateWithdrawPresenter
import i.k.a.f.balances.ui.CreateWithdrawView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseActivity
import com.quabevel.android.model.balances.TwoFaVerifyType
import com.quabevel.android.model.balances.request.CreateWithdrawRequest
import com.quabevel.android.model.balances.response.CreateWithdrawResponse
import com.quabevel.android.util.extension.disable
import com.quabevel.android.util.extension.enable

class VerifyTwoFaCodeActivity : QuabevelBaseActivity<OtpVerifyBaseBinding>(), CreateWithdrawView {

    /**
     * This must be assigned before onCreate runs, because onCreate calls attachView on it first.
     */
    lateinit var presenter: CreateWithdrawPresenter

    var withdrawRequest: CreateWithdrawRequest? = null
    var otpCode: String? = null

    var verifyType: TwoFaVerifyType = TwoFaVerifyType.WITHDRAW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The button stays disabled until the OTP listener reports a complete code.
        disableVerifyButton()
        // Without extras no listeners are bound, so the button stays disabled and the type stays
        // WITHDRAW.
        intent.extras?.let {
            // Both intent factory methods put this extra, which the cast relies on.
            verifyType = it.getSerializable("EXTRA_VERIFY_TYPE") as TwoFaVerifyType
            withdrawRequest = it.getParcelable("EXTRA_REQUEST")
            bindListeners()
        }
    }

    private fun disableVerifyButton() {
        binding.buttonVerify.disable()
    }

    private fun enableVerifyButton() {
        binding.buttonVerify.enable()
    }

    override fun getLayoutId(): Int = R.layout.activity_verify_2fa_code

    override fun onStop() {
        presenter.unSubscribe()
        super.onStop()
    }

    private fun submitVerification() {
        when (verifyType) {
            TwoFaVerifyType.WITHDRAW -> {
                val request = withdrawRequest
                if (request != null) {
                    // A null code is sent as an empty string, and when there is no request a tap
                    // does nothing.
                    presenter.createWithdraw(request.copy(twoFaCode = otpCode ?: ""))
                }
            }
            TwoFaVerifyType.PAYMENT -> {
                presenter.applyCode(otpCode ?: "")
            }
            else -> {
            }
        }
    }

    private fun bindListeners() {
        with(binding) {
            otpView.requestFocusOTP()
            toolbar.setNavigationOnClickListener { onBackPressed() }
            buttonVerify.setOnClickListener { submitVerification() }
            otpView.setOtpListener(TwoFaCodeOtpListener(this, this@VerifyTwoFaCodeActivity))
        }
    }

    override fun showWithdrawResult(response: CreateWithdrawResponse) {
        startActivity(WithdrawSuccessActivity.createIntent(this, response))
    }

    override fun showCodeAccepted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun enableVerifyButtonFromOtp(activity: VerifyTwoFaCodeActivity) {
            activity.enableVerifyButton()
        }

        fun disableVerifyButtonFromOtp(activity: VerifyTwoFaCodeActivity) {
            activity.disableVerifyButton()
        }

        fun setOtpCode(activity: VerifyTwoFaCodeActivity, otp: String) {
            activity.otpCode = otp
        }

        val intentFactory = VerifyTwoFaCodeIntents()
    }

    class VerifyTwoFaCodeIntents {
        fun createIntent(context: Context, verifyType: TwoFaVerifyType): Intent {
            val intent = Intent(context, VerifyTwoFaCodeActivity::class.java)
            intent.putExtra("EXTRA_VERIFY_TYPE", verifyType)
            return intent
        }

        fun createIntentWithRequest(context: Context, request: CreateWithdrawRequest): Intent {
            val intent = Intent(context, VerifyTwoFaCodeActivity::class.java)
            intent.putExtra("EXTRA_REQUEST", request)
            // The type is always WITHDRAW, so onCreate takes the branch that submits this request.
            intent.putExtra("EXTRA_VERIFY_TYPE", TwoFaVerifyType.WITHDRAW)
            return intent
        }
    }
}
