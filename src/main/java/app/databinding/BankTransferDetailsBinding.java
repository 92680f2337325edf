/*
 * Concrete binding for the bank transfer details layout. The short constructor asks
 * ViewDataBinding.mapBindings to walk the inflated tree and fill a 39-slot array, using
 * sViewsWithIds to place each view that has an id. The second constructor casts the slots into the
 * base class's positional arguments, clears the root's layout tag, tags the root with this binding
 * and schedules a rebind. With no variables or observed fields, a rebind only resets
 * pendingBindingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.erkutaras.statelayout.StateLayout;
import com.google.android.material.card.MaterialCardView;
import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class BankTransferDetailsBinding extends BankTransferDetailsBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots run from 1 to 38 and slot 0 holds
   * the root StateLayout, which is why mapBindings is given 39. A new view needs an entry here, a
   * larger count below and a matching cast in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.activitySelfie_textViewIndex, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
    sViewsWithIds.put(R.id.cardViewReference, 4);
    sViewsWithIds.put(R.id.textViewReferenceLabel, 5);
    sViewsWithIds.put(R.id.textViewReference, 6);
    sViewsWithIds.put(R.id.textViewReferenceCopy, 7);
    sViewsWithIds.put(R.id.cardViewReceiptInfo, 8);
    sViewsWithIds.put(R.id.textViewReceipentLabel, 9);
    sViewsWithIds.put(R.id.textViewReceipent, 10);
    sViewsWithIds.put(R.id.textViewReceipentCopy, 11);
    sViewsWithIds.put(R.id.cardViewIban, 12);
    sViewsWithIds.put(R.id.textViewIbanLabel, 13);
    sViewsWithIds.put(R.id.textViewIban, 14);
    sViewsWithIds.put(R.id.textViewIbanCopy, 15);
    sViewsWithIds.put(R.id.cardViewBanName, 16);
    sViewsWithIds.put(R.id.textViewBankNameLabel, 17);
    sViewsWithIds.put(R.id.textViewBankName, 18);
    sViewsWithIds.put(R.id.textViewBankNameCopy, 19);
    sViewsWithIds.put(R.id.cardViewBankCountry, 20);
    sViewsWithIds.put(R.id.textViewBankCountryLabel, 21);
    sViewsWithIds.put(R.id.textViewBankCountry, 22);
    sViewsWithIds.put(R.id.textViewBankCountryCopy, 23);
    sViewsWithIds.put(R.id.cardViewBankAddress, 24);
    sViewsWithIds.put(R.id.textViewBankAddressLabel, 25);
    sViewsWithIds.put(R.id.textViewBankAddress, 26);
    sViewsWithIds.put(R.id.textViewBankAddressCopy, 27);
    sViewsWithIds.put(R.id.cardViewReceiptAddress, 28);
    sViewsWithIds.put(R.id.textViewReceipentAddressLabel, 29);
    sViewsWithIds.put(R.id.textViewReceipentAddress, 30);
    sViewsWithIds.put(R.id.textViewReceipentAddressCopy, 31);
    sViewsWithIds.put(R.id.cardViewSwiftCode, 32);
    sViewsWithIds.put(R.id.textViewSwiftCodeLabel, 33);
    sViewsWithIds.put(R.id.textViewSwiftCode, 34);
    sViewsWithIds.put(R.id.textViewSwiftCodeCopy, 35);
    sViewsWithIds.put(R.id.cardViewDisableField, 36);
    sViewsWithIds.put(R.id.textViewDisableBankInfo, 37);
    sViewsWithIds.put(R.id.buttonShowMyBalances, 38);
  }

  /**
   * An initial value of -1 sets all 64 bits, so hasPendingBindings returns true until the first
   * executeBindings; invalidateAll narrows the value to 1.
   */
  public long pendingBindingFlags = -1L;

  public BankTransferDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the view's type in the layout and its slot in sViewsWithIds, or a
   * ClassCastException is thrown here. For example, slot 38 is buttonShowMyBalances and is cast to
   * DrawMeButton.
   */
  public BankTransferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (DrawMeButton) bindings[38]
        , (MaterialCardView) bindings[16]
        , (MaterialCardView) bindings[24]
        , (MaterialCardView) bindings[20]
        , (MaterialCardView) bindings[36]
        , (MaterialCardView) bindings[12]
        , (MaterialCardView) bindings[28]
        , (MaterialCardView) bindings[8]
        , (MaterialCardView) bindings[4]
        , (MaterialCardView) bindings[32]
        , (StateLayout) bindings[0]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[37]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[29]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    // Removes the data binding layout tag from the root after mapBindings has used it.
    this.stateLayout.setTag(null);

    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs at the next scheduled
    // pass rather than at once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the binding's lock because Java does not guarantee that a write to a long is
    // atomic, and executeBindings clears the same field.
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
    // Returns false because the constructor registered zero observable fields, so no field change
    // can require a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    // There are no binding expressions, so executing bindings only clears the flag, and
    // hasPendingBindings then returns false.
    synchronized(this) {
      pendingBindingFlags = 0;
    }
  }
}
