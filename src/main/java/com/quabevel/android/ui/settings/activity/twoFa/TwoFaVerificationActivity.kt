/*
 * Lets the user turn on two-factor authentication. On creation it asks the presenter for a
 * generated secret and shows the returned manual code and QR image. The verify button stays
 * disabled while the code field is empty. Tapping it sends the typed code to the presenter, which
 * answers with onTwoFaEnabled or showError. Presenter teardown runs on every stop, while the text
 * watcher lives until onDestroy.
 */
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
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TwoFaVerificationActivity : QuabevelBaseCalligraphyActivity<VerifyTwoFaBaseBinding>(), TwoFaView {

    @Inject
    lateinit var presenter: TwoFaPresenter

    private val subscriptions = CompositeSubscription()

    override fun getLayoutId() = R.layout.activity_2fa_verification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        disableVerifyButton()
        observeCodeInput()
        presenter.generateTwoFa()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Copies whatever code is currently shown, which is empty until the generated response
        // arrives or when its totp was null.
        binding.layoutCopyAction.setOnClickListener { QuabevelStringUtil.setClipboard(this, binding.textViewManuelCode.text.toString(), getString(R.string.qr_code_Copied)) }
        // The raw field text is sent untrimmed, and the watcher only enables this button once that
        // text is non-empty.
        binding.buttonVerify.setOnClickListener { presenter.enableTwoFa(binding.editText2FaCode.text.toString()) }
    }

    override fun showGeneratedTwoFa(response: GeneratedTwoFaResponse) {
        binding.apply {
            textViewManuelCode.text = response.totp ?: ""
            // Glide ties the QR image load to this activity's lifecycle.
            com.bumptech.glide.Glide.with(this@TwoFaVerificationActivity).load(response.qr).into(imageViewQrCode)
        }
    }

    override fun onTwoFaEnabled() {
        // This screen is not finished here, so it stays below the success screen.
        startActivity(TwoFaVerificationSuccessActivity.createIntent(this@TwoFaVerificationActivity))
    }

    override fun onDestroy() {
        // clear unsubscribes the text watcher but leaves the composite usable for later adds.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onStop() {
        presenter.unSubscribe()
        super.onStop()
    }

    override fun showError(restError: BaseResponse<*>) {
        binding.textView2FaError.text = restError.message
        // Both the message and the red background are reset by the watcher on the next non-empty
        // change.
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
        // Clearing first keeps a repeat call from stacking a second watcher on the same field.
        subscriptions.clear()
        subscriptions.add(RxTextView.textChangeEvents(binding.editText2FaCode)
                .filter(Func1<TextViewTextChangeEvent, Boolean> {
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
                .delay(1, TimeUnit.SECONDS)
                .subscribe())
    }


    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TwoFaVerificationActivity::class.java)
        }
    }

}
