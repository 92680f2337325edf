/*
 * Callbacks through which a request subscriber or presenter drives a screen's progress indicator
 * and its error reporting, split by cause: system, server, unauthorized, timeout and network.
 */
package com.quabevel.android.base.presenter;

import com.quabevel.android.base.response.BaseResponse;

/**
 * Base view for all UI View
 */
public interface BaseView {
    void showProgress();

    void dismissProgress();

    void onSystemError(BaseResponse response);

    void showError(BaseResponse errorResponse);

    void unauthorizedUserError();

    void unauthorizedUserError(BaseResponse response, String action);

    void serverError(BaseResponse response);

    void timeoutError();

    void networkError();
}
