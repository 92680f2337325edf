/*
 * Dagger Android injector for CoinListFragment, whose abstract Builder is used to create the
 * subcomponent.
 */
package app.main.subcomponent;

import com.quabevel.android.ui.buycoin.fragment.CoinListFragment;

import dagger.android.AndroidInjector;

public interface CoinListFragmentSubcomponent extends AndroidInjector<CoinListFragment> {

    abstract class Builder extends AndroidInjector.Builder<CoinListFragment> {
    }
}
