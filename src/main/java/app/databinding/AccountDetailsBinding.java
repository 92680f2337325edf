/*
 * Builds the account-details binding from an inflated root. A static table maps each layout view
 * id to a slot, ViewDataBinding.mapBindings walks the root to fill a 25-slot array, and the second
 * constructor casts each slot into a base-class parameter. The root view always occupies slot 0.
 * With no variables or observed fields, the rebinding cycle is one dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;
import com.quabevel.android.util.widget.SortCodeView;

public class AccountDetailsBinding extends AccountDetailsBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Slot numbers run from 1 to 24 with no gaps or duplicates, and slot 0 is reserved for the
	 * root. A new view needs the next free slot and a matching increase in the array size passed
	 * to mapBindings; otherwise its index would not fit in the array.
	 */
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.textViewTitle, 2);
		viewIds.put(R.id.imageViewInfo, 3);
		viewIds.put(R.id.inputLayoutAccountHolder, 4);
		viewIds.put(R.id.editTextAccountHolder, 5);
		viewIds.put(R.id.inputLayoutBankName, 6);
		viewIds.put(R.id.editTextBankName, 7);
		viewIds.put(R.id.inputLayoutIban, 8);
		viewIds.put(R.id.editTextIban, 9);
		viewIds.put(R.id.textViewIbanInfo, 10);
		viewIds.put(R.id.buttonUseSortCode, 11);
		viewIds.put(R.id.inputLayoutSwiftCode, 12);
		viewIds.put(R.id.editTextSwiftCode, 13);
		viewIds.put(R.id.groupIban, 14);
		viewIds.put(R.id.inputLayoutSortCode, 15);
		viewIds.put(R.id.editTextSortCode, 16);
		viewIds.put(R.id.buttonUseIban, 17);
		viewIds.put(R.id.inputLayoutAccountNumber, 18);
		viewIds.put(R.id.editTextAccountNumber, 19);
		viewIds.put(R.id.groupSortCode, 20);
		viewIds.put(R.id.barrierBottom, 21);
		viewIds.put(R.id.checkboxApprove, 22);
		viewIds.put(R.id.buttonChangeAccount, 23);
		viewIds.put(R.id.buttonWithdraw, 24);
	}

	/**
	 * Holds bit flags for pending work. It starts at -1 (every bit set), so the binding counts as
	 * pending until the constructor's invalidateAll sets it to 0x1.
	 */
	public long dirtyFlags = -1;

	public AccountDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 25 is the root's slot plus the 24 entries in viewIds. The array that mapBindings fills
		// goes straight to the constructor below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewIds));
	}

	public AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order. For example,
		// R.id.editTextIban maps to 9, so bindings[9] becomes editTextIban, while slot 0 (the
		// root) is cast to StateLayout. A cast that does not match the inflated view's class
		// throws ClassCastException here.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.Barrier) bindings[21]
			, (com.rafakob.drawme.DrawMeButton) bindings[23]
			, (com.rafakob.drawme.DrawMeButton) bindings[17]
			, (com.rafakob.drawme.DrawMeButton) bindings[11]
			, (com.rafakob.drawme.DrawMeButton) bindings[24]
			, (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[5]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[19]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[7]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[9]
			, (SortCodeView) bindings[16]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[13]
			, (androidx.constraintlayout.widget.Group) bindings[14]
			, (androidx.constraintlayout.widget.Group) bindings[20]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (com.google.android.material.textfield.TextInputLayout) bindings[4]
			, (com.google.android.material.textfield.TextInputLayout) bindings[18]
			, (com.google.android.material.textfield.TextInputLayout) bindings[6]
			, (com.google.android.material.textfield.TextInputLayout) bindings[8]
			, (com.google.android.material.textfield.TextInputLayout) bindings[15]
			, (com.google.android.material.textfield.TextInputLayout) bindings[12]
			, (com.erkutaras.statelayout.StateLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
		);
		// Clears the root's plain tag. setRootTag then attaches this binding to the root, so the
		// binding can be looked up from the view later.
		this.stateLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules the first rebind, so hasPendingBindings returns
		// true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every read and write of this long happens under this binding's lock, because a plain
			// long write is not atomic in Java. The lock keeps this write consistent with the read
			// in hasPendingBindings and the clear in executeBindings; 0x1 is the only flag this
			// class uses.
			dirtyFlags = 0x1L;
		}
		// Called outside the lock; ViewDataBinding decides when executeBindings actually runs.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, including the initial -1.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is accepted and reported as set, yet nothing is stored, because this class has
		// no variable field to hold it.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Only clears the flag. No view property is written, so the views keep what the layout
			// and calling code give them.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false, meaning no rebind is needed; with 0 observed fields passed to the base
		// constructor, there is nothing to react to.
		return false;
	}
}
