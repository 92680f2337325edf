/*
 * Sorts coins by ascending viewOrder, which is the order the price list shows them in.
 */
package app.buycoin.view

import com.quabevel.android.model.buycoin.Coin
import java.util.Comparator

class CoinViewOrderComparator : Comparator<Coin> {
    override fun compare(o1: Coin, o2: Coin): Int {
        return compareValues(o1.viewOrder, o2.viewOrder)
    }
}
