package com.quabevel.android.ui.buycoin.activity

import u.o.b

/**
 * Handles errors from the card-number chain by passing each one to v.a.a_2.c.
 */
object ThrowableLogger : b<Throwable> {
    override fun call(throwable: Throwable) {
        v.a.a_2.c(throwable)
    }
}
