/*
 * Callback interface that receives one Coin through onCoinSelected.
 */
package app.buycoin.callbacks;

import com.quabevel.android.model.buycoin.Coin;

public interface CoinSelectionListener {
    void onCoinSelected(Coin coin);
}
