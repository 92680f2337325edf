package com.quabevel.android.ui.settings.activity.twoFa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.VerifyTwoFaBaseBinding
import app.settings.twofa.TwoFaPresenter
import app.settings.twofa.TwoFaView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse
import com.quabevel.android.util.QuabevelStringUtil
import com.quabevel.android.util.extension.disable
import com.quabevel.android.util.extension.enable
import i.i.a.c.a_2
import u.o.f_2
import u.v.b
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TwoFaVerificationActivity : QuabevelBaseCalligraphyActivity<VerifyTwoFaBaseBinding>(), TwoFaView {

    @Inject
    lateinit var presenter: TwoFaPresenter

    private val subscriptions = b()

    override fun getLayoutId() = R.layout.activity_2fa_verification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The button starts disabled and is enabled only once the code field holds text.
        disableVerifyButton()
        observeCodeInput()
        // A new code is requested on every onCreate, so recreating this screen or re-entering it
        // from the info screen generates again.
        presenter.generateTwoFa()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Copies whatever textViewManuelCode shows, which is empty until showGeneratedTwoFa has
        // filled it.
        binding.layoutCopyAction.setOnClickListener { QuabevelStringUtil.setClipboard(this, binding.textViewManuelCode.text.toString(), getString(R.string.qr_code_Copied)) }
        // The typed text is sent exactly as entered; only the empty case is blocked, by the
        // disabled button.
        binding.buttonVerify.setOnClickListener { presenter.enableTwoFa(binding.editText2FaCode.text.toString()) }
    }

    override fun showGeneratedTwoFa(response: GeneratedTwoFaResponse) {
        binding.apply {
            // A null totp is shown as empty text rather than "null".
            textViewManuelCode.text = response.totp ?: ""
            i.c.a.b.v(this@TwoFaVerificationActivity).k(response.qr).u0(imageViewQrCode)
        }
    }

    override fun onTwoFaEnabled() {
        startActivity(TwoFaVerificationSuccessActivity.createIntent(this@TwoFaVerificationActivity))
    }

    override fun onStop() {
        // The presenter is unsubscribed before the superclass stops the activity.
        presenter.unSubscribe()
        super.onStop()
    }

    override fun showError(restError: BaseResponse<*>) {
        // The error text and red background stay until a non-empty code is typed, which clears
        // them.
        binding.textView2FaError.text = restError.message
        binding.editText2FaCode.setBackgroundResource(R.drawable.bg_edit_text_error)
    }

    private fun disableVerifyButton() {
        binding.buttonVerify.disable()
    }

    private fun enableVerifyButton() {
        binding.buttonVerify.enable()
    }

    // Enables the verify button and clears the error state once a code has been typed
    @SuppressWarnings("CheckResult")
    private fun observeCodeInput() {
        subscriptions.b()
        subscriptions.a(a_2.a(binding.editText2FaCode)
                .m(f_2<i.i.a.c.b, Boolean> {
                    if (binding.editText2FaCode.text.toString().isNotEmpty()) {
                        binding.textView2FaError.text = ""
                        binding.editText2FaCode.setBackgroundResource(R.drawable.bg_edit_text)
                        this.enableVerifyButton()
                        true
                    } else {
                        this.disableVerifyButton()
                        false
                    }
                })
                .e(1, TimeUnit.SECONDS)
                .E())
    }


    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TwoFaVerificationActivity::class.java)
        }
    }

}
