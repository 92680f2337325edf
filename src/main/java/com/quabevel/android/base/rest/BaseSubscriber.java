/*
 * Rx subscriber that sorts each BaseResponse into success or failure and turns request failures
 * into BaseView callbacks, recording them in Crashlytics and, for timeouts and connectivity loss,
 * in Sentry. A response passes to onSuccess with its data, or else goes through
 * onError(BaseResponse) to the view's system error. A thrown HttpException has its error body
 * parsed into a BaseResponse and is routed by HTTP status; timeouts and other IO failures get
 * their own view callbacks, and anything else becomes a default system error. Subclasses override
 * onSuccess and onError(BaseResponse) to handle results.
 */
package com.quabevel.android.base.rest;

import com.google.gson.Gson;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.extension.ErrorExtensionsKt;
import com.quabevel.android.util.pref.UserPrefUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Base class for api response handling
 */
public class BaseSubscriber<T> extends Subscriber<BaseResponse<T>> {

    /**
     * May be null; onSystemError, networkError and timeOutError skip the view in that case, after
     * dismissing its progress otherwise.
     */
    private BaseView baseView;
    /**
     * Null when built with the one-argument constructor; it is passed on only to
     * unauthorizedUserError for HTTP 401.
     */
    private String action;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseSubscriber(BaseView baseView, String action) {
        this.baseView = baseView;
        this.action = action;
    }

    @Override
    public void onNext(BaseResponse<T> response) {

        Timber.d("RxBaseObserver --> onNext");

        // Success is either the OK code or a status string equal to "APPROVED"; for example a
        // response with a non-OK code but status APPROVED still reaches onSuccess.
        if (response.getCode() == RestResponseCode.OK.getCode() || (response.getStatus() != null && response.getStatus().equals(ErrorStatus.APPROVED.name()))) {
            onSuccess(response.getData());
        } else {
            logException(response);
            onError(response);
        }

    }

    private void navigateOnErrorPage(BaseResponse baseResponse, int code) {
        logException(baseResponse);
        // Codes other than 200, 400, 401 and 500 map to NOT_OK, so a 403 or a 400 falls to the
        // default branch and ends as a system error.
        HttpStatus httpStatus = HttpStatus.httpStatus(code);

        switch (httpStatus) {
            case SERVERERROR:
                baseView.serverError(baseResponse);
                break;
            case UNAUTHORIZED:
                baseView.unauthorizedUserError(baseResponse, action);
                break;
            default:
                onError(baseResponse);
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        // SocketTimeoutException is a subclass of IOException, so it must be checked first or
        // timeouts would be reported as network errors. Throwables of any other type are reported
        // as a system error.
        if (t instanceof HttpException) {
            HttpException error = (HttpException) t;
            callErrorHandler(error.response().errorBody(), error.code());
        } else if (t instanceof SocketTimeoutException) {
            logException((SocketTimeoutException) t, -2);
            // Timeouts are both recorded in Crashlytics with code -2 and sent to Sentry as a
            // message.
            captureSentryMessage(new BaseResponse(-2, "Connection timeout"));
            timeOutError();
        } else if (t instanceof IOException) {
            logException((IOException) t, -1);
            captureSentryMessage(new BaseResponse(-1, "check your internet connection!"));
            networkError();
        } else {
            // Any throwable that is neither an HTTP nor an IO failure is shown as the default
            // error response.
            onSystemError(ErrorExtensionsKt.getDefaultError());
        }
    }

    /**
     * Default handling for a failed response; onNext and the default HTTP branch call it, so
     * overriding it changes both paths.
     */
    public void onError(BaseResponse baseResponse) {
        onSystemError(baseResponse);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Empty by default; subclasses override it to receive the response data.
     */
    public void onSuccess(T response) {

    }

    private void callErrorHandler(ResponseBody response, int code) {
        String body = null;
        try {
            // The body is read once into a string, since an OkHttp ResponseBody can be consumed
            // only once.
            body = response.string();
            BaseResponse baseResponse = new Gson().fromJson(body, BaseResponse.class);
            navigateOnErrorPage(baseResponse, code);
        } catch (Exception e) {
            // The try also covers parsing and dispatch, so a read failure, invalid JSON or an
            // exception from a view callback all end here and produce the default system error.
            logException(e, code);
            if (body != null) {
                logException(new Exception(body), code);
            } else {
                logException(response, code);
            }
            onSystemError(ErrorExtensionsKt.getDefaultError());
        }
    }

    private void onSystemError(BaseResponse response) {
        if (baseView != null) {
            baseView.dismissProgress();
            baseView.onSystemError(response);
        }
    }

    private void networkError() {
        if (baseView != null) {
            baseView.dismissProgress();
            baseView.networkError();
        }
    }

    private void timeOutError() {
        if (baseView != null) {
            baseView.dismissProgress();
            baseView.timeoutError();
        }
    }

    private void captureSentryMessage(BaseResponse baseResponse) {
        // The stored profile's email is attached to Sentry's user only when a profile exists, and
        // then every captured message carries it.
        ProfileSummary customerProfile = UserPrefUtil.getProfile();

        if (customerProfile != null) {
            User user = new User();
            user.setEmail(customerProfile.getEmail());
            Sentry.setUser(user);
        }
        Sentry.captureMessage(baseResponse.getMessage());
    }

    private void logException(Exception e, int code) {
        // For message "Read timed out" and code -2 this records "Read timed out \n code : -2".
        FirebaseCrashlytics.getInstance().recordException(new Exception(e.getMessage() + " \n code : " + code));
    }

    private void logException(BaseResponse baseResponse) {
        if (baseResponse != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(baseResponse.getMessage() + " \n code : " + baseResponse.getCode()));
        }
    }

    private void logException(ResponseBody body, int code) {
        try {
            // If reading the body fails, the failure itself is recorded instead.
            FirebaseCrashlytics.getInstance().recordException(new Exception(body.string() + " \n code : " + code));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
