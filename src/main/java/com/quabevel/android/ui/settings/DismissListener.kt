/*
 * Stateless shared button callback that just dismisses the dialog whose button was pressed, used
 * here for Cancel.
 */
package com.quabevel.android.ui.settings

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object DismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
