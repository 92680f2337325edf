/*
 * Lets the user choose which kind of proof-of-address document to upload, then passes that choice
 * on to the upload screen. It also passes on the identity type and document list it received.
 * createIntent packs those two values as extras, and initializeUIComponents reads them back under
 * the same keys. When extras are present, initializeUIComponents also wires the picker and fills
 * the option list. Picking an item in the single-choice dialog stores its index and document type
 * and enables the forward button. forwardClicked opens the next activity only when all three
 * values are non-null.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.base.cv.QuabevelEditTextInputLayout
import com.quabevel.android.model.common.AddressOptionAdapter
import com.quabevel.android.model.verifyidentity.AddressDocumentType
import com.quabevel.android.model.verifyidentity.AddressOption
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.rafakob.drawme.DrawMeButton

class KycAddressDocumentSelectionActivity : BaseActivity() {

    @BindView(R.id.fragmentVerifyIdentityStepFive_button_forward)
    lateinit var fragmentVerifyIdentityStepFiveButtonForward: DrawMeButton

    @BindView(R.id.fragmentVerifyIdentityStepFive_textView_subtitle)
    lateinit var fragmentVerifyIdentityStepFiveTextViewSubtitle: AppCompatTextView

    @BindView(R.id.fragmentVerifyIdentityStepFive_textView_title)
    lateinit var fragmentVerifyIdentityStepFiveTextViewTitle: AppCompatTextView

    @BindView(R.id.quabevel_step_five_select_document_type)
    lateinit var quabevelStepFiveSelectDocumentType: QuabevelEditTextInputLayout

    @BindView(R.id.textViewToolbarIndex)
    lateinit var textViewIndex: AppCompatTextView

    @BindView(R.id.textViewToolbarTitle)
    lateinit var textViewTitle: AppCompatTextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * -1 opens the dialog with nothing checked. After a pick it holds that position, so reopening
     * the dialog shows the previous choice checked.
     */
    private var selectedIndex: Int = -1
    private var addressDocumentType: AddressDocumentType? = null
    private var identityType : IdentityType? = null
    private var uploadDocs: ArrayList<UploadDocContent>? = null
    /**
     * Filled once by populateAddressOptions. The dialog adapter wraps this list, so the order of
     * additions decides which option each dialog index maps to.
     */
    private val addressOptions: MutableList<AddressOption> = mutableListOf()

    companion object IntentFactory {
        fun createIntent(
            context: Context?,
            uriList: ArrayList<UploadDocContent>,
            identityType: IdentityType
        ): Intent {
            return Intent(context, KycAddressDocumentSelectionActivity::class.java).apply {
                // These keys must match the ones read in initializeUIComponents, or the values
                // arrive as null.
                putExtra("EXTRA_IS_IDENTITY", identityType)
                putParcelableArrayListExtra("EXTRA_PHOTO_URI", uriList) }
        }
    }


    private fun bindDocumentTypeClick() {
        quabevelStepFiveSelectDocumentType.setInputClickListener(View.OnClickListener {
            showDocumentTypeDialog()
        })
    }

    private fun showDocumentTypeDialog() {
        // A fresh adapter is built on every open, but it always wraps the same list, so indexes
        // stay stable between openings.
        val adapter = AddressOptionAdapter(this, android.R.layout.simple_list_item_1, 0, addressOptions)
        MaterialAlertDialogBuilder(this)
            .setSingleChoiceItems(adapter, selectedIndex) { dialogInterface, which ->
                quabevelStepFiveSelectDocumentType.setValueText(adapter.getItem(which).displayText)
                // This is the only place that changes the button state, and nothing here disables
                // it again after a pick.
                fragmentVerifyIdentityStepFiveButtonForward.isEnabled = true
                selectedIndex = which
                addressDocumentType = adapter.getItem(which).documentType
                dialogInterface.dismiss()
            }.show()
    }

    @OnClick(R.id.fragmentVerifyIdentityStepFive_button_forward)
    fun forwardClicked() {
        // If any of the three values is unset, for example because the intent had no extras or
        // nothing was picked yet, the click does nothing.
        if (uploadDocs != null && identityType != null && addressDocumentType != null) {
            startActivity(KycAddressDocumentUploadActivity.createIntent(this, uploadDocs!!, identityType!!, addressDocumentType!!))
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_kyc_address_document_selection
    }

    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        textViewTitle.setText(R.string.verify_identity_tab_title)
        val formatterString = getString(R.string.index_formatter)
        // Both arguments are the literal "6", so the toolbar shows the same step label no matter
        // what state the screen is in.
        val index = String.format(formatterString, "6", "6")
        textViewIndex.setText(index)

        // With no extras, the input click is never bound and the option list stays empty, so the
        // forward action never fires.
        intent.extras?.let {
            // If the bundle exists but lacks this key, the null value fails the cast to the
            // non-null IdentityType and throws.
            identityType = it.getSerializable("EXTRA_IS_IDENTITY") as IdentityType
            uploadDocs = it.getParcelableArrayList<UploadDocContent>("EXTRA_PHOTO_URI")
            bindDocumentTypeClick()
            populateAddressOptions()
        }
    }

    private fun populateAddressOptions() {
        val utilityBillDisplayText = getString(R.string.Utility_Bill)
        addressOptions.add(AddressOption(AddressDocumentType.UTILITY_BILL, utilityBillDisplayText))

        val bankStatementDisplayText = getString(R.string.Bank_Statement)
        addressOptions.add(AddressOption(AddressDocumentType.BANK_STATEMENT, bankStatementDisplayText))

        val officialAddressDocDisplayText = getString(R.string.Official_Address_Document)
        // This option shows the official-address label, but choosing it forwards ELECTRICITY_BILL
        // as the document type.
        addressOptions.add(AddressOption(AddressDocumentType.ELECTRICITY_BILL, officialAddressDocDisplayText))
    }
}
