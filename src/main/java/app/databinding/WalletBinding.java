/*
 * Builds the wallet binding. viewIds gives 18 view ids slots 1 to 18, mapBindings fills a 19-slot
 * array from the root, and the constructor casts each slot into WalletBaseBinding's parameter
 * order, with the root StateLayout at slot 0. There are no variables or observed fields, so the
 * bind cycle is one dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;

public class WalletBinding extends WalletBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.textViewTitle, 2);
		viewIds.put(R.id.coordinatorLayout, 3);
		viewIds.put(R.id.appBarLayout, 4);
		viewIds.put(R.id.collapsingToolbarLayout, 5);
		viewIds.put(R.id.imageViewBalanceIcon, 6);
		viewIds.put(R.id.textViewBalanceName, 7);
		viewIds.put(R.id.imageViewSepaLogo, 8);
		viewIds.put(R.id.textViewBalanceAmount, 9);
		viewIds.put(R.id.textViewBalanceUsdAmount, 10);
		viewIds.put(R.id.barrierBottom, 11);
		viewIds.put(R.id.buttonDeposit, 12);
		viewIds.put(R.id.buttonWithdraw, 13);
		viewIds.put(R.id.viewLine, 14);
		viewIds.put(R.id.textViewHistoryTitle, 15);
		viewIds.put(R.id.recyclerViewHistory, 16);
		viewIds.put(R.id.layoutEmpty, 17);
		// The id fragmentChildTransaction_textView_info takes slot 18, and that view is passed as
		// fragmentTransactionTextViewInfo.
		viewIds.put(R.id.fragmentChildTransaction_textView_info, 18);
	}

	/**
	 * -1 until the constructor's invalidateAll sets it to 0x1.
	 */
	public long dirtyFlags = -1;

	public WalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 slots: the root plus 18 ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
	}

	public WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 5 (id collapsingToolbarLayout) is cast to MaterialToolbar; if the layout holds a
		// different class there, the cast throws ClassCastException during construction.
		// bindings[12] and bindings[13] become buttonDeposit and buttonWithdraw, in that order.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[4]
			, (androidx.constraintlayout.widget.Barrier) bindings[11]
			, (com.rafakob.drawme.DrawMeButton) bindings[12]
			, (com.rafakob.drawme.DrawMeButton) bindings[13]
			, (com.google.android.material.appbar.MaterialToolbar) bindings[5]
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (android.widget.LinearLayout) bindings[17]
			, (androidx.recyclerview.widget.RecyclerView) bindings[16]
			, (com.erkutaras.statelayout.StateLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.view.View) bindings[14]
		);
		// The root is the StateLayout. Its plain tag is cleared, and setRootTag then attaches this
		// binding to it.
		this.stateLayout.setTag(null);
		setRootTag(root);
		// The binding stays pending from here until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Written under the lock so the long update is atomic with respect to
			// hasPendingBindings and executeBindings.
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
		// Returns true for any id while storing nothing.
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No view values are pushed; the flag goes back to 0.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false, so no field change ever triggers a rebind.
		return false;
	}
}
