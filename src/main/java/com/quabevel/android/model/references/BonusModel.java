/*
 * Maps one bonus entry from JSON onto Java fields using Gson's @SerializedName. The Java names can
 * therefore differ from the keys; for example, created_at becomes createdAt.
 */
package com.quabevel.android.model.references;

import com.google.gson.annotations.SerializedName;

public class BonusModel {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("email")
    private String email;
    /**
     * The order and prize amounts are kept as text, and nothing in this class converts them to
     * numbers.
     */
    @SerializedName("order_amount")
    private String orderAmount;
    @SerializedName("prize_amount")
    private String prizeAmount;
    /**
     * Declared as double while userId below is an int; Gson fills each from the value under its
     * key.
     */
    @SerializedName("referrer_user_id")
    private double referrerUserId;
    /**
     * This key is camelCase, unlike the snake_case keys above, so the annotation must match the
     * response exactly. A key that does not match leaves the field at its default of 0.
     */
    @SerializedName("userId")
    private int userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPrizeAmount() {
        return prizeAmount;
    }

    public double getReferrerUserId() {
        return referrerUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPrizeAmount(String prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public void setReferrerUserId(double referrerUserId) {
        this.referrerUserId = referrerUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
