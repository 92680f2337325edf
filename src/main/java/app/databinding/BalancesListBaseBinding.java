/*
 * Base binding for a balances list screen that exposes the list's RecyclerView and the StateLayout
 * around it; BalancesListBinding supplies both from the mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.erkutaras.statelayout.StateLayout;

public abstract class BalancesListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView balancesRecyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The RecyclerView arrives as recyclerViewBalances and is stored as balancesRecyclerView.
   */
  public BalancesListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewBalances, StateLayout stateLayout, FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balancesRecyclerView = recyclerViewBalances;
    this.stateLayout = stateLayout;
  }
}
