/*
 * Builds a three-step binding on a LinearLayout root. It maps 14 view ids to slots, fills a
 * 15-slot array with mapBindings, and passes the cast slots to ButtonToolbarBaseBinding. With no
 * variables or observed fields, rebinding only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;

/**
 * Extends ButtonToolbarBaseBinding, so the constructor's super arguments must match that class's
 * parameter order.
 */
public class SelfieStepsBinding extends ButtonToolbarBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.activitySelfie_textViewIndex, 2);
		viewIds.put(R.id.textViewStep1, 3);
		viewIds.put(R.id.viewStep1Line, 4);
		viewIds.put(R.id.textViewStep2, 5);
		viewIds.put(R.id.viewStep2Line, 6);
		viewIds.put(R.id.textViewStep3, 7);
		viewIds.put(R.id.textViewStep1Message, 8);
		viewIds.put(R.id.imageViewStep1, 9);
		viewIds.put(R.id.textViewStep2Message, 10);
		viewIds.put(R.id.imageViewStep2, 11);
		viewIds.put(R.id.textViewStep3Message, 12);
		viewIds.put(R.id.imageViewStep3, 13);
		// buttonNext takes the last slot, 14, one below the array size passed to mapBindings.
		viewIds.put(R.id.buttonNext, 14);
	}

	// views
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * -1 marks the binding pending until invalidateAll sets it to 0x1.
	 */
	public long dirtyFlags = -1;

	public SelfieStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 = the root's slot plus the 14 mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
	}

	public SelfieStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order and argument order differ: bindings[2] (the view with id
		// activitySelfie_textViewIndex) goes first, then buttonNext from slot 14. The two
		// step-line views at slots 4 and 6 are cast only to View.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (com.rafakob.drawme.DrawMeButton) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.view.View) bindings[4]
			, (android.view.View) bindings[6]
		);
		// Slot 0 is the LinearLayout root, kept here because the super call does not take it.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Puts the binding into the pending state and requests the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The lock keeps the long write whole and ordered with hasPendingBindings and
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
		// Accepts any variable id without storing it.
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Rebinding only resets the flag; views are left as they are.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
