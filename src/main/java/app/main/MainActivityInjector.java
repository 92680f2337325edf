/*
 * Assigns a Dagger fragment injector straight into MainActivity's field, so the activity can
 * dispatch injection to its fragments.
 */
package app.main;

import androidx.fragment.app.Fragment;

import com.quabevel.android.ui.main.MainActivity;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityInjector {

	public static void injectFragmentInjector(MainActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
		activity.fragmentInjector = fragmentInjector;
	}
}
