/*
 * Keypad click handler that appends a decimal point to the end of the amount field's text.
 */
package com.quabevel.android.ui.balances

import android.view.View
import app.databinding.AmountInputBaseBinding

class KeypadDecimalListener(private val binding: AmountInputBaseBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.editTextPrice.append(".")
    }
}
