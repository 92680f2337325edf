/*
 * Wires the references screen's views into its activity fields and routes taps on the bonus-list
 * control to the activity's openBonusList. The constructor runs the base binding first and then
 * looks up each view once. unbind works in the reverse direction: it nulls each field, detaches
 * the click listener and then lets the base binding clear its own views. unbind may run only once
 * per instance.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class ReferencesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReferencesActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity holds no field for
   * this view.
   */
  public View openBonusListView;

  @UiThread
  public ReferencesActivity_ViewBinding(final ReferencesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not a TextView, so a layout change shows up at bind time rather than later.
    target.refAddress = Utils.findRequiredViewAsType(source, R.id.reference_address, "field 'refAddress'", TextView.class);
    target.refTotalEarning = Utils.findRequiredViewAsType(source, R.id.ref_total_earning_text, "field 'refTotalEarning'", TextView.class);
    target.refCount = Utils.findRequiredViewAsType(source, R.id.ref_count_text, "field 'refCount'", TextView.class);
    target.refSentMonet = Utils.findRequiredViewAsType(source, R.id.ref_total_sent_money_text, "field 'refSentMonet'", TextView.class);
    target.refBalance = Utils.findRequiredViewAsType(source, R.id.ref_total_sent_balance_text, "field 'refBalance'", TextView.class);
    target.bulletList = Utils.findRequiredViewAsType(source, R.id.ref_bullet_list, "field 'bulletList'", TextView.class);
    target.bonusCount = Utils.findRequiredViewAsType(source, R.id.ref_bonus_count, "field 'bonusCount'", TextView.class);
    openBonusListView = Utils.findRequiredView(source, R.id.open_bonus_list, "method 'openBonusList'");
    // The debouncing listener drops a second tap posted before the first is handled, so a quick
    // double tap calls openBonusList once.
    openBonusListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openBonusList();
      }
    });
  }

  @Override
  public void unbind() {
    ReferencesActivity target = this.target;
    // A second call finds target already null and throws, rather than running the clearing steps
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refAddress = null;
    target.refTotalEarning = null;
    target.refCount = null;
    target.refSentMonet = null;
    target.refBalance = null;
    target.bulletList = null;
    target.bonusCount = null;

    openBonusListView.setOnClickListener(null);
    openBonusListView = null;

    super.unbind();
  }
}
