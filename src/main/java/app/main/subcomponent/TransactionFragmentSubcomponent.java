/*
 * Dagger Android injector for TransactionFragment, created through the abstract nested Builder
 * that extends AndroidInjector.Builder.
 */
package app.main.subcomponent;

import com.quabevel.android.ui.transaction.TransactionFragment;

import dagger.android.AndroidInjector;

public interface TransactionFragmentSubcomponent extends AndroidInjector<TransactionFragment> {

    abstract class Builder extends AndroidInjector.Builder<TransactionFragment> {
    }
}
