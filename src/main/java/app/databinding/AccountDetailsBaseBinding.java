/*
 * Holds final references to the views of one screen layout (edit texts, a SortCodeView, two
 * constraint Groups, text input layouts, buttons, a check box, a StateLayout and a Toolbar), so
 * callers reach them as fields instead of looking them up by id. A concrete subclass finds each
 * view and passes them all to the constructor in a fixed order. This class only stores them and
 * forwards the binding component, root and observed-field count to ViewDataBinding. Being final,
 * each reference is set once per instance and cannot be replaced.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.util.widget.SortCodeView;

/**
 * Abstract, so only a subclass that knows how to find the views can create it. That subclass also
 * supplies the rebinding methods that ViewDataBinding declares abstract.
 */
public abstract class AccountDetailsBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonChangeAccount;
	/**
	 * The DrawMeButton fields hold the button references exactly as the subclass resolved them;
	 * this class attaches no listeners to them.
	 */
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonUseIban;
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonUseSortCode;
	@NonNull
	public final com.rafakob.drawme.DrawMeButton buttonWithdraw;
	@NonNull
	public final androidx.appcompat.widget.AppCompatCheckBox checkboxApprove;
	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText editTextAccountHolder;
	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText editTextAccountNumber;
	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText editTextBankName;
	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText editTextIban;
	@NonNull
	public final SortCodeView editTextSortCode;
	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText editTextSwiftCode;
	/**
	 * A ConstraintLayout Group applies its visibility to every view it references, so changing
	 * this one field's visibility shows or hides a whole set of views together.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.Group groupIban;
	/**
	 * This Group works the same way as groupIban but for its own set of referenced views; neither
	 * Group's visibility is set in this class.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.Group groupSortCode;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageViewInfo;
	/**
	 * The TextInputLayout fields wrap the matching edit texts. Hints and error text can be set on
	 * these wrappers instead of on the edit texts inside them.
	 */
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayoutAccountNumber;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayoutBankName;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayoutIban;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayoutSortCode;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout inputLayoutSwiftCode;
	@NonNull
	public final com.erkutaras.statelayout.StateLayout stateLayout;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;

	/**
	 * Parameters arrive in a fixed order that the subclass must follow. Many share a type, so two
	 * swapped arguments would still compile but would store one view's reference under another
	 * field's name.
	 */
	public AccountDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.constraintlayout.widget.Barrier barrierBottom
		, com.rafakob.drawme.DrawMeButton buttonChangeAccount
		, com.rafakob.drawme.DrawMeButton buttonUseIban
		, com.rafakob.drawme.DrawMeButton buttonUseSortCode
		, com.rafakob.drawme.DrawMeButton buttonWithdraw
		, androidx.appcompat.widget.AppCompatCheckBox checkboxApprove
		, androidx.appcompat.widget.AppCompatEditText editTextAccountHolder
		, androidx.appcompat.widget.AppCompatEditText editTextAccountNumber
		, androidx.appcompat.widget.AppCompatEditText editTextBankName
		, androidx.appcompat.widget.AppCompatEditText editTextIban
		, SortCodeView editTextSortCode
		, androidx.appcompat.widget.AppCompatEditText editTextSwiftCode
		, androidx.constraintlayout.widget.Group groupIban
		, androidx.constraintlayout.widget.Group groupSortCode
		, androidx.appcompat.widget.AppCompatImageView imageViewInfo
		, com.google.android.material.textfield.TextInputLayout inputLayoutAccountHolder
		, com.google.android.material.textfield.TextInputLayout inputLayoutAccountNumber
		, com.google.android.material.textfield.TextInputLayout inputLayoutBankName
		, com.google.android.material.textfield.TextInputLayout inputLayoutIban
		, com.google.android.material.textfield.TextInputLayout inputLayoutSortCode
		, com.google.android.material.textfield.TextInputLayout inputLayoutSwiftCode
		, com.erkutaras.statelayout.StateLayout stateLayout
		, androidx.appcompat.widget.AppCompatTextView textViewIbanInfo
		, androidx.appcompat.widget.AppCompatTextView textViewTitle
		, androidx.appcompat.widget.Toolbar toolbar
	) {
		// localFieldCount tells ViewDataBinding how many observable fields this binding watches;
		// AccountDetailsBinding passes 0.
		super(bindingComponent, root, localFieldCount);
		// Each assignment stores a reference only. No view property is changed, so each view keeps
		// whatever state inflation gave it.
		this.buttonChangeAccount = buttonChangeAccount;
		this.buttonUseIban = buttonUseIban;
		this.buttonUseSortCode = buttonUseSortCode;
		this.buttonWithdraw = buttonWithdraw;
		this.checkboxApprove = checkboxApprove;
		this.editTextAccountHolder = editTextAccountHolder;
		this.editTextAccountNumber = editTextAccountNumber;
		this.editTextBankName = editTextBankName;
		this.editTextIban = editTextIban;
		this.editTextSortCode = editTextSortCode;
		this.editTextSwiftCode = editTextSwiftCode;
		this.groupIban = groupIban;
		this.groupSortCode = groupSortCode;
		this.imageViewInfo = imageViewInfo;
		this.inputLayoutAccountNumber = inputLayoutAccountNumber;
		this.inputLayoutBankName = inputLayoutBankName;
		this.inputLayoutIban = inputLayoutIban;
		this.inputLayoutSortCode = inputLayoutSortCode;
		this.inputLayoutSwiftCode = inputLayoutSwiftCode;
		this.stateLayout = stateLayout;
		this.toolbar = toolbar;
	}

}
