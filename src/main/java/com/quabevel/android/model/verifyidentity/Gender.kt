package com.quabevel.android.model.verifyidentity

/**
 * User gender type
 */
enum class Gender {
    /**
     * NONE is the KycUserForm default when no gender is given.
     */
    MALE, FEMALE, NONE
}
