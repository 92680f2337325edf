/*
 * Binds the coin-list fragment's recycler view, refresh text and StateLayout by resource id, and
 * reads its refresh-time string from resources, after the base fragment binding has done its own
 * work. unbind clears these fields, throws if called a second time, and then lets the base binding
 * unbind.
 */
package com.quabevel.android.ui.buycoin.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.fragment.BaseFragment_ViewBinding;

public class CoinListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CoinListFragment target;

  @UiThread
  public CoinListFragment_ViewBinding(CoinListFragment target, View source) {
    // The base binding runs first, so whatever it sets on the fragment is in place before these
    // fields are filled.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentCoinList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragmentCoinList_textView, "field 'textView'", AppCompatTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once at bind time, from the resources of the source view's context.
    target.refreshString = res.getString(R.string.coin_list_refresh_time_formatter);
  }

  @Override
  public void unbind() {
    CoinListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
    target.stateLayout = null;

    // super.unbind runs last, so the base fields are released only after this class's own fields
    // are cleared.
    super.unbind();
  }
}
