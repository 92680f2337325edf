/*
 * Builds parcelable price entries by joining the cryptocurrency list from CurrencyPrefUtil with a
 * CoinPricesResponse, matching them on cryptocurrency code.
 */
package com.quabevel.android.model.buycoin

import android.os.Parcelable

import com.quabevel.android.model.buycoin.response.CoinPricesResponse
import com.quabevel.android.util.extension.orUSD
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.pref.CurrencyPrefUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Coin(
    val name: String,
    val viewOrder: Int,
    val coinType: CoinType,
    val currencyCode: String,
    val cryptocurrencyCode: String,
    val last: Double,
    val timestamp: String
) : Parcelable {

    companion object {
        @JvmStatic
        fun mapToCoin(response: CoinPricesResponse): List<Coin> {

            // One Coin is made per list entry, in list order, so the result's size and order
            // follow the stored list, and prices with no list entry are dropped.
            return CurrencyPrefUtil.getCryptocurrencyList().map { cryptoItem ->
                val coinResponse = response.prices.find { it.cryptocurrencyCode == cryptoItem.code }
                Coin(
                    name = cryptoItem.name.orEmpty(),
                    viewOrder = cryptoItem.viewOrder,
                    coinType = CoinType.getTypeByCode(cryptoItem.code),
                    currencyCode = response.currencyCode.orUSD(),
                    cryptocurrencyCode = cryptoItem.code.orEmpty(),
                    last = coinResponse?.last.orZero(),
                    timestamp = response.date
                )
            }
        }
    }
}
