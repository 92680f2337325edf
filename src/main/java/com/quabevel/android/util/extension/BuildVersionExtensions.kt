/*
 * Runtime API-level checks that compare the device's SDK_INT with platform version codes; each is
 * true on that release and on every later one.
 */
package com.quabevel.android.util.extension

import android.os.Build

fun isOreoOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isQOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isMOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun isLollipopOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
