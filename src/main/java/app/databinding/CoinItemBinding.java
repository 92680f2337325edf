/*
 * Binds a coin list row: mapBindings fills a four-slot array whose slot 0 is the ConstraintLayout
 * root, the array constructor passes the arrow, coin icon and coin name views to
 * IconTextBaseBinding and keeps the root, and dirtyFlags tracks pending rebinds. There are no
 * variables, so each pass through executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;

public class CoinItemBinding extends IconTextBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
    }

    static {
        // Ids map to slots 1 to 3: coin icon, coin name, arrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCoin, 1);
        sViewsWithIds.put(R.id.textViewCoinName, 2);
        sViewsWithIds.put(R.id.imageViewArrow, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public CoinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments go in the order arrow (slot 3), icon (slot 1), name (slot 2), not slot order;
        // both image slots have the same type, so the casts would not catch them being swapped.
        super(bindingComponent, root,
                0,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered (local field count 0), so every index falls to default
     * and reports no change.
     */
    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }


}
