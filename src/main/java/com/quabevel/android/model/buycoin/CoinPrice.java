/*
 * Holds a price string, its currency and a mutable selection flag, with equality and hash based on
 * the price string alone.
 */
package com.quabevel.android.model.buycoin;

public class CoinPrice {

    private String coinPrice;
    private boolean isSelected;
    private String currency;

    public CoinPrice(String coinPrice, String currency) {
        this.coinPrice = coinPrice;
        this.currency = currency;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayText() {
        // No separator is added: price "0.5" with currency "BTC" gives "0.5BTC", and a null field
        // shows as "null".
        return coinPrice + currency;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoinPrice coinPrice = (CoinPrice) o;

        // Currency and selection are ignored, so "100" in two currencies compares equal; hashCode
        // uses the same field to stay consistent.
        if (getCoinPrice() != null ? !getCoinPrice().equals(coinPrice.getCoinPrice()) : coinPrice.getCoinPrice() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return getCoinPrice() != null ? getCoinPrice().hashCode() : 0;
    }
}
