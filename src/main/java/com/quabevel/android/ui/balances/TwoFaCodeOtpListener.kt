/*
 * Passes OTP view events on to the two-factor verification screen. Any interaction that leaves
 * fewer than six characters disables the verify button, and a completed code is stored on the
 * activity before the button is enabled.
 */
package com.quabevel.android.ui.balances

import app.databinding.OtpVerifyBaseBinding
import com.quabevel.android.util.widget.otp.OTPListener

class TwoFaCodeOtpListener(private val binding: OtpVerifyBaseBinding,
                           private val activity: VerifyTwoFaCodeActivity) : OTPListener {
    override fun onInteractionListener() {
        val otp = binding.otpView.otp
        // A null OTP leaves the button state as it was.
        if (otp != null && otp.length < 6) {
            VerifyTwoFaCodeActivity.disableVerifyButtonFromOtp(activity)
        }
    }

    override fun onOTPComplete(otp: String) {
        // The code is stored before the button is enabled, so the first tap already submits the
        // completed code.
        VerifyTwoFaCodeActivity.setOtpCode(activity, otp)
        VerifyTwoFaCodeActivity.enableVerifyButtonFromOtp(activity)
    }
}
