/*
 * An EditText for sort codes that accepts only digits and dashes. Every constructor attaches a
 * SortCodeTextWatcher, which formats the text while the user types. getValueForServer strips the
 * dashes back out, and setSortCode builds dashed text from plain digits.
 */
package com.quabevel.android.util.widget

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class SortCodeView : AppCompatEditText {

    constructor(context: Context) : super(context) {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789-")
        addTextChangedListener(SortCodeTextWatcher(this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789-")
        addTextChangedListener(SortCodeTextWatcher(this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789-")
        addTextChangedListener(SortCodeTextWatcher(this))
    }

    /**
     * Null text gives ""; for example, "12-34-56" becomes "123456".
     */
    fun getValueForServer() = this.text?.replace("-".toRegex(), "") ?: ""

    fun setSortCode(sortCodeWithoutDashes: String) {
        var sortCodeWithDashes = ""
        sortCodeWithoutDashes.forEachIndexed { index, letter ->
            sortCodeWithDashes += letter.toString()
            // A dash follows each odd index, so "123456" becomes "12-34-56-" with a trailing dash.
            if (index % 2 == 1 && index != 0) sortCodeWithDashes += "-"
        }

        this.setText(sortCodeWithDashes)
    }

}
