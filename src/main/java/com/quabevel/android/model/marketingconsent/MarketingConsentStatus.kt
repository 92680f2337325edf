/*
 * The user's marketing consent answers, held in ProfileSummary and sent in requests.
 */
package com.quabevel.android.model.marketingconsent

enum class MarketingConsentStatus {
    ACCEPTED,
    REJECTED,
    ASK_LATER,
    MUST_ASK
}
