/*
 * Binds the balance text, coin list and continue button of BuyCoinWithReferenceActivity after the
 * base bindings, and clears them in unbind, which throws if the binding was already cleared.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.rafakob.drawme.DrawMeButton;

public class BuyCoinWithReferenceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BuyCoinWithReferenceActivity target;

  @UiThread
  public BuyCoinWithReferenceActivity_ViewBinding(BuyCoinWithReferenceActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws at bind time if its ID is missing from the layout or the view has another
    // type; the continue button must be a DrawMeButton.
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.ref_buy_coin_balance_text, "field 'balanceText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coin_list, "field 'recyclerView'", RecyclerView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.activityCoinBuy_with_ref, "field 'continueButton'", DrawMeButton.class);
  }

  @Override
  public void unbind() {
    BuyCoinWithReferenceActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceText = null;
    target.recyclerView = null;
    target.continueButton = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
