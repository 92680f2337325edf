/*
 * Fills an identity-type row holder's icon, name and selection views from the row layout and sends
 * clicks on the row root, through a debounced listener, to the holder's layoutRootClicked. unbind
 * nulls the holder reference and the fields and detaches the listener.
 */
package com.quabevel.android.ui.settings.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class VerifyIdentitySelectAdapter$IdentityTypeViewHolder_ViewBinding implements Unbinder {
  public VerifyIdentitySelectAdapter.IdentityTypeViewHolder holder;

  /**
   * Kept only so unbind can remove the click listener from the row root.
   */
  public View rootView;

  @UiThread
  public VerifyIdentitySelectAdapter$IdentityTypeViewHolder_ViewBinding(VerifyIdentitySelectAdapter.IdentityTypeViewHolder holder,
      View source) {
    this.holder = holder;

    holder.imageIdentity = Utils.findRequiredViewAsType(source, R.id.image_identity, "field 'imageIdentity'", AppCompatImageView.class);
    holder.textIdentity = Utils.findRequiredViewAsType(source, R.id.text_identity, "field 'textIdentity'", AppCompatTextView.class);
    holder.viewIdentitySelect = Utils.findRequiredView(source, R.id.view_identity_select, "field 'viewIdentitySelect'");
    // The root is looked up for the click method only and is not stored on the holder.
    rootView = Utils.findRequiredView(source, R.id.layout_root, "method 'layoutRootClicked'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the holder passed to the constructor, not the field, so the target does not depend
        // on the field that unbind clears.
        holder.layoutRootClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentitySelectAdapter.IdentityTypeViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference makes a second unbind hit the null check and throw.
    this.holder = null;

    holder.imageIdentity = null;
    holder.textIdentity = null;
    holder.viewIdentitySelect = null;

    // Detaching the listener drops the row view's reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
