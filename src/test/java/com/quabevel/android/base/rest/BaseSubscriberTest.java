/*
 * Unit tests that feed BaseSubscriber replies and errors directly and record every BaseView
 * callback as a string in calls, so each test compares the whole ordered sequence. In these cases
 * the success and the 401 and 500 paths add no dismissProgress, while the system, timeout and
 * network errors add it first.
 */
package com.quabevel.android.base.rest;

import static org.junit.Assert.assertEquals;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

/** How BaseSubscriber routes a reply, an HTTP error or a local failure to the view. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback records its name plus what the tests check: a message, or for a 401 the code
     * and the action.
     */
    private final BaseView view = new BaseView() {
        @Override public void showProgress() { calls.add("showProgress"); }
        @Override public void dismissProgress() { calls.add("dismissProgress"); }
        @Override public void onSystemError(BaseResponse response) { calls.add("onSystemError:" + response.getMessage()); }
        @Override public void showError(BaseResponse errorResponse) { calls.add("showError"); }
        @Override public void unauthorizedUserError() { calls.add("unauthorizedUserError"); }
        @Override public void unauthorizedUserError(BaseResponse response, String action) {
            calls.add("unauthorizedUserError:" + response.getCode() + ":" + action);
        }
        @Override public void serverError(BaseResponse response) { calls.add("serverError:" + response.getMessage()); }
        @Override public void timeoutError() { calls.add("timeoutError"); }
        @Override public void networkError() { calls.add("networkError"); }
    };

    private BaseSubscriber<String> subscriber() {
        // A new subscriber on each call; the action "buy" is expected back in the 401 callback.
        return new BaseSubscriber<String>(view, "buy") {
            @Override
            public void onSuccess(String response) {
                calls.add("onSuccess:" + response);
            }
        };
    }

    private static BaseResponse<String> reply(int code, String status, String data) {
        // Gson with a TypeToken keeps the generic type, so data parses as a String; message is "m"
        // plus the code, so code 1001 gives "m1001".
        return new com.google.gson.Gson().fromJson(
                "{\"code\":" + code + ",\"status\":\"" + status + "\",\"message\":\"m" + code + "\",\"data\":\"" + data + "\"}",
                new com.google.gson.reflect.TypeToken<BaseResponse<String>>() {}.getType());
    }

    private static HttpException httpError(int status, String body) {
        // Retrofit's Response.error accepts only status codes of 400 and above.
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void successIsCode1000OrApprovedAndAnythingElseIsASystemError() {
        // Code 1000 succeeds even when declined and status APPROVED succeeds with code 1032, while
        // 1001 with DECLINED goes to onSystemError after dismissProgress.
        subscriber().onNext(reply(1000, "DECLINED", "a"));
        subscriber().onNext(reply(1032, "APPROVED", "b"));
        subscriber().onNext(reply(1001, "DECLINED", "c"));
        assertEquals(List.of("onSuccess:a", "onSuccess:b", "dismissProgress", "onSystemError:m1001"), calls);
    }

    @Test
    public void httpErrorsGoByStatus() {
        // A 401 passes on the body's code and the subscriber's action, a 500 the body's message, a
        // 400 a system error with the body's message, and a body that is not JSON falls back to
        // the generic message.
        subscriber().onError(httpError(401, "{\"code\":1009,\"message\":\"expired\"}"));
        subscriber().onError(httpError(500, "{\"code\":1099,\"message\":\"down\"}"));
        subscriber().onError(httpError(400, "{\"code\":1001,\"message\":\"bad\"}"));
        subscriber().onError(httpError(404, "not json"));
        assertEquals(List.of("unauthorizedUserError:1009:buy", "serverError:down", "dismissProgress", "onSystemError:bad",
                "dismissProgress", "onSystemError:Something went wrong. Please try again later"), calls);
    }

    @Test
    public void timeoutsAndNetworkFailuresHaveTheirOwnHandlers() {
        // SocketTimeoutException is also an IOException, so a timeout must be told apart from a
        // network failure; any other exception, such as one thrown in onSuccess, becomes a system
        // error.
        subscriber().onError(new SocketTimeoutException("slow"));
        subscriber().onError(new IOException("offline"));
        subscriber().onError(new IllegalStateException("failed in onSuccess"));
        assertEquals(List.of("dismissProgress", "timeoutError", "dismissProgress", "networkError",
                "dismissProgress", "onSystemError:Something went wrong. Please try again later"), calls);
    }
}
