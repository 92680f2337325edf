/*
 * Keeps the in-progress verification data as mutable state in a singleton, so every caller in the
 * process sees the same values. getVerificationStepOneIntent reads the profile's approval flags,
 * sets the start flags to match, and returns the intent for the first screen. The details fields
 * are filled as the flow goes on, and the set*Documents methods attach uploaded document URLs to
 * them. getVerificationRequest then bundles all three details into one request.
 */
package com.quabevel.android.model.verifyidentity

import android.content.Context
import android.content.Intent
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.request.AddressDetails
import com.quabevel.android.model.verifyidentity.request.IdentityDetails
import com.quabevel.android.model.verifyidentity.request.SelfieDetails
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.ui.settings.activity.verifyidentity.KycIDSelectionActivity
import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadActivity
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadSuccessActivity

/**
 * Document list types and file list holder object
 */
object VerificationRequestHolder {

    var identityDetails: IdentityDetails? = null
    var addressDetails: AddressDetails? = null
    var selfieDetails: SelfieDetails? = null

    var isVerifyStart = false
    var isVerifyStartOnlyKyc = false
    var isVerifyStartOnlySelfie = false

    /**
     * The checks run in order, so a processing verification opens the success screen whatever the
     * approvals are, and all three flags keep their previous values.
     */
    fun getVerificationStepOneIntent(context: Context, profileSummary: ProfileSummary): Intent {
        return if (profileSummary.isVerificationProcessing) {
            //Verification is being processed
            KycUploadSuccessActivity.createIntent(context)
        } else if (!profileSummary.isKycApproved && !profileSummary.isSelfieApproved) {
            //Kyc and Selfie not approved
            isVerifyStart = true
            isVerifyStartOnlyKyc = false
            isVerifyStartOnlySelfie = false
            KycIDSelectionActivity.createIntent(context)
        } else if (!profileSummary.isKycApproved && profileSummary.isSelfieApproved) {
            //Kyc not approved and selfie approved
            isVerifyStart = false
            isVerifyStartOnlyKyc = true
            isVerifyStartOnlySelfie = false
            KycIDSelectionActivity.createIntent(context)
        } else if (profileSummary.isKycApproved && !profileSummary.isSelfieApproved) {
            //Kyc approved and selfie not approved
            isVerifyStart = false
            isVerifyStartOnlyKyc = false
            isVerifyStartOnlySelfie = true
            KycSelfieUploadActivity.createIntent(context)
        } else {
            //Kyc and Selfie approved
            isVerifyStart = true
            isVerifyStartOnlyKyc = false
            isVerifyStartOnlySelfie = false
            KycIDSelectionActivity.createIntent(context)
        }
    }

    fun getVerificationRequest() = VerificationRequest(
            addressDetails = addressDetails,
            identityDetails = identityDetails,
            selfieDetails = selfieDetails
    )

    fun setAddressDocuments(docList: List<String>, docType: String) {
        // The safe call keeps the URLs only if addressDetails is already set; if it is null it
        // stays null and docList and docType are dropped.
        addressDetails = addressDetails?.copy(docUrls = docList, type = docType)
    }

    fun setIdentityDocuments(docList: List<String>) {
        // Same rule as for addresses: when identityDetails is null, nothing is stored.
        identityDetails = identityDetails?.copy(documentData = docList)
    }
}
