/*
 * Concrete binding for the SEPA mandate layout. It maps the inflated tree into a 23-slot array
 * through sViewsWithIds, casts the slots into the base constructor's positional arguments, tags
 * the root and schedules a rebind. There are no variables or observed fields, so the rebind cycle
 * only sets and clears pendingBindingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class SepaMandateBinding extends SepaMandateBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 22 come from these ids, and slot 0 is the root StateLayout, hence 23 in
   * mapBindings. Any new id needs an entry here, a larger count there and a cast in the
   * constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.activitySelfie_textViewIndex, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
    sViewsWithIds.put(R.id.textViewContentTitle, 4);
    sViewsWithIds.put(R.id.imageViewDot1, 5);
    sViewsWithIds.put(R.id.textViewContent, 6);
    sViewsWithIds.put(R.id.imageViewDot2, 7);
    sViewsWithIds.put(R.id.textViewConten2, 8);
    sViewsWithIds.put(R.id.imageViewDot3, 9);
    sViewsWithIds.put(R.id.textViewContent3, 10);
    sViewsWithIds.put(R.id.imageViewDot4, 11);
    sViewsWithIds.put(R.id.textViewContent4, 12);
    sViewsWithIds.put(R.id.imageViewDot5, 13);
    sViewsWithIds.put(R.id.textViewContent5, 14);
    sViewsWithIds.put(R.id.imageViewDot6, 15);
    sViewsWithIds.put(R.id.textViewContent6, 16);
    sViewsWithIds.put(R.id.imageViewDot7, 17);
    sViewsWithIds.put(R.id.textViewContent7, 18);
    sViewsWithIds.put(R.id.layoutSepa, 19);
    sViewsWithIds.put(R.id.imageViewSepaLogo, 20);
    sViewsWithIds.put(R.id.checkboxApprove, 21);
    sViewsWithIds.put(R.id.buttonNext, 22);
  }

  /**
   * Starts at -1 so the binding reports pending work until executeBindings first clears it.
   */
  public long pendingBindingFlags = -1L;

  public SepaMandateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the base parameter order, not slot order. For example, textViewConten2 in slot 8
   * is passed before textViewContent in slot 6.
   */
  public SepaMandateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (DrawMeButton) bindings[22]
        , (AppCompatCheckBox) bindings[21]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[20]
        , (LinearLayout) bindings[19]
        , (StateLayout) bindings[0]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    // Drops the layout tag from the root StateLayout after mapping.
    this.stateLayout.setTag(null);

    // Associates this binding with the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only bit 0, the single flag this binding uses, before requestRebind schedules
    // executeBindings.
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
    // The constructor registered zero local fields, so there is nothing to observe and false is
    // returned.
    return false;
  }


  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps the 64-bit flag consistent across
    // threads.
    synchronized(this) {
      pendingBindingFlags = 0;
    }
  }
}
