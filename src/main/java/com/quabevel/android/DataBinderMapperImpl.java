/*
 * Maps layout resource IDs to the binding classes that wrap inflated views, for the data binding
 * runtime. LAYOUTS and NAMES are parallel arrays. The static block turns each layout ID into its
 * position plus one, and getDataBinder checks the view's tag against the matching name before
 * choosing a binding by that number. getLayoutId goes the other way, from a tag to a layout ID.
 * Unknown layouts give null or 0, so a merged mapper can fall back to other mappers.
 */
package com.quabevel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccountDetailsBinding;
import app.databinding.ActivitySuccessBinding;
import app.databinding.AmountInputBinding;
import app.databinding.BalanceItemBinding;
import app.databinding.BalancesListBinding;
import app.databinding.BankTransferDetailsBinding;
import app.databinding.CoinAddressItemBinding;
import app.databinding.CoinDetailBinding;
import app.databinding.CoinItemBinding;
import app.databinding.MarketingPreferencesBindingImpl;
import app.databinding.OtpVerifyBinding;
import app.databinding.PaymentBalanceItemBinding;
import app.databinding.PaymentListBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentTypeItemBinding;
import app.databinding.SelectPaymentBinding;
import app.databinding.SelfieActivityBinding;
import app.databinding.SelfieStepsBinding;
import app.databinding.SepaMandateBinding;
import app.databinding.SowBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TransactionBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.VerifyIdentityBinding;
import app.databinding.VerifyTwoFaBinding;
import app.databinding.WalletBinding;
import app.databinding.WebViewBinding;
import app.databinding.WithdrawalSummaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Order matters: position i here, NAMES[i] and switch case i + 1 must all refer to the same
   * layout. Inserting a layout means shifting all three.
   */
  private static final int[] LAYOUTS = {
      R.layout.activity_2fa_success, R.layout.activity_2fa_verification,
      R.layout.activity_2fa_verification_info, R.layout.activity_balance_history,
      R.layout.activity_balance_history_detail, R.layout.activity_deposit_bank_info,
      R.layout.activity_deposit_conditions, R.layout.activity_kyc_selfie_upload,
      R.layout.activity_marketing_preferences, R.layout.activity_pay_with_balance,
      R.layout.activity_payment_methods, R.layout.activity_select_payment,
      R.layout.activity_selfie_upload_confirmation, R.layout.activity_sow,
      R.layout.activity_verify_2fa_code, R.layout.activity_webview,
      R.layout.activity_withdraw_bank_account_detail, R.layout.activity_withdraw_input,
      R.layout.activity_withdraw_success, R.layout.fragment_balances, R.layout.item_balance,
      R.layout.item_balance_history, R.layout.item_coin_wallet_address,
      R.layout.item_payment_balance, R.layout.item_payment_method, R.layout.view_coin_select,
      R.layout.view_payment_toolbar, R.layout.view_toolbar};

  /**
   * Names without the "layout/" prefix and the "_0" suffix; getDataBinder and getLayoutId add
   * both.
   */
  private static final String[] NAMES = {
      "activity_2fa_success", "activity_2fa_verification", "activity_2fa_verification_info",
      "activity_balance_history", "activity_balance_history_detail", "activity_deposit_bank_info",
      "activity_deposit_conditions", "activity_kyc_selfie_upload",
      "activity_marketing_preferences", "activity_pay_with_balance", "activity_payment_methods",
      "activity_select_payment", "activity_selfie_upload_confirmation", "activity_sow",
      "activity_verify_2fa_code", "activity_webview", "activity_withdraw_bank_account_detail",
      "activity_withdraw_input", "activity_withdraw_success", "fragment_balances", "item_balance",
      "item_balance_history", "item_coin_wallet_address", "item_payment_balance",
      "item_payment_method", "view_coin_select", "view_payment_toolbar", "view_toolbar"};

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUTS.length);

  static {
    // Stores index + 1 because SparseIntArray.get returns 0 for a missing key, so 0 means this
    // mapper does not handle the layout. R.layout.activity_sow, at index 13, is stored as 14.
    for (int i = 0; i < LAYOUTS.length; i++) INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUTS[i], i + 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any ID not listed falls through to null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without data binding's root tag can't be matched to a layout, so it fails here.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For 14 the tag must equal "layout/activity_sow_0". Any other tag means the view was
      // inflated from a different layout.
      if (!tag.equals("layout/" + NAMES[localizedLayoutId - 1] + "_0")) {
        throw new IllegalArgumentException("The tag for " + NAMES[localizedLayoutId - 1] + " is invalid. Received: " + tag);
      }
      // Case numbers follow LAYOUTS. For example, case 23 is item_coin_wallet_address and gives
      // CoinAddressItemBinding.
      switch (localizedLayoutId) {
        case 1: return new ActivitySuccessBinding(component, view);
        case 2: return new VerifyTwoFaBinding(component, view);
        case 3: return new SelfieStepsBinding(component, view);
        case 4: return new WalletBinding(component, view);
        case 5: return new TransactionBinding(component, view);
        case 6: return new BankTransferDetailsBinding(component, view);
        case 7: return new SepaMandateBinding(component, view);
        case 8: return new SelfieActivityBinding(component, view);
        case 9: return new MarketingPreferencesBindingImpl(component, view);
        case 10: return new PaymentMethodBinding(component, view);
        case 11: return new PaymentListBinding(component, view);
        case 12: return new SelectPaymentBinding(component, view);
        case 13: return new VerifyIdentityBinding(component, view);
        case 14: return new SowBinding(component, view);
        case 15: return new OtpVerifyBinding(component, view);
        case 16: return new WebViewBinding(component, view);
        case 17: return new AccountDetailsBinding(component, view);
        case 18: return new AmountInputBinding(component, view);
        case 19: return new WithdrawalSummaryBinding(component, view);
        case 20: return new BalancesListBinding(component, view);
        case 21: return new BalanceItemBinding(component, view);
        case 22: return new TransactionItemBinding(component, view);
        case 23: return new CoinAddressItemBinding(component, view);
        case 24: return new PaymentBalanceItemBinding(component, view);
        case 25: return new PaymentTypeItemBinding(component, view);
        case 26: return new CoinItemBinding(component, view);
        case 27: return new CoinDetailBinding(component, view);
        case 28: return new ToolbarBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge layouts
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without scanning. Any other tag is compared against every name in order,
    // and an unmatched tag also gives 0.
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < NAMES.length; i++) {
      if (tag.equals("layout/" + NAMES[i] + "_0")) return LAYOUTS[i];
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper so that the merged mapper consults it as well.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
