/*
 * Binds a selfie screen layout with a ConstraintLayout root to ActionScreenBaseBinding. It maps
 * six view ids (toolbar, index and conditions texts, upload button and layout, live chat button)
 * to slots 1 to 6 of a seven-slot array. The root comes from slot 0 and gets its own field here.
 * No variables are declared, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class SelfieActivityBinding extends ActionScreenBaseBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.toolbar, 1);
    viewIdsMap.put(R.id.activitySelfie_textViewIndex, 2);
    viewIdsMap.put(R.id.activitySelfie_textViewConditions, 3);
    viewIdsMap.put(R.id.activitySelfie_buttonUpload, 4);
    viewIdsMap.put(R.id.activitySelfie_linearLayoutUpload, 5);
    viewIdsMap.put(R.id.fabLiveChat, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public SelfieActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
  }
  public SelfieActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go to the base in its parameter order: button from 4, layout from 5, conditions from
    // 3, index from 2, chat button from 6 and toolbar from 1. The casts must stay in line with
    // that order.
    super(bindingComponent, root, 0
        , (com.rafakob.drawme.DrawMeButton) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Nothing is bound from variables, so clearing the flags is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
