package com.quabevel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CoinDetailBinding;
import app.databinding.CoinItemBinding;
import app.databinding.PaymentBalanceItemBinding;
import app.databinding.SelectPaymentBinding;
import app.databinding.SelfieActivityBinding;
import app.databinding.SelfieStepsBinding;
import app.databinding.ToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int[] LAYOUTS = {
      R.layout.activity_2fa_verification_info, R.layout.activity_kyc_selfie_upload,
      R.layout.activity_select_payment, R.layout.item_payment_balance,
      R.layout.view_coin_select, R.layout.view_payment_toolbar, R.layout.view_toolbar};

  private static final String[] NAMES = {
      "activity_2fa_verification_info", "activity_kyc_selfie_upload", "activity_select_payment",
      "item_payment_balance", "view_coin_select", "view_payment_toolbar", "view_toolbar"};

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUTS.length);

  static {
    for (int i = 0; i < LAYOUTS.length; i++) INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUTS[i], i + 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!tag.equals("layout/" + NAMES[localizedLayoutId - 1] + "_0")) {
        throw new IllegalArgumentException("The tag for " + NAMES[localizedLayoutId - 1] + " is invalid. Received: " + tag);
      }
      switch (localizedLayoutId) {
        case 1: return new SelfieStepsBinding(component, view);
        case 2: return new SelfieActivityBinding(component, view);
        case 3: return new SelectPaymentBinding(component, view);
        case 4: return new PaymentBalanceItemBinding(component, view);
        case 5: return new CoinItemBinding(component, view);
        case 6: return new CoinDetailBinding(component, view);
        case 7: return new ToolbarBinding(component, view);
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
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
