/*
 * Brings up the soft keyboard for a given field of an activity.
 */
package com.quabevel.android.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {

    @JvmStatic
    fun showKeyboard(activity: Activity, editText: EditText) {
        // Focus comes first, since the input method serves the focused view. SHOW_IMPLICIT makes
        // the request a hint the system may decline.
        editText.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
