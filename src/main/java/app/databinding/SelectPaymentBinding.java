/*
 * Binds the payment-selection screen whose root is a ConstraintLayout. A static table gives
 * fourteen view ids slots 1 to 14, mapBindings collects the matching views from the inflated tree,
 * and the constructor casts each slot and forwards it in SelectPaymentBaseBinding's parameter
 * order. With no variables or observable fields, the remaining methods only manage a dirty flag:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;
import com.quabevel.android.base.cv.QuabevelEditTextInputLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

public class SelectPaymentBinding extends SelectPaymentBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot positions in the bindings array. Slot 0 is the root, which is why
        // mapBindings is given 15 for fourteen ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentToolbar, 1);
        sViewsWithIds.put(R.id.activitySelectPayment_textView_walletAddressTitle, 2);
        sViewsWithIds.put(R.id.activitySelectPayment_editText_walletAddress, 3);
        sViewsWithIds.put(R.id.activitySelectPayment_lineaLayout_qrContainer, 4);
        sViewsWithIds.put(R.id.activitySelectPayment_editText_destinationTag, 5);
        sViewsWithIds.put(R.id.activitySelectPayment_checkBox_verifyAddress, 6);
        sViewsWithIds.put(R.id.activitySelectPayment_textView_verifyAddress, 7);
        sViewsWithIds.put(R.id.buttonAllSavedAddresses, 8);
        sViewsWithIds.put(R.id.promotionLayoutContainer, 9);
        sViewsWithIds.put(R.id.activitySelectPayment_textView_couponApplied, 10);
        sViewsWithIds.put(R.id.activitySelectPayment_editText_promotionCode, 11);
        sViewsWithIds.put(R.id.activitySelectPayment_button_promotionApply, 12);
        sViewsWithIds.put(R.id.activitySelectPayment_textView_promotionRemove, 13);
        sViewsWithIds.put(R.id.buttonNextPayment, 14);
    }
    /**
     * -1 sets every bit, so a fresh binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SelectPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SelectPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: buttonPromotionApply sits at slot 12
        // but is the first view argument, while paymentToolbar at slot 1 is the thirteenth. A
        // layout view of the wrong class makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (DrawMeButton) bindings[12]
            , (AppCompatCheckBox) bindings[6]
            , (QuabevelEditTextInputLayout) bindings[5]
            , (AppCompatEditText) bindings[11]
            , (QuabevelEditTextInputLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (DrawMeButton) bindings[8]
            , (DrawMeButton) bindings[14]
            , (PaymentToolbarView) bindings[1]
            , (LinearLayout) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty as the last step, after all fields are set, so the scheduled
        // execution sees a fully built object.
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
                // Any nonzero value counts as pending, including the initial -1.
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
            // There is nothing to bind, so executing only resets the flag to 0. This keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
