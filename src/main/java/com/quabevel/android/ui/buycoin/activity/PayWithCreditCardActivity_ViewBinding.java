/*
 * Binds the card-payment screen's views, three click actions and three strings onto the activity.
 * The constructor runs the base binding, then resolves every required view under the source view
 * and stores it on the target. The pay button, the scan-card container and the change-card button
 * each get a debounced listener that calls the matching activity method, and each of those views
 * is also kept in a field here. unbind clears the target's view fields, detaches the three
 * listeners and then defers to the base binding; it throws if called a second time.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.base.cv.creditcard.fields.CreditCardText;
import com.quabevel.android.base.cv.creditcard.fields.ExpDateText;
import com.quabevel.android.base.cv.creditcard.fields.SecurityCodeText;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

public final class PayWithCreditCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  public PayWithCreditCardActivity target;

  /**
   * The three view fields keep the clickable views reachable after the target's fields are nulled,
   * so their listeners, which hold the target, can still be removed.
   */
  public View viewButtonPay;

  public View viewScanCard;

  public View viewButtonChangeCard;

  @UiThread
  public PayWithCreditCardActivity_ViewBinding(final PayWithCreditCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The same toolbar id is also looked up by the payment-selection binding. Any required lookup
    // throws IllegalStateException quoting the field name when the id is absent from the inflated
    // layout or the view is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.paymentToolbar, "field 'toolbar'", PaymentToolbarView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_header_title, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewComissionText = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_comissionText, "field 'textViewComissionText'", AppCompatTextView.class);
    target.textViewFeeAmount = Utils.findRequiredViewAsType(source, R.id.textViewFeeAmount, "field 'textViewFeeAmount'", AppCompatTextView.class);
    target.textViewWithdrawFee = Utils.findRequiredViewAsType(source, R.id.textViewWithdrawFee, "field 'textViewWithdrawFee'", AppCompatTextView.class);
    target.editText_cardHolderName = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_editText_cardHolderName, "field 'editText_cardHolderName'", AppCompatEditText.class);
    target.creditCardText = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_editText_cardNumber, "field 'creditCardText'", CreditCardText.class);
    target.textViewCCError = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_cardError, "field 'textViewCCError'", AppCompatTextView.class);
    target.textViewCardHolderError = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_cardHolderError, "field 'textViewCardHolderError'", AppCompatTextView.class);
    target.imageView_cardIcon = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_imageView_cardIcon, "field 'imageView_cardIcon'", AppCompatImageView.class);
    target.expDateText = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_editText_expiresDate, "field 'expDateText'", ExpDateText.class);
    target.textViewExpDateError = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_mmYYError, "field 'textViewExpDateError'", AppCompatTextView.class);
    target.securityCodeText = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_editText_cvcNumber, "field 'securityCodeText'", SecurityCodeText.class);
    target.textViewCVVError = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_textView_cvvError, "field 'textViewCVVError'", AppCompatTextView.class);
    View view;
    // Looked up as a plain View first so one instance serves both the typed field and the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activityPayWithCC_button_pay, "field 'buttonPay' and method 'onPayClick'");
    target.buttonPay = Utils.castView(view, R.id.activityPayWithCC_button_pay, "field 'buttonPay'", DrawMeButton.class);
    viewButtonPay = view;
    // Debounced: a further click that arrives before the main thread runs the re-enable step
    // queued by this one is ignored, so a fast double tap calls onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.checkBoxStoreCard = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_checkBox_storeCard, "field 'checkBoxStoreCard'", AppCompatCheckBox.class);
    // The scan-card row is a LinearLayout container that is clickable as a whole, not a button.
    view = Utils.findRequiredView(source, R.id.activityPayWithCC_lineaLayout_scanCard, "field 'layoutScanCardContainer' and method 'onScanCardClick'");
    target.layoutScanCardContainer = Utils.castView(view, R.id.activityPayWithCC_lineaLayout_scanCard, "field 'layoutScanCardContainer'", LinearLayout.class);
    viewScanCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onScanCardClick();
      }
    });
    target.layoutStoreCardContainer = Utils.findRequiredViewAsType(source, R.id.activityPayWithCC_linearLayout_storeCardContainer, "field 'layoutStoreCardContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activityPayWithCC_button_changeCard, "field 'buttonChangeCard' and method 'onChangeCardClick'");
    target.buttonChangeCard = Utils.castView(view, R.id.activityPayWithCC_button_changeCard, "field 'buttonChangeCard'", DrawMeButton.class);
    viewButtonChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onChangeCardClick();
      }
    });
    // A ConstraintLayout Group applies its visibility to the views it references, so this one
    // field can show or hide the withdrawal-fee views together.
    target.groupWithdrawFee = Utils.findRequiredViewAsType(source, R.id.groupWithdrawalFee, "field 'groupWithdrawFee'", Group.class);

    // Format strings are read once from the source view's context at bind time, so they follow the
    // configuration active then.
    Resources res = source.getContext().getResources();
    target.toolbarTitleFormatter = res.getString(R.string.buy_coin_title_formatter);
    target.titlePriceFormatter = res.getString(R.string.price_formatter);
    target.commissionRateText = res.getString(R.string.commission_rate_text);
  }

  @Override
  public void unbind() {
    PayWithCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared through a local copy so the guard above rejects any later call to
    // unbind.
    this.target = null;

    // Dropping these references lets the views be collected instead of being held by the activity
    // instance.
    target.toolbar = null;
    target.imageViewIcon = null;
    target.textViewTitle = null;
    target.textViewComissionText = null;
    target.textViewFeeAmount = null;
    target.textViewWithdrawFee = null;
    target.editText_cardHolderName = null;
    target.creditCardText = null;
    target.textViewCCError = null;
    target.textViewCardHolderError = null;
    target.imageView_cardIcon = null;
    target.expDateText = null;
    target.textViewExpDateError = null;
    target.securityCodeText = null;
    target.textViewCVVError = null;
    target.buttonPay = null;
    target.checkBoxStoreCard = null;
    target.layoutScanCardContainer = null;
    target.layoutStoreCardContainer = null;
    target.buttonChangeCard = null;
    target.groupWithdrawFee = null;

    // Each listener is anonymous and captures target, so detaching it stops the view from holding
    // the activity.
    viewButtonPay.setOnClickListener(null);
    viewButtonPay = null;
    viewScanCard.setOnClickListener(null);
    viewScanCard = null;
    viewButtonChangeCard.setOnClickListener(null);
    viewButtonChangeCard = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
