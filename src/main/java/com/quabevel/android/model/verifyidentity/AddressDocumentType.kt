package com.quabevel.android.model.verifyidentity

/**
 * All possible address document type for verification flow
 */
enum class AddressDocumentType {
    /**
     * Each entry is paired with its display text by AddressOption.
     */
    UTILITY_BILL,
    BANK_STATEMENT,
    ELECTRICITY_BILL
}
