package com.quabevel.android.model.login

/**
 * State of the user's source-of-wealth declaration; PENDING sends buying and withdrawing to the SOW form.
 */
enum class SowStatus {
    PENDING,
    APPROVED,
    REJECTED
}
