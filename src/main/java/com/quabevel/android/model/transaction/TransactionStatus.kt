/*
 * Transaction status values, with ALL beside the two states WAITING and COMPLETED.
 */
package com.quabevel.android.model.transaction

enum class TransactionStatus {
    ALL,
    WAITING,
    COMPLETED
}
