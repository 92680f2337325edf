/*
 * Binds a payment list layout whose root is a StateLayout: three ids fill slots 1 to 3 of a
 * four-slot array, and slot 0 is the root. No variables exist, so setVariable stores nothing and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class PaymentListBinding extends PaymentListBaseBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.paymentToolbar, 1);
    viewIdsMap.put(R.id.textViewTitle, 2);
    viewIdsMap.put(R.id.recyclerView, 3);
  }

  public PaymentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
  }
  public PaymentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order of toolbar, list, state layout and title text, so the slots
    // are taken as 1, 3, 0, 2 rather than in sequence.
    super(bindingComponent, root, 0
        , (com.quabevel.android.util.widget.payment.PaymentToolbarView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.erkutaras.statelayout.StateLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The StateLayout is the root, so its tag is cleared before setRootTag stores this binding
    // there.
    this.stateLayout.setTag(null);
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
