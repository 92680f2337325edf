/*
 * Parcelable enum of the main page tabs; each index equals its declaration position, 0 to 3.
 */
package com.quabevel.android.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class MainPageTabs(val index: Int): Parcelable {
    TRANSACTIONS(0),
    BALANCES(1),
    BUY_COIN(2),
    SETTINGS(3)
}
