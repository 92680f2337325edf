/*
 * States a payment can report.
 */
package com.quabevel.android.model.buycoin

enum class PaymentStatusType {
    PENDING,
    APPROVED,
    ERROR,
    DECLINED,
    REJECTED,
    REJECTED_BY_BANK,
    USER_CANCEL,
    SESSION_EXPIRED,
    NONE;

    companion object {
        @JvmStatic
        fun getValue(value: String): PaymentStatusType {
            values().map {
                if (it.name == value) return it
            }
            return ERROR
        }
    }
}
