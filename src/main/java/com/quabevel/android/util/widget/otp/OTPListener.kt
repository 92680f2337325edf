package com.quabevel.android.util.widget.otp

interface OTPListener {
    /**
     * Called on every change of the entered code.
     */
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
