/*
 * Balance statuses, each pairing a display label with a colored circle drawable; parsing matches
 * the label, not the enum name.
 */
package com.quabevel.android.model.balances

import androidx.annotation.DrawableRes

import com.quabevel.android.R

enum class BalanceStatusType(val statusName: String, @DrawableRes val statusIconRes: Int) {
    IN_PROGRESS("In progress", R.drawable.shape_yellow_circle),
    COMPLETED("Completed", R.drawable.shape_dark_mint_two_circle),
    REJECTED("Rejected", R.drawable.shape_pink_circle),
    PROCESSING("Processing", R.drawable.shape_yellow_circle);

    companion object {
        @JvmStatic
        fun getType(statusName: String): BalanceStatusType {
            // Matches statusName, so "IN_PROGRESS" or unknown input falls back to IN_PROGRESS,
            // while "Processing" maps to PROCESSING.
            return BalanceStatusType.values().firstOrNull { it.statusName == statusName } ?: IN_PROGRESS
        }
    }
}
