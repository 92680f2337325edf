/*
 * Binds the identity-verification screen whose root is a LinearLayout. Seven child ids get fixed
 * slots, mapBindings gathers the matching views, and the constructor casts them into
 * VerifyIdentityBaseBinding's fields. With no variables or observable fields, the binding's only
 * state is a dirty flag that executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class VerifyIdentityBinding extends VerifyIdentityBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the children and slot 0 holds the root, which gives the array size of
        // 8 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewIndex, 3);
        sViewsWithIds.put(R.id.verify_identity_upload_identity_type_subTitle, 4);
        sViewsWithIds.put(R.id.imageViewSelfiePhoto, 5);
        sViewsWithIds.put(R.id.buttonSend, 6);
        sViewsWithIds.put(R.id.textViewUploadAgain, 7);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public VerifyIdentityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VerifyIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are forwarded in base parameter order: bindings[6], the send button, comes first,
        // and bindings[4] comes last.
        super(bindingComponent, root, 0
            , (DrawMeButton) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag links this binding to the root view for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock on this, matching hasPendingBindings and
        // executeBindings, while requestRebind is called after the lock is released.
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
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
