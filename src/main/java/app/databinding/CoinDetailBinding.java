/*
 * Binds the coin detail layout, whose root is the toolbar itself: mapBindings fills a four-slot
 * array, the array constructor casts the slots into CoinDetailBaseBinding's fields, and dirtyFlags
 * records whether a rebind is pending. Nothing is bound to variables, so executeBindings just
 * clears the flag.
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

import com.quabevel.android.R;

public class CoinDetailBinding extends CoinDetailBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
    }

    static {
        // Slots 1 to 3 hold the title, price and amount views; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.textViewPrice, 2);
        sViewsWithIds.put(R.id.textViewCoinAmount, 3);
    }

    public long dirtyFlags = -1L;

    public CoinDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CoinDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The toolbar comes from slot 0, the root, so this class has no separate rootLayout field.
        super(bindingComponent, root,
                0, (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (Toolbar) bindings[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True until executeBindings resets the flag to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it so scheduling the rebind
     * does not hold this object's monitor.
     */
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

    public boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            default:
                return false;
        }

    }


}
