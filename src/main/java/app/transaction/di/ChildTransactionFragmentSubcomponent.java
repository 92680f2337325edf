/*
 * Declares an AndroidInjector for ChildTransactionFragment, plus an abstract Builder extending
 * AndroidInjector.Builder for that type.
 */
package app.transaction.di;

import com.quabevel.android.ui.transaction.ChildTransactionFragment;

import dagger.android.AndroidInjector;

public interface ChildTransactionFragmentSubcomponent extends AndroidInjector<ChildTransactionFragment> {

    abstract class Builder extends AndroidInjector.Builder<ChildTransactionFragment> {
    }
}
