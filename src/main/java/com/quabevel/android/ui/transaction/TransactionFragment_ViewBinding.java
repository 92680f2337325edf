/*
 * Binds the transaction fragment's tab strip and view pager to its fields. It also loads the three
 * tab titles, for all, waiting and purchased, from string resources. Unbind clears only the two
 * views, leaves the titles set, and then runs the base unbind. Calling unbind twice throws.
 */
package com.quabevel.android.ui.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.fragment.BaseFragment_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class TransactionFragment_ViewBinding extends BaseFragment_ViewBinding {
  public TransactionFragment target;

  @UiThread
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing from source or has the wrong type, so the layout must
    // contain both ids.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragmentTransaction_smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragmentTransaction_viewPager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are resolved through the view's context, so they follow the current locale's
    // resources.
    target.allTitle = res.getString(R.string.ALL);
    target.waitingTitle = res.getString(R.string.WAITING);
    target.purchasedTitle = res.getString(R.string.PURCHASED);
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
