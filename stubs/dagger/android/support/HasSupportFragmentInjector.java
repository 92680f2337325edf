// Stands in for dagger-android-support's HasSupportFragmentInjector, removed from that library in 2.24; typed on
// the androidx Fragment.
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
