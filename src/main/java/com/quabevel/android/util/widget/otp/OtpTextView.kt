/*
 * Wraps one numeric EditText, capped at six characters, inside a FrameLayout. A text watcher
 * notifies the listener after every edit and also passes the full text whenever it is exactly six
 * characters long. The listener may be set at any time; edits made before it is set report to no
 * one.
 */
package com.quabevel.android.util.widget.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * Numeric entry for a one-time code of 6 digits; reports each change and the completed code.
 */
class OtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val length = 6
    private var otpListener: OTPListener? = null
    private val editText = AppCompatEditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter rejects input past six characters, so the text never gets longer than
        // length.
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /**
     * Null when the EditText holds no Editable.
     */
    val otp: String?
        get() = editText.text?.toString()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                otpListener?.onInteractionListener()
                // Fires again on every later edit that leaves six characters, for example
                // replacing one digit.
                if (s.length == length) otpListener?.onOTPComplete(s.toString())
            }
        })
    }

    fun setOtpListener(listener: OTPListener) {
        otpListener = listener
    }

    fun requestFocusOTP() {
        editText.requestFocus()
    }
}
