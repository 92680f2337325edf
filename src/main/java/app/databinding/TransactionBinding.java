/*
 * Turns an inflated root into a TransactionBaseBinding. Twelve ids get slots 1 to 12, mapBindings
 * fills a 13-slot array with the root at slot 0, and each slot is cast and passed to the base
 * constructor. Binding work is limited to one dirty flag, since there are no variables or observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;

public class TransactionBinding extends TransactionBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.textViewTitle, 2);
		viewIds.put(R.id.textViewBalanceAmount, 3);
		viewIds.put(R.id.viewLine, 4);
		viewIds.put(R.id.textViewDescriptionLabel, 5);
		viewIds.put(R.id.textViewDescription, 6);
		viewIds.put(R.id.textViewDateLabel, 7);
		viewIds.put(R.id.textViewDate, 8);
		viewIds.put(R.id.textViewStatusLabel, 9);
		viewIds.put(R.id.imageViewStatus, 10);
		viewIds.put(R.id.textViewStatus, 11);
		viewIds.put(R.id.buttonWithdraw, 12);
	}

	/**
	 * Starts at -1, so hasPendingBindings is true even before invalidateAll runs.
	 */
	public long dirtyFlags = -1;

	public TransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 covers the root plus slots 1 to 12.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
	}

	public TransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// For example, R.id.textViewStatus maps to 11, and bindings[11] is passed as
		// textViewStatus. Slot 0, the root, is cast to StateLayout and becomes stateLayout.
		super(bindingComponent, root, 0
			, (com.rafakob.drawme.DrawMeButton) bindings[12]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (com.erkutaras.statelayout.StateLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.view.View) bindings[4]
		);
		// stateLayout is the root here, so this clears the root's plain tag before setRootTag
		// links the binding to it.
		this.stateLayout.setTag(null);
		setRootTag(root);
		// Requests the first rebind; the flag stays 0x1 until executeBindings clears it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Held under the lock so the long write stays whole against hasPendingBindings and
			// executeBindings.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// With no variables, any id is reported as set.
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No view updates happen; only the pending flag resets.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
