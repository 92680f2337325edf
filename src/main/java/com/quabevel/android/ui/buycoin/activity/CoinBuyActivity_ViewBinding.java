/*
 * Binds the coin-purchase screen's views and its continue action onto the activity. The
 * constructor lets the base binding run first, then looks up each required view under the source
 * view, stores it on the target, hooks the continue button to the activity's handler and loads the
 * title format string. unbind reverses this and may be called only once.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.base.cv.MoneyInputLayout;
import com.rafakob.drawme.DrawMeButton;

public final class CoinBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  public CoinBuyActivity target;

  /**
   * Holds the continue view so unbind can still detach its listener after the target's own field
   * has been cleared.
   */
  public View viewButtonContinue;

  @UiThread
  public CoinBuyActivity_ViewBinding(final CoinBuyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityCoinBuy_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activityCoinBuy_textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.moneyInputLayout = Utils.findRequiredViewAsType(source, R.id.activityCoinBuy_moneyInputLayout, "field 'moneyInputLayout'", MoneyInputLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityCoinBuy_recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activityCoinBuy_button_continue, "field 'buttonContinue' and method 'onContinueClick'");
    target.buttonContinue = Utils.castView(view, R.id.activityCoinBuy_button_continue, "field 'buttonContinue'", DrawMeButton.class);
    viewButtonContinue = view;
    // Debounced, so quick repeated taps call onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });

    target.titleFormatter = source.getContext().getResources().getString(R.string.buy_coin_title_formatter);
  }

  @Override
  public void unbind() {
    CoinBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.moneyInputLayout = null;
    target.recyclerView = null;
    target.buttonContinue = null;

    viewButtonContinue.setOnClickListener(null);
    viewButtonContinue = null;

    super.unbind();
  }
}
