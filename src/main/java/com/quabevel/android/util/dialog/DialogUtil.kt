/*
 * Shows progress and alert dialogs, callable from Java as static methods. The one progress dialog
 * lives in a field shared by showDialog and hideProgressDialog. The info alerts come from builder,
 * which makes them non-cancelable, so the user must press a button. createHtmlInfoDialog makes one
 * part of its text a link, and createUploadDialog offers a choice between image and PDF.
 */
package com.quabevel.android.util.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.quabevel.android.R

/**
 * Progress and information dialogs. Messages of createInfoDialog are HTML.
 */
object DialogUtil {

    // Only one progress dialog is up at a time; showing a new one closes the previous.
    private var progressDialog: Dialog? = null

    @JvmStatic
    fun showDialog(activity: Activity?) {
        // Showing a dialog on a finishing activity fails, so a finishing activity, like null,
        // shows nothing.
        if (activity == null || activity.isFinishing) return
        hideProgressDialog()
        progressDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A bare ProgressBar on a transparent, non-cancelable window: the back key doesn't
            // close it, only hideProgressDialog does.
            setContentView(ProgressBar(activity))
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    @JvmStatic
    fun hideProgressDialog() {
        // Dismisses only a dialog still showing and clears the field either way, so repeated calls
        // or calls with no dialog do nothing.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    @JvmStatic
    @JvmOverloads
    fun createInfoDialog(
        context: Context, message: String, title: String, button: String, type: DialogType,
        listener: DefaultDialogActionListener? = null
    ) {
        builder(context, title, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY), type)
            .setPositiveButton(button) { _, _ -> listener?.onSingleButtonClicked() }
            .show()
    }

    /**
     * The positive button runs the action callback and the negative one the dismiss callback.
     * Either press also closes the dialog.
     */
    @JvmStatic
    fun createInfoDialog(
        context: Context, message: String, title: String, actionButton: String, dismissButton: String,
        type: DialogType, listener: DialogMultiActionListener
    ) {
        builder(context, title, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY), type)
            .setPositiveButton(actionButton) { _, _ -> listener.onActionButtonClicked() }
            .setNegativeButton(dismissButton) { _, _ -> listener.onDismissButtonClicked() }
            .show()
    }

    @JvmStatic
    fun createInfoDialogWithoutHtml(
        context: Context, message: String, title: String, button: String, type: DialogType,
        gravity: Int, listener: DefaultDialogActionListener
    ) {
        // The message view exists only once the dialog is shown, which is why gravity is set after
        // show.
        val dialog = builder(context, title, message, type)
            .setPositiveButton(button) { _, _ -> listener.onSingleButtonClicked() }
            .show()
        // If the layout has no message view, ?. leaves everything unchanged.
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = gravity
    }

    /**
     * Shows pHtml with its pClickPart made a link that calls listener.onHtmlContentClicked.
     */
    @JvmStatic
    fun createHtmlInfoDialog(
        context: Context, pTitle: String, pHtml: String, pClickPart: String, pDismissButton: String,
        listener: HtmlContentDialogActionListener
    ) {
        // SpannableString lets spans be added while keeping the styling parsed from the HTML.
        val text = SpannableString(HtmlCompat.fromHtml(pHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Searches the rendered text, not the markup, and only its first occurrence. For example,
        // "terms" in "Read <b>terms</b>" renders as "Read terms" and spans 5 to 10. If it isn't
        // found, no link is made.
        val start = text.indexOf(pClickPart)
        if (start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onHtmlContentClicked()
            }, start, start + pClickPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dialog = builder(context, pTitle, text, DialogType.INFO)
            .setPositiveButton(pDismissButton) { _, _ -> listener.onSingleButtonClicked() }
            .show()
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun createUploadDialog(activity: Activity, listener: UploadDialogActionListener) {
        // Item order fixes the index: which 0 is the image choice, any other index the PDF choice.
        val items = arrayOf(activity.getString(R.string.upload_image), activity.getString(R.string.upload_pdf))
        AlertDialog.Builder(activity)
            .setItems(items) { _, which ->
                if (which == 0) listener.onUploadImageClicked() else listener.onUploadPdfClicked()
            }
            .show()
    }

    /**
     * Base of the info dialogs: icon from DialogType, and not cancelable by back or outside taps.
     */
    private fun builder(context: Context, title: String, message: CharSequence, type: DialogType) =
        AlertDialog.Builder(context)
            .setIcon(type.icon)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
}
