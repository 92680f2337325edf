/*
 * Reports whether the device's API level is Lollipop or newer.
 */
package com.quabevel.android.util;

import android.os.Build;

public class VersionUtil {

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
