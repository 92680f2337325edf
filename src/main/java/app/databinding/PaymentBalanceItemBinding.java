/*
 * Binds a payment-balance list item whose root is a MaterialCardView. A static table gives seven
 * child ids their slots, mapBindings collects the matching views, and the constructor casts them
 * and passes them to the ActionItemBaseBinding constructor. No variables or observable fields are
 * bound, so the remaining methods only set, report and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.quabevel.android.R;

public class PaymentBalanceItemBinding extends ActionItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root card, so the seven ids fill slots 1 to 7, which is why
        // mapBindings is given an array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBalance, 1);
        sViewsWithIds.put(R.id.textViewPaymentBalance, 2);
        sViewsWithIds.put(R.id.textViewPaymentBalancePrice, 3);
        sViewsWithIds.put(R.id.imageViewChecked, 4);
        sViewsWithIds.put(R.id.viewSelected, 5);
        sViewsWithIds.put(R.id.viewNotAvailable, 6);
        sViewsWithIds.put(R.id.groupSelected, 7);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialCardView cardView;

    public PaymentBalanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PaymentBalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id table: textViewPaymentBalance is slot 2 and goes in as the
        // fourth view argument. A layout view of another class makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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
        // Any id is accepted and nothing is stored, since this binding has no variable fields.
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
}
