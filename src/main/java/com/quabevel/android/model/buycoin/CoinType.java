/*
 * Each coin code carries an icon drawable, a name string resource and a delimiter string, and
 * getTypeByCode resolves a code string to its constant. The lookup compares the code with each
 * constant's name and falls back to NONE when nothing matches.
 */
package com.quabevel.android.model.buycoin;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quabevel.android.R;

public enum CoinType {
    BTC(R.drawable.icon_btc, R.string.Bitcoin, ""),
    BCH(R.drawable.icon_cash, R.string.Bitcoin_Cash, ""),
    ETH(R.drawable.icon_eth, R.string.Ethereum, ""),
    LTC(R.drawable.icon_ltc, R.string.Litecoin, ""),
    /**
     * XRP is the only constant with a non-empty delimiter.
     */
    XRP(R.drawable.icon_xrp, R.string.Ripple, "?dt="),
    ALGO(R.drawable.icon_algo, R.string.Algo, ""),
    TRX(R.drawable.icon_trx, R.string.Tron, ""),
    IOTA(R.drawable.icon_iota, R.string.Iota, ""),
    ZEC(R.drawable.icon_zcash, R.string.ZCash, ""),
    DASH(R.drawable.icon_dash, R.string.Dash, ""),
    /**
     * Fallback for unknown codes; -1 stands in place of a name string resource.
     */
    NONE(R.drawable.ic_default_coin, -1, "");

    @DrawableRes
    private int iconRes;

    @StringRes
    private int nameRes;
    private String destinationTagDelimeter;

    CoinType(@DrawableRes int iconRes, @StringRes int nameRes, String destinationTagDelimeter) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.destinationTagDelimeter = destinationTagDelimeter;
    }

    /**
     * The match is exact and case-sensitive: "ETH" gives ETH, while "eth", an unknown code or null
     * gives NONE.
     */
    public static CoinType getTypeByCode(String coinCode) {
        CoinType result = NONE;
        for (CoinType coinType : CoinType.values()) {
            if (coinType.name().equals(coinCode)) {
                result = coinType;
                break;
            }
        }
        return result;
    }
}
