/*
 * Binds onto the activity the payment-selection screen's views for wallet address, destination
 * tag, verification, promotion code and navigation, together with five format strings. The
 * constructor runs the base binding and resolves every required view under the source view. It
 * attaches debounced listeners to the QR container, the promotion apply and remove controls and
 * the saved-addresses button, and keeps each of those views in a field here. unbind nulls the
 * target's view fields, detaches those four listeners, then calls the base unbind; a second call
 * throws.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;
import com.quabevel.android.base.cv.QuabevelEditTextInputLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

public final class PaymentSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind; null signals that the bindings are already released.
   */
  public PaymentSelectionActivity target;

  /**
   * These four views are retained so their listeners, which capture the target, can be removed
   * after the target's fields are nulled.
   */
  public View viewQrContainer;

  public View viewPromotionApply;

  public View viewPromotionRemove;

  public View viewAllSavedAddresses;

  @UiThread
  public PaymentSelectionActivity_ViewBinding(final PaymentSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Shares its id with the card-payment binding's toolbar. Every required lookup throws
    // IllegalStateException quoting the field if the id is absent or the view has a different
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.paymentToolbar, "field 'toolbar'", PaymentToolbarView.class);
    target.textViewWalletAddressTitle = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_textView_walletAddressTitle, "field 'textViewWalletAddressTitle'", AppCompatTextView.class);
    // Both address inputs are custom input layouts, not plain edit texts.
    target.editTextWalletAddress = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_editText_walletAddress, "field 'editTextWalletAddress'", QuabevelEditTextInputLayout.class);
    target.editTextDestinationTag = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_editText_destinationTag, "field 'editTextDestinationTag'", QuabevelEditTextInputLayout.class);
    View view;
    // Fetched once as a View so the same instance becomes the typed field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.activitySelectPayment_lineaLayout_qrContainer, "field 'linearLayoutQRContainer' and method 'onScanQRClick'");
    target.linearLayoutQRContainer = Utils.castView(view, R.id.activitySelectPayment_lineaLayout_qrContainer, "field 'linearLayoutQRContainer'", LinearLayout.class);
    viewQrContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onScanQRClick();
      }
    });
    target.checkBoxVerify = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_checkBox_verifyAddress, "field 'checkBoxVerify'", AppCompatCheckBox.class);
    target.textViewVerifyInfo = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_textView_verifyAddress, "field 'textViewVerifyInfo'", AppCompatTextView.class);
    target.editTextPromotion = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_editText_promotionCode, "field 'editTextPromotion'", AppCompatEditText.class);
    // Like the other listeners here, this one is debounced: a second click before the re-enable
    // step queued by the first is ignored, so a quick double tap calls onApplyPromotionClick once.
    view = Utils.findRequiredView(source, R.id.activitySelectPayment_button_promotionApply, "field 'buttonPromotionProcceed' and method 'onApplyPromotionClick'");
    target.buttonPromotionProcceed = Utils.castView(view, R.id.activitySelectPayment_button_promotionApply, "field 'buttonPromotionProcceed'", DrawMeButton.class);
    viewPromotionApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onApplyPromotionClick();
      }
    });
    target.textViewCouponAppliedInfo = Utils.findRequiredViewAsType(source, R.id.activitySelectPayment_textView_couponApplied, "field 'textViewCouponAppliedInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activitySelectPayment_textView_promotionRemove, "field 'textViewPromotionRemove' and method 'onRemovePromotionClick'");
    target.textViewPromotionRemove = Utils.castView(view, R.id.activitySelectPayment_textView_promotionRemove, "field 'textViewPromotionRemove'", AppCompatTextView.class);
    viewPromotionRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onRemovePromotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAllSavedAddresses, "field 'buttonAllSavedAddresses' and method 'onSavedWalletAddressButtonClicked'");
    target.buttonAllSavedAddresses = Utils.castView(view, R.id.buttonAllSavedAddresses, "field 'buttonAllSavedAddresses'", DrawMeButton.class);
    viewAllSavedAddresses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onSavedWalletAddressButtonClicked();
      }
    });
    // buttonNextPayment is bound as a field only; no listener is attached here, so unbind just
    // nulls it.
    target.buttonNextPayment = Utils.findRequiredViewAsType(source, R.id.buttonNextPayment, "field 'buttonNextPayment'", DrawMeButton.class);

    // All five strings come from the source view's context at bind time, so they reflect the
    // configuration active when binding ran.
    Resources res = source.getContext().getResources();
    target.toolbarTitleFormatter = res.getString(R.string.buy_coin_title_formatter);
    target.titlePriceFormatter = res.getString(R.string.price_formatter);
    target.pageTitleFormatter = res.getString(R.string.Enter_coin_adress_formatter);
    target.coinAddressFormatter = res.getString(R.string.coin_address_formatter);
    target.checkAddressText = res.getString(R.string.buy_coin_enter_address_check);
  }

  @Override
  public void unbind() {
    PaymentSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the guard above.
    this.target = null;

    // Nulling each field lets the released views be collected even while the activity instance
    // lives on.
    target.toolbar = null;
    target.textViewWalletAddressTitle = null;
    target.editTextWalletAddress = null;
    target.editTextDestinationTag = null;
    target.linearLayoutQRContainer = null;
    target.checkBoxVerify = null;
    target.textViewVerifyInfo = null;
    target.editTextPromotion = null;
    target.buttonPromotionProcceed = null;
    target.textViewCouponAppliedInfo = null;
    target.textViewPromotionRemove = null;
    target.buttonAllSavedAddresses = null;
    target.buttonNextPayment = null;

    // Removing the listeners drops each view's reference to the activity through its anonymous
    // listener.
    viewQrContainer.setOnClickListener(null);
    viewQrContainer = null;
    viewPromotionApply.setOnClickListener(null);
    viewPromotionApply = null;
    viewPromotionRemove.setOnClickListener(null);
    viewPromotionRemove = null;
    viewAllSavedAddresses.setOnClickListener(null);
    viewAllSavedAddresses = null;

    // The base binding is released after this class's own views and listeners.
    super.unbind();
  }
}
