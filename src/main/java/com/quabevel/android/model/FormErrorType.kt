/*
 * Three kinds of form error that the callers can branch on.
 */
package com.quabevel.android.model

enum class FormErrorType {
    EMPTY, MUST_ENGLISH, OTHER
}
