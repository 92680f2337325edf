/*
 * Binds the two-factor verification layout: mapBindings fills a twelve-slot array from the root,
 * the array constructor casts eleven slots into VerifyTwoFaBaseBinding's arguments and keeps slot
 * 0 as the ConstraintLayout root, and dirtyFlags records a pending rebind. No variables or
 * observable fields are bound, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevel.android.R;
import com.rafakob.drawme.DrawMeButton;

public class VerifyTwoFaBinding extends VerifyTwoFaBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
    }

    static {
        // Eleven ids take slots 1 to 11; the count 12 passed to mapBindings is this highest slot
        // plus the root slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textViewIndex, 2);
        sViewsWithIds.put(R.id.textViewSubTitle, 3);
        sViewsWithIds.put(R.id.textViewManuelCode, 4);
        sViewsWithIds.put(R.id.layoutCopyAction, 5);
        sViewsWithIds.put(R.id.textViewQRTitle, 6);
        sViewsWithIds.put(R.id.imageViewQrCode, 7);
        sViewsWithIds.put(R.id.textViewEnterCodeTitle, 8);
        sViewsWithIds.put(R.id.editText2FaCode, 9);
        sViewsWithIds.put(R.id.textView2FaError, 10);
        sViewsWithIds.put(R.id.buttonVerify, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;


    public VerifyTwoFaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public VerifyTwoFaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in parameter order, not slot order: 11, 9, 7, 5, 10, 8, 2, 4, 6, 3, 1.
        // So the textViewEnterCodeTitle view arrives as textView2fas, textViewIndex as
        // textViewInstructionSteps, textViewQRTitle as textViewPopUpTitle and textViewSubTitle as
        // textViewVerifyWith; six text views share a type, so a misplaced index would not fail its
        // cast.
        super(bindingComponent, root,
                0,
                (DrawMeButton) bindings[11],
                (AppCompatEditText) bindings[9], (AppCompatImageView) bindings[7],
                (LinearLayout) bindings[5], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3],
                (Toolbar) bindings[1]);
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

    /**
     * The lock covers only the write; requestRebind runs after it is released.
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

    /**
     * Every index reports no change, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }


}
