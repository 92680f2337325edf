/*
 * Concrete binding for the withdrawal summary layout. mapBindings fills a 12-slot array using
 * sViewsWithIds, and the constructor casts the slots into the base class's arguments. It keeps
 * slot 0, the root ConstraintLayout, in its own rootLayout field, then tags the root and schedules
 * a rebind that only clears pendingBindingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class WithdrawalSummaryBinding extends WithdrawalSummaryBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 11 and slot 0 is left for the root, so mapBindings is called with 12. The
   * action button comes from buttonViewMyBalances in slot 11.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewIcon, 1);
    sViewsWithIds.put(R.id.textViewTitle, 2);
    sViewsWithIds.put(R.id.textViewContent, 3);
    sViewsWithIds.put(R.id.viewLine, 4);
    sViewsWithIds.put(R.id.textViewWithdrawalAmountLabel, 5);
    sViewsWithIds.put(R.id.textViewWithdrawalAmount, 6);
    sViewsWithIds.put(R.id.textViewFeeLabel, 7);
    sViewsWithIds.put(R.id.textViewFee, 8);
    sViewsWithIds.put(R.id.textViewRemainingBalanceLabel, 9);
    sViewsWithIds.put(R.id.textViewRemainingBalance, 10);
    sViewsWithIds.put(R.id.buttonViewMyBalances, 11);
  }

  /**
   * Holds slot 0 of the mapped array, since the base class has no field for the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A value of -1 marks all bits pending until executeBindings clears them.
   */
  public long pendingBindingFlags = -1L;

  public WithdrawalSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public WithdrawalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DrawMeButton) bindings[11]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapBindings has read it, before the binding is
    // attached to the root.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized because a 64-bit write is not guaranteed to be atomic and executeBindings may
    // clear the same field.
    synchronized(this) {
        pendingBindingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingBindingFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, since the constructor passed a count of 0, so no change
    // triggers a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      pendingBindingFlags = 0;
    }
  }
}
