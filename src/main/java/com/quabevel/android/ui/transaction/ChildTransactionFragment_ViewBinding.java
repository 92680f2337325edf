/*
 * Binds the child transaction fragment's layout to its fields. The constructor looks up the list,
 * empty container, info text and state layout in source and assigns them to the fragment. It then
 * reads the empty-state text from resources. Unbind nulls the four views and then runs the base
 * unbind; a second unbind throws.
 */
package com.quabevel.android.ui.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.fragment.BaseFragment_ViewBinding;

public final class ChildTransactionFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ChildTransactionFragment target;

  @UiThread
  public ChildTransactionFragment_ViewBinding(ChildTransactionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type. The
    // quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentChildTransaction_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.fragmentChildTransaction_linearLayout_emptyContainer, "field 'emptyContainer'", LinearLayout.class);
    target.textViewEmptyInfo = Utils.findRequiredViewAsType(source, R.id.fragmentChildTransaction_textView_info, "field 'textViewEmptyInfo'", AppCompatTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // This is a plain string, not a view, and unbind leaves it in place.
    target.emptyInfo = res.getString(R.string.empty_transaction_info);
  }

  @Override
  public void unbind() {
    ChildTransactionFragment target = this.target;
    // Clearing this.target before anything else makes bindings one-shot: a repeated unbind fails
    // here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyContainer = null;
    target.textViewEmptyInfo = null;
    target.stateLayout = null;

    // The base unbind runs only after this class's own fields are nulled.
    super.unbind();
  }
}
