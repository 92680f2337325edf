/*
 * Binds the sow layout: mapBindings fills a five-slot array from the root, the array constructor
 * hands the button, image, info text and title to SowBaseBinding and keeps the ConstraintLayout
 * root from slot 0, and dirtyFlags tracks whether a rebind is pending. With no variables,
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;

public class SowBinding extends SowBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
    }

    static {
        // Image, title, info text and go-back button occupy slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sow_image, 1);
        sViewsWithIds.put(R.id.sow_title, 2);
        sViewsWithIds.put(R.id.sow_info_text, 3);
        sViewsWithIds.put(R.id.go_back_button, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;


    public SowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The slots are passed out of order (4, 1, 3, 2) to match SowBaseBinding's parameter
        // order; title and info text share a type, so a swap between them would not fail the
        // casts.
        super(bindingComponent, root,
                0,
                (Button) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's plain tag once mapping is done, before setRootTag links this binding
        // to root.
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

    /**
     * Accepts any id and value without storing them and always answers true.
     */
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

    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            default:
                return false;
        }

    }


}
