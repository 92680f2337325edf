/*
 * Connects the three clickable views of the payment-failed screen to the activity's handlers; it
 * binds only listeners, no view fields. It implements Unbinder directly rather than extending the
 * base binding, so unbind has no parent step to run.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class PaymentFailedActivity_ViewBinding implements Unbinder {
  public PaymentFailedActivity target;

  /**
   * Each view is kept so unbind can remove its listener, which captures the activity.
   */
  public View viewMail;

  public View viewTryAgain;

  public View viewBackToHome;

  @UiThread
  public PaymentFailedActivity_ViewBinding(final PaymentFailedActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.textViewMail, "method 'onMailClick'");
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTryAgain, "method 'onMainClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onMainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBackToHome, "method 'onBackToHomeClick'");
    viewBackToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onBackToHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMail.setOnClickListener(null);
    viewMail = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewBackToHome.setOnClickListener(null);
    viewBackToHome = null;
  }
}
