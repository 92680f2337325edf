/*
 * Validates a change-password form read from PasswordView and, as a separate step, sends an update
 * request through ProfileSummaryRepository. validateForm runs every check instead of stopping at
 * the first failure, so the view can flag all problems at once. It calls onFormValid only when no
 * check failed, and it does not submit anything itself. updatePassword shows progress on subscribe
 * and hides it on completion or on a stream error. It routes a BaseResponse error's message to
 * showPasswordError.
 */
package app.password;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.updatepassword.UpdatePasswordForm;
import com.quabevel.android.model.updatepassword.UpdatePasswordRequest;
import com.quabevel.android.util.FormValidator;
import com.quabevel.android.util.ValidationUtil;

import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryRepository;

import rx.Subscription;
import java.util.Objects;

public class PasswordPresenter extends BasePresenter {
    public PasswordView view;
    public Subscription subscription;
    public ProfileSummaryRepository repository;

    public PasswordPresenter(ProfileSummaryRepository repository, LoginRepository loginRepository) {
        this.repository = repository;
    }

    public void validateForm() {
        UpdatePasswordForm form = view.getForm();

        // Stays true only if no check below clears it; each failing check also tells the view
        // which field to flag.
        boolean passwordValid = true;

        if (ValidationUtil.isNullOrEmpty(form.getCurrentPasswod())) {
            view.showCurrentPasswordEmpty();
            passwordValid = false;
        }

        // The flag passed to showNewPasswordError separates the two cases: true for a missing
        // value, false for a value that FormValidator rejects.
        if (ValidationUtil.isNullOrEmpty(form.getNewPassword())) {
            view.showNewPasswordError(true);
            passwordValid = false;
        } else if (isPasswordInvalid(form.getNewPassword())) {
            view.showNewPasswordError(false);
            passwordValid = false;
        }

        // Objects.equals counts two nulls, or two identical strings, as matching, so an empty new
        // password paired with an identical empty confirmation is flagged only by the empty check
        // above, not as a mismatch.
        if (!Objects.equals(form.getNewPassword(), form.getNewPasswordAgain())) {
            view.showPasswordMismatch();
            passwordValid = false;
        }

        if (passwordValid) {
            view.onFormValid();
        }
    }

    public final boolean isPasswordInvalid(String password) {
        return FormValidator.isMemberPasswordNotValid(password);
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (PasswordView) view;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void updatePassword(UpdatePasswordRequest request) {
        subscription = repository.updatePassword(request)
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onPasswordError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<Boolean>(this.view) {
                @Override
                public void onSuccess(Boolean body) {
                    view.onPasswordUpdated();
                }

                // Overrides the BaseSubscriber handling for a BaseResponse error so that its
                // message is shown on the password screen.
                @Override
                public void onError(BaseResponse baseResponse) {
                    view.showPasswordError(baseResponse.getMessage());
                }
            });
    }

    private void onPasswordError(Throwable throwable) {
        hideProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    public void hideProgress() {
        view.dismissProgress();
    }
}
