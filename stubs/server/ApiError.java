// Part of the stand-in for the app's REST backend: a failed call, sent as a BaseResponse error envelope.
package server;

public class ApiError extends RuntimeException {
    public static final int BAD_REQUEST = 1001, ALREADY_EXISTS = 1002, WRONG_CREDENTIALS = 1003, NOT_FOUND = 1004,
            UNAUTHORIZED = 1005, SERVER_ERROR = 1099,
            CLIENT_TOKEN_EXPIRED = 301;

    public final int code, httpStatus;

    public ApiError(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    /** A business error: HTTP 200 with a non-1000 code, which the app's BaseSubscriber hands to onError(BaseResponse). */
    public static ApiError of(int code, String message) {
        return new ApiError(200, code, message);
    }
}
