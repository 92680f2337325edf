/*
 * Carries a coupon code together with the id of the order it applies to. It is a plain mutable
 * holder, filled through setters.
 */
package com.quabevel.android.model.buycoin.request;

public class PromotionRequest {

    private String couponCode;
    /**
     * This is a boxed Long, so it reads as null until setOrderId is called.
     */
    private Long orderId;

    public String getCouponCode() {
        return couponCode;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
