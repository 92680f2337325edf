/*
 * Binds a payment method screen whose root is a StateLayout, mapping thirteen view ids to slots 1
 * to 13 of a fourteen-slot array and passing the views to PaymentMethodBaseBinding. The layout has
 * no variables, so the binding cycle only sets and clears one dirty bit; callers set any text,
 * visibility or list content through the base fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quabevel.android.R;

public class PaymentMethodBinding extends PaymentMethodBaseBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    // Slots are numbered in the order listed, and the array size given to mapBindings, 14, is the
    // highest slot, 13, plus one for the root in slot 0.
    viewIdsMap.put(R.id.paymentToolbar, 1);
    viewIdsMap.put(R.id.layoutPaymentMethod, 2);
    viewIdsMap.put(R.id.imageViewBalance, 3);
    viewIdsMap.put(R.id.textViewPaymentMethodTitle, 4);
    viewIdsMap.put(R.id.activityPayWithCC_imageView_rightArrow, 5);
    viewIdsMap.put(R.id.textViewCommissionText, 6);
    viewIdsMap.put(R.id.textViewFeeAmount, 7);
    viewIdsMap.put(R.id.textViewWithdrawFeeText, 8);
    viewIdsMap.put(R.id.textViewWithdrawFee, 9);
    viewIdsMap.put(R.id.groupWithdrawalFee, 10);
    viewIdsMap.put(R.id.textViewTitle, 11);
    viewIdsMap.put(R.id.recyclerView, 12);
    viewIdsMap.put(R.id.buttonMakePayment, 13);
  }

  public PaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
  }
  public PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so slots are taken out of sequence: right
    // arrow from 5, button from 13, fee group from 10, balance image from 3, and so on. The two
    // withdraw fee texts come from slot 9 and then slot 8.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.rafakob.drawme.DrawMeButton) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.quabevel.android.util.widget.payment.PaymentToolbarView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.erkutaras.statelayout.StateLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.stateLayout.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones initial flag value with the single dirty bit and
    // requests a rebind.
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
