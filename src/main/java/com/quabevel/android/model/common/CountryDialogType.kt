/*
 * Three constants naming which kind of country dialog is wanted.
 */
package com.quabevel.android.model.common

enum class CountryDialogType {
    PHONE,
    ADDRESS,
    RESIDENTAL_ADDRESS,
}
