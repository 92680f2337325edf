/*
 * Groups the string keys for the personal and identity-document fields used in KYC as compile-time
 * constants on the annotation's companion.
 */
package com.quabevel.android.model.verifyidentity

/**
 * User field names needed for kyc
 */
annotation class KycUserFieldName {

    companion object {
        /**
         * These are plain String constants, so they can be used wherever a constant expression is
         * required.
         */
        const val FIRST_NAME = "firstName"
        const val MIDDLE_NAME = "middleName"
        const val LAST_NAME = "lastName"
        const val GENDER = "gender"
        const val PHONE_NUMBER = "phoneNumber"
        const val DATE_OF_BIRTH = "dateOfBirth"
        const val DOCUMENT_COUNTRY = "documentCountry"
        const val DOCUMENT_NUMBER = "documentNumber"
        const val DOCUMENT_EXPIRATION_DATE = "documentExpirationDate"
    }
}
