/*
 * Dialog kinds with their title icon; SUCCESS reuses the platform info icon.
 */
package com.quabevel.android.util.dialog

import androidx.annotation.DrawableRes

enum class DialogType(@DrawableRes val icon: Int) {
    ERROR(android.R.drawable.ic_dialog_alert),
    INFO(android.R.drawable.ic_dialog_info),
    SUCCESS(android.R.drawable.ic_dialog_info)
}
