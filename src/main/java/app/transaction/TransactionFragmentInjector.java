package app.transaction;

import androidx.fragment.app.Fragment;

import com.quabevel.android.ui.transaction.TransactionFragment;

import dagger.android.DispatchingAndroidInjector;

public final class TransactionFragmentInjector {

    /**
     * Sets the injector used for the fragment's child fragments.
     */
    public static void injectAndroidInjector(TransactionFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        // Writes the field directly and replaces any injector already set, so
        // childFragmentInjector must stay accessible here.
        instance.childFragmentInjector = injector;
    }
}
