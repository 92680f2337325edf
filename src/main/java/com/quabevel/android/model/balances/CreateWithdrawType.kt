/*
 * Withdrawal account identifier kinds, parsed by exact enum name; IBAN is the fallback for
 * unmatched strings.
 */
package com.quabevel.android.model.balances

enum class CreateWithdrawType { IBAN, SORT_CODE;

    companion object {
        @JvmStatic
        fun getType(type: String): CreateWithdrawType {
            return CreateWithdrawType.values().firstOrNull { it.name == type } ?: IBAN
        }
    }

}
