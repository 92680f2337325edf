/*
 * Memo and destination-tag flags on a Cryptocurrency; a null currency counts as having neither.
 */
package com.quabevel.android.util.extension

import com.quabevel.android.model.init.Cryptocurrency

fun Cryptocurrency?.containMemo() = this?.hasMemo.orFalse()

fun Cryptocurrency?.containDTag() = this?.hasDTag.orFalse()

fun Cryptocurrency?.containDTagOrMemo() = this.containDTag() || this.containMemo()
