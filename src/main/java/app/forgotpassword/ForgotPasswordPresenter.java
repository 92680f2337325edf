/*
 * Drives the forgot-password screen. validateForm checks the email read from the attached view and
 * calls onValidForm only when it passes. requestPasswordReset sends the request through the
 * repository, showing progress when subscribed and hiding it on completion or error. attachView
 * must run before any other method, since every path dereferences the view. The single stored
 * subscription is what unSubscribe cancels.
 */
package app.forgotpassword;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest;
import com.quabevel.android.model.login.LoginForm;
import com.quabevel.android.util.FormValidator;
import com.quabevel.android.util.extension.ErrorExtensionsKt;

import app.login.data.LoginRepository;

import rx.Subscription;

public class ForgotPasswordPresenter extends BasePresenter {

    public Subscription subscription;

    public LoginRepository forgotPasswordUseCase;

    public ForgotPasswordView view;

    public ForgotPasswordPresenter(LoginRepository forgotPasswordUseCase) {
        this.forgotPasswordUseCase = forgotPasswordUseCase;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ForgotPasswordView) baseView;

    }

    /**
     * A true result shows the success state and false shows the default error; progress is hidden
     * by the completed or error callbacks, not here.
     */
    public void requestPasswordReset(ForgotPasswordRequest request) {
        subscription = forgotPasswordUseCase
                .resetPassword(request)
                .doOnSubscribe(this::onRequestStarted)
                .doOnError(this::onForgotPasswordError)
                .doOnCompleted(this::hideProgress)
                .subscribe(new BaseSubscriber<Boolean>(view) {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) ForgotPasswordPresenter.this.view.showResetSuccess();
                        else ForgotPasswordPresenter.this.view.showError(ErrorExtensionsKt.getDefaultError());
                    }
                });
    }

    public void hideProgress() {
        view.dismissProgress();
    }

    public void onRequestStarted() {

        view.showProgress();
    }

    /**
     * Only dismisses progress; doOnError still passes the throwable on down the chain to the
     * BaseSubscriber.
     */
    private void onForgotPasswordError(Throwable throwable) {

        hideProgress();
    }

    public void validateForm() {
        boolean isValidForm = true;
        LoginForm loginForm = view.getForm();

        if (isEmailInvalid(loginForm.getEmail())) {
            isValidForm = false;
            view.showEmailError();

        }

        if (isValidForm)
            view.onValidForm();
    }


    public final boolean isEmailInvalid(String email) {
        return FormValidator.isMemberMailNotValid(email);
    }

    @Override
    public void unSubscribe() {
        // The null check means calling this before any request has started does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
