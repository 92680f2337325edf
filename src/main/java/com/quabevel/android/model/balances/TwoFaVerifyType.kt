/*
 * Marks which flow, WITHDRAW or PAYMENT, a TwoFaVerify step belongs to.
 */
package com.quabevel.android.model.balances

enum class TwoFaVerifyType {
    WITHDRAW, PAYMENT
}
