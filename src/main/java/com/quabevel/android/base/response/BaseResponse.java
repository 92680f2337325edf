/*
 * Holds one api reply as Gson reads it, matching JSON keys by the @SerializedName values. The
 * no-argument constructor serves deserialization. The two-argument one builds a reply in code,
 * whose status and data stay null. Only the message can be changed afterwards, through setMessage.
 */
package com.quabevel.android.base.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every api response: code 1000 or status "APPROVED" means success, data holds the payload.
 */
public class BaseResponse<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
