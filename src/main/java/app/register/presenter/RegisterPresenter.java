/*
 * Drives the registration screen. validateForm reads the form from the view and reports each
 * failing field, and login sends the request through the repository with progress shown around it.
 * attachView must run first, since both methods use the view field, and unSubscribe cancels a
 * pending request.
 */
package app.register.presenter;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.register.RegisterForm;
import com.quabevel.android.util.FormValidator;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.pref.UserPrefUtil;

import register.data.RegisterRepository;

import rx.Subscription;
import java.util.Objects;

public class RegisterPresenter extends BasePresenter {
    public RegisterView view;
    public RegisterRepository repository;
    public Subscription subscription;

    public RegisterPresenter(RegisterRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements RegisterView.
        this.view = (RegisterView) view;
    }

    public void login(AuthenticationRequest authenticationRequest) {
        // doOnSubscribe shows progress, and both error and completion hide it, so the spinner
        // clears on either outcome.
        subscription = repository
                .register(authenticationRequest)
                .doOnSubscribe(this::showProgress)
                .doOnError(this::handleError)
                .doOnCompleted(this::hideProgress)
                .subscribe(new BaseSubscriber<Object>(view) {
                    @Override
                    public void onSuccess(Object value) {
                        // Stores the submitted request, not any server response, before the view
                        // is told.
                        UserPrefUtil.putMemberLoginInfo(authenticationRequest);
                        RegisterPresenter.this.view.onRegisterSuccess();
                    }
                });
    }

    public void validateForm() {
        // No check returns early, so every failing field is flagged at once.
        boolean isFormValid = true;
        RegisterForm form = view.getForm();
        if (isEmailInvalid(form.getEmail())) {
            view.showEmailError();
            isFormValid = false;
        }

        // An empty password gives showPasswordError(true) and a non-empty invalid one gives false,
        // so at most one password error appears.
        if (ValidationUtil.isNullOrEmpty(form.getPassword())) {
            view.showPasswordError(true);
            isFormValid = false;
        } else if (isPasswordInvalid(form.getPassword())) {
            view.showPasswordError(false);
            isFormValid = false;
        }

        // Objects.equals counts two null passwords as equal, so that case passes.
        if (!Objects.equals(form.getPassword(), form.getPasswordRetype())) {
            view.showPasswordMismatch();
            isFormValid = false;
        }

        if (isFormValid) {
            view.onFormValid();
        }
    }

    private void handleError(Throwable e) {
        // The throwable is not inspected here; only progress is cleared.
        hideProgress();
    }

    public final boolean isPasswordInvalid(String password) {
        return FormValidator.isMemberPasswordNotValid(password);
    }

    public final boolean isEmailInvalid(String email) {
        return FormValidator.isMemberMailNotValid(email);
    }

    public void hideProgress() {
        view.dismissProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void unSubscribe() {
        // Does nothing before login has run or once the subscription has ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
