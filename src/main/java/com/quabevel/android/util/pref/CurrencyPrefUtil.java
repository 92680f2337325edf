/*
 * Keeps the list of cryptocurrencies as one JSON string in shared preferences and derives filtered
 * views of it. Every read method goes through getCryptocurrencyList, which reads and parses the
 * stored JSON again on each call. Results therefore reflect the latest putCryptocurrencyList
 * write, and each returned list is a new object the caller may modify.
 */
package com.quabevel.android.util.pref;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabevel.android.model.buycoin.CoinType;
import com.quabevel.android.model.init.Cryptocurrency;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CurrencyPrefUtil extends PrefUtil {

    private static final String SP_CRYPTOCURRENCY_LIST = "SP_CRYPTOCURRENCY_LIST";

    public static List<Cryptocurrency> getCryptocurrenciesForAddressSelection() {
        List<Cryptocurrency> list = getCryptocurrencyList();
        List<Cryptocurrency> result = new ArrayList<>();
        for (Cryptocurrency currency : list) {
            // Drops only entries whose code equals the name of the IOTA enum constant; getCode()
            // must be non-null here or this throws.
            if (!currency.getCode().equals(CoinType.IOTA.name())) {
                result.add(currency);
            }
        }
        return result;
    }

    public static List<String> getCryptocurrencyCodes() {
        List<Cryptocurrency> list = getCryptocurrencyList();
        List<String> result = new ArrayList<>();
        for (Cryptocurrency currency : list) {
            result.add(currency.getCode());
        }
        return result;
    }

    public static List<Cryptocurrency> getCryptocurrencyList() {

        Type listType = new TypeToken<List<Cryptocurrency>>() {
        }.getType();
        Gson gson = new Gson();

        // When parsing yields null, for example because nothing is stored yet, an empty list is
        // returned instead, so callers can iterate without a null check.
        return gson.fromJson(getString(SP_CRYPTOCURRENCY_LIST, ""), listType) == null ?
                new ArrayList<Cryptocurrency>() :
                gson.fromJson(getString(SP_CRYPTOCURRENCY_LIST, ""), listType);
    }

    public static Cryptocurrency getSelectedCryptoCurrency(String code) {
        List<Cryptocurrency> list = getCryptocurrencyList();
        for (Cryptocurrency cryptocurrency : list) {
            // code must be non-null, because equals is called on it.
            if (code.equals(cryptocurrency.getCode())) {
                return cryptocurrency;
            }
        }
        // If nothing matches, this falls back to the first stored entry, so code "XYZ" against
        // [BTC, ETH] returns BTC; the result is null only when the stored list is empty.
        return list.isEmpty() ? null : list.get(0);
    }

    public static void putCryptocurrencyList(List<Cryptocurrency> list) {
        putList(SP_CRYPTOCURRENCY_LIST, list);
    }
}
