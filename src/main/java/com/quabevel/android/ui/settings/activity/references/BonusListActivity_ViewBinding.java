/*
 * Binds BonusListActivity's recycler view after the base bindings and clears it in unbind, which
 * throws if it is called a second time.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class BonusListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BonusListActivity target;

  @UiThread
  public BonusListActivity_ViewBinding(BonusListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws at bind time if the layout lacks bonus_recycler_view or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bonus_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BonusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The base bindings are cleared after this class's field, the reverse of the constructor.
    super.unbind();
  }
}
