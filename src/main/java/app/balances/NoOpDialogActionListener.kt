/*
 * A dialog action listener that ignores the single-button click.
 */
package app.balances

import com.quabevel.android.util.dialog.DefaultDialogActionListener

object NoOpDialogActionListener : DefaultDialogActionListener {
    override fun onSingleButtonClicked() {
    }
}
