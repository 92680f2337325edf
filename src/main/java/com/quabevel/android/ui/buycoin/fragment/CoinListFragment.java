/*
 * Shows tradable coins with their US dollar prices and opens the buy screen for a tapped coin. The
 * fragment is the view for a CheckoutPresenter: loadPrices asks the presenter for prices of the
 * stored cryptocurrency codes, and the presenter answers through showCoins, showProgress,
 * dismissProgress and the error callbacks. On resume, prices load only while the hosting activity
 * reports this tab as selected. They also load on tab selection, on retry and after a client token
 * is fetched. Stopping or leaving the tab unsubscribes the presenter and hides the loading state.
 */
package com.quabevel.android.ui.buycoin.fragment;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.fragment.BaseFragment;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.buycoin.Coin;
import com.quabevel.android.model.buycoin.GetPriceRequest;
import com.quabevel.android.model.buycoin.response.CoinPricesResponse;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;
import com.quabevel.android.ui.buycoin.adapter.CoinListAdapter;
import com.quabevel.android.util.pref.CurrencyPrefUtil;
import com.quabevel.android.util.recyclerview.SpacingItemDecoration;
import com.quabevel.android.util.tracking.TrackingManager;

import app.buycoin.view.BuyCoinView;
import app.buycoin.view.CheckoutPresenter;
import app.main.callback.Navigable;
import app.main.callback.StateQueries;

import java.util.ArrayList;
import java.util.List;

public class CoinListFragment extends BaseFragment implements BuyCoinView, Navigable {

    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;
    @BindView(R.id.fragmentCoinList_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragmentCoinList_textView)
    public AppCompatTextView textView;
    public CoinListAdapter adapter;

    public CheckoutPresenter presenter;
    public StateQueries listener;

    @BindString(R.string.coin_list_refresh_time_formatter)
    public String refreshString;

    public static CoinListFragment newInstance() {
        return new CoinListFragment();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_coin_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting context must implement StateQueries, because onResume asks it whether
            // this tab is selected.
            listener = (StateQueries) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MySizeMyBrandActionListener");
        }
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        // Registers this fragment as the presenter's view so that results come back through the
        // BuyCoinView methods.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the fetch while the tab is not showing, and onTabSelected loads the prices once it
        // becomes visible.
        if (listener.isSelected()) {
            loadPrices();
        }
    }

    @Override
    public void initializeUIComponents() {
        // The refresh note string is parsed as HTML before it is displayed.
        textView.setText(Html.fromHtml(refreshString));
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireActivity(), SpacingItemDecoration.GRID, R.dimen.margin_6dp));
        // A tap on a row reaches openCoinBuyScreen through the adapter's CoinSelectionListener.
        adapter = new CoinListAdapter(getActivity(), this::openCoinBuyScreen);
        recyclerView.setAdapter(adapter);

        // Start with an empty list until prices are loaded
        adapter.setCoins(Coin.mapToCoin(new CoinPricesResponse("", "USD", new ArrayList<>())));
    }

    @Override
    public void showCoins(List<Coin> coins) {
        adapter.setCoins(coins);
    }

    private void openCoinBuyScreen(Coin coin) {
        // Tracking runs only when a profile summary is available, and the buy screen opens either
        // way.
        if (presenter.getProfileSummary() != null) {
            TrackingManager.trackSelectToCryptoType(getSafeContext(), presenter.getProfileSummary(), coin.getCryptocurrencyCode());
        }

        startActivity(CoinBuyActivity.createLaunchIntent(getActivity(), coin));
    }

    @Override
    public void showProgress() {
        // runOnUiThread lets this be called from any thread while the StateLayout is changed only
        // on the UI thread.
        requireActivity().runOnUiThread(this::showLoadingState);
    }

    private void showLoadingState() {
        stateLayout.loading();
    }

    @Override
    public void dismissProgress() {
        requireActivity().runOnUiThread(this::hideLoadingState);
    }

    private void hideLoadingState() {
        stateLayout.content();
    }

    @Override
    public void unauthorizedUserError(BaseResponse response, String errorMessage) {
        // An unauthorized response starts a client token fetch, and onClientTokenFetched then
        // repeats the price load.
        if (null != presenter) {
            presenter.fetchClientToken();
        }
    }


    @Override
    public void onClientTokenFetched() {
        loadPrices();
    }

    @Override
    public void onStop() {
        // Releases the presenter before the base onStop, which drops pending requests and returns
        // the layout to its content state.
        releasePresenter();
        super.onStop();
    }

    public void onRetry() {
        loadPrices();
    }

    public final void loadPrices() {
        if (presenter != null) {
            // Prices are always requested in USD for the codes saved in CurrencyPrefUtil, and
            // nothing is fetched when there is no presenter.
            GetPriceRequest getPriceRequest = new GetPriceRequest("USD", CurrencyPrefUtil.getCryptocurrencyCodes());
            presenter.fetchPrices(getPriceRequest);
        }
    }

    public final void releasePresenter() {
        if (presenter != null) {
            presenter.unSubscribe();
            dismissProgress();
        }
    }

    @Override
    public void onTabSelected() {
        loadPrices();
    }

    @Override
    public void onTabUnselected() {
        releasePresenter();
    }
}
