/*
 * Lets through only card-number text that has at least 15 characters once spaces are removed.
 */
package com.quabevel.android.ui.buycoin.activity

import com.quabevel.android.util.extension.removeAllSpaces

import rx.functions.Func1

object CardNumberLengthCheck : Func1<CharSequence, Boolean> {

    override fun call(sequence: CharSequence): Boolean =
        sequence.toString().removeAllSpaces().length >= 15
}
