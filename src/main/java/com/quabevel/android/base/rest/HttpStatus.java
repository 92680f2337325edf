/*
 * Maps HTTP status codes to named constants; httpStatus scans all values in order and falls back
 * to NOT_OK, so 404 yields NOT_OK.
 */
package com.quabevel.android.base.rest;

public enum HttpStatus {
    NOT_OK(0),
    OK(200),
    BADREQUEST(400),
    UNAUTHORIZED(401),
    SERVERERROR(500);

    public int statusCode;

    HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public static HttpStatus httpStatus(int code) {
        for (HttpStatus httpStatus : HttpStatus.values()) {
            if (code == httpStatus.statusCode) {
                return httpStatus;
            }
        }
        return HttpStatus.NOT_OK;
    }
}
