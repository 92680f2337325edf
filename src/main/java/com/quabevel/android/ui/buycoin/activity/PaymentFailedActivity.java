/*
 * Shows the payment-failed layout, whose actions either start MainActivity or open an email to the
 * support address. The click methods are wired by the binding created in onCreate.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseCalligraphyActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.extension.IntentExtensionsKt;

public class PaymentFailedActivity extends BaseCalligraphyActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, PaymentFailedActivity.class);
  }

  /**
   * Back does not call super, so it does not finish this screen; it acts like the back-to-home
   * link instead.
   */
  @Override
  public void onBackPressed() {
    onBackToHomeClick();
  }

  @OnClick(R.id.textViewBackToHome)
  public void onBackToHomeClick() {
    startActivity(MainActivity.newIntent(this));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_failed);

    // Must follow setContentView, since binding looks up the layout's views and would throw if
    // they were not yet inflated.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.textViewMail)
  public void onMailClick() {
    startActivity(IntentExtensionsKt.sendEmailIntent(getString(R.string.support_email)));
  }

  @OnClick(R.id.buttonTryAgain)
  public void onMainClick() {
    startActivity(MainActivity.newIntent(this));
  }
}
