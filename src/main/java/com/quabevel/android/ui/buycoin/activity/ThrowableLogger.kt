package com.quabevel.android.ui.buycoin.activity

import rx.functions.Action1
import timber.log.Timber

/**
 * Handles errors from the card-number chain by passing each one to Timber.e.
 */
object ThrowableLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Timber.e(throwable)
    }
}
