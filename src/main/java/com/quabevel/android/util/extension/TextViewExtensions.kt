/*
 * TextView helpers: one shows a price through FNumber with settings picked by size, the other puts
 * a span over part of a string.
 */
package com.quabevel.android.util.extension

import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import com.quabevel.android.util.FNumber

fun TextView.setFormattedDisplayPrice(price: Double) {
    // Values below 1, such as 0.5, zero or negatives, take the first branch.
    text = if (price < 1)
        FNumber.create(price).addZeros(false).dC(4).toString()
    else
        FNumber.create(price).addZeros(true).dC(2).toString()
}

fun TextView.setSpannableText(fullText: String, spanText: String, span: Any) {
    val spannableString = SpannableString(fullText)
    // The span covers the first occurrence of spanText; if spanText is absent, no span is set.
    val start = fullText.indexOf(spanText)
    if (start < 0) {
        text = spannableString
        return
    }
    // For "Total: 5" and "5", start is 7 and end 8; the exclusive flags keep text inserted at
    // either edge outside the span.
    val end = start + spanText.length
    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannableString
}
