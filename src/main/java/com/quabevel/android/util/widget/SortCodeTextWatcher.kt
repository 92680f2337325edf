/*
 * Formats sort codes while the user types. beforeTextChanged and onTextChanged only set flags, and
 * afterTextChanged reads them to insert a dash after each pair of digits. When a dash is deleted,
 * the digit before it is also removed.
 */
package com.quabevel.android.util.widget

import android.text.Editable
import android.text.TextWatcher

class SortCodeTextWatcher(private val view: SortCodeView) : TextWatcher {
    var mAdding = false
    var mRemovedDash = false

    override fun afterTextChanged(s: Editable) {
        if (mAdding) {
            val texts = s.toString().split("\\-".toRegex()).toTypedArray()
            // For example, "12-34" has a last segment of length 2 and does not end in '-', so it
            // becomes "12-34-".
            if (texts[texts.size - 1].length == 2 && s[s.length - 1] != '-') {
                s.append('-')
            }
        } else if (mRemovedDash) {
            // The watcher is detached during the extra delete so that this edit does not run the
            // callbacks and reset the flags.
            view.removeTextChangedListener(this)
            if (s.isNotEmpty()) s.delete(s.length - 1, s.length)
            mRemovedDash = false
            view.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, changedBy: Int) {
        // count > changedBy means characters were removed, and s[start] is the first removed
        // character.
        if (count > changedBy && s.isNotEmpty() && s[start] == '-') {
            mRemovedDash = true
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, added: Int) {
        mAdding = added > before
    }
}
