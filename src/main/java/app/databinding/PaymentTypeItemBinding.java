/*
 * Binds a payment-type list item whose root is a MaterialCardView. A static table assigns each of
 * eleven child ids a slot, mapBindings fills those slots from the inflated view, and the
 * constructor casts them in the order PaymentTypeItemBaseBinding expects. The binding holds no
 * variables or observable fields, so its only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class PaymentTypeItemBinding extends PaymentTypeItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root card, so the ids take slots 1 to 11 and the array passed to
        // mapBindings has 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewIcon, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.itemPaymentType_linearLayout_commissionContainer, 3);
        sViewsWithIds.put(R.id.textViewCommissionText, 4);
        sViewsWithIds.put(R.id.textViewDiscountedPrice, 5);
        sViewsWithIds.put(R.id.textViewOriginalPrice, 6);
        sViewsWithIds.put(R.id.textViewDisabledReason, 7);
        sViewsWithIds.put(R.id.buttonDeposit, 8);
        sViewsWithIds.put(R.id.layoutArrowContainer, 9);
        sViewsWithIds.put(R.id.itemPaymentType_imageView_rightArrow, 10);
        sViewsWithIds.put(R.id.itemPaymentType_textView_soon, 11);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported before the constructor finishes. The
     * methods below read and write it only while holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialCardView cardView;

    public PaymentTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PaymentTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the base constructor, not the slots: bindings[8], the deposit
        // button, goes first, and bindings[2], the title, goes last.
        super(bindingComponent, root, 0
            , (DrawMeButton) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears whatever tag the layout gave the root card. setRootTag then stores this binding
        // on the root so the library can return it for that view.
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
        // Accepts any id and value but stores nothing, because no variable fields exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no change notification requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
