/*
 * Dagger Android injector for BalancesFragment; its abstract Builder creates the subcomponent.
 */
package app.main.subcomponent;

import app.balances.BalancesFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<BalancesFragment> {

    abstract class Builder extends AndroidInjector.Builder<BalancesFragment> {
    }
}
