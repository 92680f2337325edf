/*
 * Binds a balance row layout to BalanceItemBaseBinding by mapping four view ids to slots 1 to 4 of
 * a five-slot array, with slot 0 read as the root ConstraintLayout. The layout declares no
 * variables, so the dirty-flag cycle only sets and clears a single bit and executeBindings writes
 * no view values; callers fill the views through the base fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class BalanceItemBinding extends BalanceItemBaseBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    // Each id maps to its slot in the array that mapBindings fills, so the size passed below must
    // stay one more than the highest slot, here 4 + 1 = 5.
    viewIdsMap.put(R.id.imageViewBalanceIcon, 1);
    viewIdsMap.put(R.id.textViewBalanceName, 2);
    viewIdsMap.put(R.id.textViewBalanceAmount, 3);
    viewIdsMap.put(R.id.textViewBalanceUsdAmount, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public BalanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
  }
  public BalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order of icon, name, amount, usdAmount (slots 1 to 4).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root layout's tag is cleared, then setRootTag stores this binding on the root view so it
    // can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means invalidateAll has run and executeBindings has not yet cleared the
      // flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
