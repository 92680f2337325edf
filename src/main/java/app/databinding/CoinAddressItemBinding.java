/*
 * Binds a coin address row, whose root is an EasySwipeMenuLayout, by mapping fifteen view ids to
 * slots 1 to 15 of a sixteen-slot array and handing the views to CoinAddressItemBaseBinding. The
 * row holds name and address texts, a destination tag group, new and used texts, and a swipe menu
 * with default, edit and delete texts. No variables are declared, so the dirty flags only record
 * that a rebind was requested, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class CoinAddressItemBinding extends CoinAddressItemBaseBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    // This entry uses the short R.id form and the rest write out the full R class name, but both
    // name the same imported resource class.
    viewIdsMap.put(R.id.content, 1);
    viewIdsMap.put(com.quabevel.android.R.id.textViewCoinAddressName, 2);
    viewIdsMap.put(com.quabevel.android.R.id.textViewCoinAddress, 3);
    viewIdsMap.put(com.quabevel.android.R.id.textViewDestinationTagTitle, 4);
    viewIdsMap.put(com.quabevel.android.R.id.textViewDestinationTag, 5);
    viewIdsMap.put(com.quabevel.android.R.id.groupDestinationTag, 6);
    viewIdsMap.put(com.quabevel.android.R.id.barrierBottom, 7);
    viewIdsMap.put(com.quabevel.android.R.id.layoutAddressStatus, 8);
    viewIdsMap.put(com.quabevel.android.R.id.textViewIsNew, 9);
    viewIdsMap.put(com.quabevel.android.R.id.textViewUsed, 10);
    viewIdsMap.put(com.quabevel.android.R.id.layoutSwipeIndicator, 11);
    viewIdsMap.put(com.quabevel.android.R.id.rightMenu, 12);
    viewIdsMap.put(com.quabevel.android.R.id.textViewDefault, 13);
    viewIdsMap.put(com.quabevel.android.R.id.textViewEditAddress, 14);
    viewIdsMap.put(com.quabevel.android.R.id.textViewDelete, 15);
  }

  public CoinAddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
  }
  public CoinAddressItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example, the
    // barrier comes from slot 7, the content layout from slot 1 and the swipe menu root from slot
    // 0. Two slots swapped between views of the same type would still compile and run but bind the
    // wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.quabevel.android.util.widget.EasySwipeMenuLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // content has to be set by the base constructor before this call; its tag is cleared before
    // setRootTag records this binding on the root.
    this.content.setTag(null);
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
