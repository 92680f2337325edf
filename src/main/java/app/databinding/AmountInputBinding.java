/*
 * Builds the amount-entry binding from an inflated root whose top view is a LinearLayout. Static
 * viewIds gives each of 23 view ids a slot, mapBindings fills a 24-slot array, and the constructor
 * casts the slots in the order AmountInputBaseBinding expects. Slot 0 is kept here as rootLayout.
 * No variables or observed fields exist, so invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and test one dirty flag.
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

public class AmountInputBinding extends AmountInputBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.textViewAvailableBalance, 2);
		viewIds.put(R.id.imageViewInfo, 3);
		viewIds.put(R.id.textViewFeeLabel, 4);
		viewIds.put(R.id.textViewFee, 5);
		viewIds.put(R.id.progressBarFee, 6);
		viewIds.put(R.id.textViewCurrencySymbol, 7);
		viewIds.put(R.id.editTextPrice, 8);
		viewIds.put(R.id.textViewError, 9);
		viewIds.put(R.id.layoutKeyboard, 10);
		// The digit view ids take slots 11 to 21 in the order listed, with textViewDot at 20
		// before textVieZero at 21. The slot number, not the digit, decides which constructor
		// argument each view becomes.
		viewIds.put(R.id.textVieOne, 11);
		viewIds.put(R.id.textVieTwo, 12);
		viewIds.put(R.id.textVieThree, 13);
		viewIds.put(R.id.textVieFour, 14);
		viewIds.put(R.id.textVieFive, 15);
		viewIds.put(R.id.textVieSix, 16);
		viewIds.put(R.id.textVieSeven, 17);
		viewIds.put(R.id.textVieEight, 18);
		viewIds.put(R.id.textVieNine, 19);
		viewIds.put(R.id.textViewDot, 20);
		viewIds.put(R.id.textVieZero, 21);
		viewIds.put(R.id.layoutClear, 22);
		viewIds.put(R.id.buttonContinue, 23);
	}

	// views
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * Starts as -1 so the binding reads as pending before the constructor's invalidateAll replaces
	 * it with 0x1.
	 */
	public long dirtyFlags = -1;

	public AmountInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 24 slots: slot 0 for the root plus the 23 ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIds));
	}

	public AmountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each argument is a cast slot in AmountInputBaseBinding's parameter order. For example,
		// R.id.editTextPrice maps to 8, so bindings[8] is cast to AutoScaleEditText; layoutClear
		// at 22 and layoutKeyboard at 10 are both cast to LinearLayout. Slots of the same class
		// can be swapped without any compile error.
		super(bindingComponent, root, 0
			, (com.rafakob.drawme.DrawMeButton) bindings[23]
			, (com.quabevel.android.base.cv.AutoScaleEditText) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[22]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.ProgressBar) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[20]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
		);
		// Slot 0 is the root itself. The super call does not receive it, so this subclass keeps
		// its own typed reference.
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's plain tag before setRootTag attaches this binding to it.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Leaves the binding pending until the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is only read and written under this lock, since a plain long write is not
			// atomic in Java.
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
		// Every call reports success and changes nothing, since this class holds no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the flag is all a rebind does; no view is touched.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No field is observed, so a field change never causes a rebind.
		return false;
	}
}
