package com.quabevel.android.model.verifyidentity

/**
 * A enum that identifies
 *
 * values of each steps of the kyc process
 */
enum class KycStep {
    /**
     * Steps are declared in sequence, with KYC_STEP_VERIFIED after the six numbered ones.
     */
    KYC_STEP_1,
    KYC_STEP_2,
    KYC_STEP_3,
    KYC_STEP_4,
    KYC_STEP_5,
    KYC_STEP_6,
    KYC_STEP_VERIFIED
}
