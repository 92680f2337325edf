/*
 * Keypad click handler that removes the last character of the amount field and does nothing when
 * the field is already empty.
 */
package com.quabevel.android.ui.balances

import android.view.View
import app.databinding.AmountInputBaseBinding

class KeypadBackspaceListener(private val binding: AmountInputBaseBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(binding.editTextPrice) {
            if (length() > 0) {
                setText(text.toString().substring(0, length() - 1))
            }
        }
    }
}
