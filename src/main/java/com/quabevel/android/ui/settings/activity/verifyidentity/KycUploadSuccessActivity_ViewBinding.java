/*
 * Binds the verification-success screen's toolbar and content text to a KycUploadSuccessActivity.
 * The constructor wires the add-coin button to addCoinClick. It also reads two string resources
 * into the activity. unbind nulls the two view fields and removes the click listener. It leaves
 * the two strings in place.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public final class KycUploadSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KycUploadSuccessActivity target;

  public View viewAddCoin;

  @UiThread
  public KycUploadSuccessActivity_ViewBinding(final KycUploadSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'textViewContent'", AppCompatTextView.class);
    // The add-coin button is bound only for its click method, so it is held in viewAddCoin rather
    // than in an activity field.
    view = Utils.findRequiredView(source, R.id.fragmentVerifyIdentityStepFive_button_add_coin, "method 'addCoinClick'");
    viewAddCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCoinClick();
      }
    });

    // Strings are read through the source view's context, once at bind time. The activity can then
    // use them without looking them up again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.successContent = res.getString(R.string.verify_identity_success_content);
    target.twoWorkingDaysString = res.getString(R.string.two_working_days);
  }

  @Override
  public void unbind() {
    KycUploadSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here. successContent and twoWorkingDaysString keep their values
    // after unbind.
    target.toolbar = null;
    target.textViewContent = null;

    viewAddCoin.setOnClickListener(null);
    viewAddCoin = null;

    super.unbind();
  }
}
