/*
 * Boolean helpers: null falls back to false or true, and reverse negates.
 */
package com.quabevel.android.util.extension

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun Boolean.reverse() = !this
