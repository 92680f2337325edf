/*
 * setChecked and setInfoText store a value, set its dirty bit, notify observers and request a
 * rebind, and executeBindings later copies the values onto the switch and the info text view. Bit
 * 0x1 marks checked, 0x2 marks infoText, and 0x4, set by invalidateAll, forces both. The dirty
 * flags are read and written under the object's lock, and view values are written only in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class MarketingPreferencesBindingImpl extends MarketingPreferencesBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    // Only the toolbar, marketing info text and line are found by id. Slots 1 and 2, the info text
    // view and the switch, are not listed, so mapBindings finds them by their binding tags, which
    // the constructor then clears.
    viewIdsMap.put(R.id.toolbar, 3);
    viewIdsMap.put(R.id.marketing_info_text, 4);
    viewIdsMap.put(R.id.line, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public MarketingPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
  }
  public MarketingPreferencesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.switchView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.infoTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies above both variable bits, so this one value marks every view dirty without
        // recording a change to either variable.
        mDirtyFlags = 0x4L;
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

  // variable ids: 1 = checked, 2 = infoText
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (2 == variableId) {
      setInfoText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setInfoText(@Nullable String InfoText) {
    this.mInfoText = InfoText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setter that runs during the rebind
    // sets a fresh bit that triggers the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean checked = mChecked;
    String infoText = mInfoText;
    java.lang.String infoTextViewJavaLangStringInfoText = null;
    boolean checkedBoolean = false;

    // Each mask combines one variable bit with the invalidate-all bit. After invalidateAll, flags
    // 0x4 pass both 0x5 and 0x6. After only setInfoText, flags 0x2 give 0x2 & 0x5 = 0, which skips
    // the switch, and 0x2 & 0x6 = 2, which updates the text.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null checked value into false, so an unset value leaves the switch off.
      checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      infoTextViewJavaLangStringInfoText = java.lang.String.format(infoTextView.getResources().getString(R.string.marketing_preferences_switch_info), infoText);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, checkedBoolean);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, infoTextViewJavaLangStringInfoText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checked
      flag 1 (0x2L): infoText
    flag mapping end*/
}
