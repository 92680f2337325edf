/*
 * Confirms that two-factor authentication is on. Both the toolbar's navigation icon and the back
 * key start MainActivity on the settings tab instead of popping this screen. The support email
 * inside the bottom text is coloured sky blue and made tappable through PatternEditableBuilder. A
 * tap opens an email intent addressed to that email.
 */
package com.quabevel.android.ui.settings.activity.twoFa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.databinding.ActivitySuccessBaseBinding
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.MainPageTabs
import com.quabevel.android.ui.main.MainActivity
import com.quabevel.android.util.PatternEditableBuilder
import com.quabevel.android.util.extension.sendEmailIntent
import java.util.regex.Pattern

class TwoFaVerificationSuccessActivity : QuabevelBaseCalligraphyActivity<ActivitySuccessBaseBinding>() {
    override fun getLayoutId() = R.layout.activity_2fa_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.SETTINGS.index))
        }
        // The email string is compiled as a regular expression, so any regex characters in it,
        // such as '.', keep their pattern meaning when matching the text.
        PatternEditableBuilder()
                .addPattern(Pattern.compile(getString(R.string.support_email)), ContextCompat.getColor(this, R.color.sky_blue)) {
                    val mail = getString(R.string.support_email)
                    startActivity(sendEmailIntent(mail))
                }
                .into(binding.textViewBottomText)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back never just finishes this screen and always
        // opens the main settings tab instead.
        startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.SETTINGS.index))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TwoFaVerificationSuccessActivity::class.java)
        }
    }
}
