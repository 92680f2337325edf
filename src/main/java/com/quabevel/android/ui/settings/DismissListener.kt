package com.quabevel.android.ui.settings

import i.a.a.b
import i.a.a.f_2

/**
 * Dismisses the dialog it is given, whatever the action.
 */
internal object DismissListener : f_2.m_2 {
    override fun a(dialog: f_2, action: b) {
        dialog.dismiss()
    }
}
