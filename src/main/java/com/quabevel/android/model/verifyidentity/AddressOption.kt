package com.quabevel.android.model.verifyidentity

/**
 * Address type options for verification flow
 */
data class AddressOption(val documentType: AddressDocumentType, val displayText: String)
