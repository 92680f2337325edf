/*
 * Introduces the two-factor setup in three steps, shown in the title, subtitle and description
 * views. Each view gets its full step message from a string resource. A second resource string and
 * a fresh cool_grey ForegroundColorSpan are passed along to setSpannableText. The action button
 * opens TwoFaVerificationActivity, and the toolbar's navigation icon behaves like the back key.
 */
package com.quabevel.android.ui.settings.activity.twoFa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.databinding.ButtonToolbarBaseBinding
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.util.extension.setSpannableText

class TwoFaVerificationInfoActivity : QuabevelBaseCalligraphyActivity<ButtonToolbarBaseBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_2fa_verification_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            textViewTitle.setSpannableText(getString(R.string.twofa_step1_message), getString(R.string.twofa_step1_span_message), ForegroundColorSpan(ContextCompat.getColor(this@TwoFaVerificationInfoActivity, R.color.cool_grey)))
            textViewSubTitle.setSpannableText(getString(R.string.twofa_step2_message),getString(R.string.twofa_step2_span_message), ForegroundColorSpan(ContextCompat.getColor(this@TwoFaVerificationInfoActivity, R.color.cool_grey)))
            textViewDescription.setSpannableText(getString(R.string.twofa_step3_message),getString(R.string.twofa_step3_span_message), ForegroundColorSpan(ContextCompat.getColor(this@TwoFaVerificationInfoActivity, R.color.cool_grey)))
            // This screen is not finished, so backing out of verification returns here.
            buttonAction.setOnClickListener { startActivity(TwoFaVerificationActivity.createIntent(this@TwoFaVerificationInfoActivity)) }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TwoFaVerificationInfoActivity::class.java)
        }
    }
}
