/*
 * Concrete binding for the balances list layout. It maps the inflated view tree into an index
 * array, hands the views to the base class, tags the root and runs the library's rebind cycle.
 * With no variables or observed fields, a rebind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;

public class BalancesListBinding extends BalancesListBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take array slots 1 and 2, and slot 0 is left for the root StateLayout, so mapBindings is
    // called with an array size of 3.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerViewBalances, 2);
  }

  /**
   * Starts at -1, with every bit set, so the binding reads as pending before the constructor's
   * invalidateAll sets it to 1.
   */
  public long pendingBindingFlags = -1L;

  public BalancesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public BalancesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (StateLayout) bindings[0]
        , (FrameLayout) bindings[1]
        );
    // Clears the layout tag on the root StateLayout once mapBindings has read it.
    this.stateLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      pendingBindingFlags = 0;
    }
  }
}
