/*
 * Callbacks for the DialogUtil dialogs, one interface per dialog shape, each method answering one
 * button, link or list item.
 */
package com.quabevel.android.util.dialog

interface DefaultDialogActionListener {
    fun onSingleButtonClicked()
}

interface DialogMultiActionListener {
    fun onActionButtonClicked()

    fun onDismissButtonClicked()
}

interface HtmlContentDialogActionListener {
    fun onHtmlContentClicked()

    fun onSingleButtonClicked()
}

interface UploadDialogActionListener {
    fun onUploadImageClicked()

    fun onUploadPdfClicked()
}
