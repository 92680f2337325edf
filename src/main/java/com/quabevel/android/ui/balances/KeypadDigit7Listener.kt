/*
 * Keypad click handler that appends the digit 7 to the end of the amount field.
 */
package com.quabevel.android.ui.balances

import android.view.View
import app.databinding.AmountInputBaseBinding

class KeypadDigit7Listener(private val binding: AmountInputBaseBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.editTextPrice.append("7")
    }
}
