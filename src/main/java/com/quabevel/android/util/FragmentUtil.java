/*
 * Wraps FragmentManager transactions that add or replace a fragment in a container view. Each call
 * begins and commits its own transaction, optionally recording it on the back stack under the
 * given tag. commit() schedules the transaction instead of running it at once.
 */
package com.quabevel.android.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {

    /**
     * Only static helpers are offered, so instances are blocked.
     */
    private FragmentUtil() {
        //nothing
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerId, fragment);
        ft.commit();
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, fragment, tag);
        // The back-stack entry gets the same tag as the fragment, so popping by that name undoes
        // this replace.
        if(addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerId, fragment, tag);
        if(addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }
}
