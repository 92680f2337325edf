/*
 * View contract extending BaseView, with hooks for showing progress, reacting once a client token
 * is fetched, and listing Coins.
 */
package app.buycoin.view;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.buycoin.Coin;

import java.util.List;

public interface BuyCoinView extends BaseView {

    void showProgress();

    void onClientTokenFetched();

    void showCoins(List<Coin> coins);
}
