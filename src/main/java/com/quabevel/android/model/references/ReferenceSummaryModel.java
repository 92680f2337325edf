/*
 * Holds referral totals read from JSON by Gson: how many users were referred, and the total,
 * available and used prize sums as strings. dummy() builds an instance in which every sum is "0"
 * and the referrer count is 0.
 */
package com.quabevel.android.model.references;

import com.google.gson.annotations.SerializedName;

public class ReferenceSummaryModel {

    @SerializedName("availablePrizeSum")
    private String availablePrizeSum;
    @SerializedName("referrerCount")
    private int referrerCount;
    @SerializedName("totalPrizeSum")
    private String totalPrizeSum;
    @SerializedName("usedPrizeSum")
    private String usedPrizeSum;
    @SerializedName("userId")
    private int userId;

    /**
     * The sums are set to the text "0" rather than left null, so string readers always get a
     * value. userId is never set here and keeps its default of 0.
     */
    public static ReferenceSummaryModel dummy(){
        ReferenceSummaryModel model = new ReferenceSummaryModel();
        model.setTotalPrizeSum("0");
        model.setAvailablePrizeSum("0");
        model.setReferrerCount(0);
        model.setUsedPrizeSum("0");

        return model;
    }

    public String getAvailablePrizeSum() {
        return availablePrizeSum;
    }

    public int getReferrerCount() {
        return referrerCount;
    }

    public String getTotalPrizeSum() {
        return totalPrizeSum;
    }

    public String getUsedPrizeSum() {
        return usedPrizeSum;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvailablePrizeSum(String availablePrizeSum) {
        this.availablePrizeSum = availablePrizeSum;
    }

    public void setReferrerCount(int referrerCount) {
        this.referrerCount = referrerCount;
    }

    public void setTotalPrizeSum(String totalPrizeSum) {
        this.totalPrizeSum = totalPrizeSum;
    }

    public void setUsedPrizeSum(String usedPrizeSum) {
        this.usedPrizeSum = usedPrizeSum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
