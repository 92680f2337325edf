/*
 * Presents a four-digit passcode pad that either creates a passcode, entered twice and compared,
 * or checks an entry against the stored value and then logs in with the saved login request. Digit
 * and clear taps append to or trim one of two strings, enteredPasscode or confirmPasscode, and
 * isConfirming picks which one. Every change goes through updateDots, which repaints four dot
 * images and calls onPasscodeComplete once the string holds four characters. In creation mode a
 * first full entry switches to the confirmation string, a matching second entry is stored and
 * routed onward, and a mismatch plays showError, whose animation end resets both strings. In check
 * mode a correct entry runs reCAPTCHA, then the presenter's login, and finally showProfile, which
 * leaves through finishWithResult.
 */
package com.quabevel.android.ui.login;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.extension.SafetyNetExtensionsKt;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager;
import com.quabevel.android.util.tracking.TrackingManager;

import app.login.ProfilePresenter;
import app.login.ProfileView;

import kotlin.Unit;

import io.intercom.android.sdk.Intercom;

public class PasscodeActivity extends BaseActivity implements ProfileView {
    /**
     * Intent extra keys, each carrying a boolean that initializeUIComponents reads with a default
     * of false when absent.
     */
    private static final String EXTRAS_CREATE_OR_UPDATE = "EXTRAS_CREATE_OR_UPDATE";
    private static final String EXTRAS_FROM_SIGN_IN = "EXTRAS_FROM_SIGN_IN";
    private static final String EXTRAS_FROM_SIGN_UP = "EXTRAS_FROM_SIGN_UP";
    private static final String EXTRAS_FROM_UNAUTHORIZED = "EXTRAS_FROM_UNAUTHORIZED";
    private static final String EXTRAS_FROM_SETTINGS = "EXTRAS_FROM_SETTINGS";

    @BindView(R.id.activityPasscode_textView_title)
    public TextView textView_title;
    @BindView(R.id.activityPasscode_relativeLayout_initial_container)
    public RelativeLayout relativeLayout_initialContainer;
    @BindView(R.id.activityPasscode_relativeLayout_error_container)
    public RelativeLayout relativeLayout_errorContainer;
    @BindView(R.id.activityPasscode_textView_forgot)
    public AppCompatTextView textViewForgot;
    @BindView(R.id.activityPasscode_imageView_dot1)
    public ImageView imageView_dot1;
    @BindView(R.id.activityPasscode_imageView_dot2)
    public ImageView imageView_dot2;
    @BindView(R.id.activityPasscode_imageView_dot3)
    public ImageView imageView_dot3;
    @BindView(R.id.activityPasscode_imageView_dot4)
    public ImageView imageView_dot4;

    /**
     * Launch flags copied from the intent extras. createOrUpdate selects creation over checking;
     * the others choose the exit after success and whether back is allowed.
     */
    public boolean createOrUpdate;
    public boolean fromSignUp;
    public boolean fromUnauthorized;
    public boolean fromSignIn;

    /**
     * Entry state. isConfirming picks which string digit and clear taps edit. resetPasscodes
     * empties both strings, and each tap grows one of them by one digit.
     */
    public boolean isConfirming;
    public String enteredPasscode;
    public String confirmPasscode;
    /**
     * Saved login request loaded after the reCAPTCHA step and kept so showProfile can read its
     * email for tracking.
     */
    public AuthenticationRequest authenticationRequest;

    public ProfilePresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.activity_passcode;
    }

    /**
     * Plain launch with no extras, so the screen checks an existing passcode.
     */
    public static Intent getPasscodeIntent(Context context) {
        return new Intent(context, PasscodeActivity.class);
    }

    /**
     * The unauthorized flag blocks back presses and makes a successful check return RESULT_OK to
     * the caller instead of opening the main screen.
     */
    public static Intent getUnauthorizedIntent(Context context) {
        Intent intent = new Intent(context, PasscodeActivity.class);
        intent.putExtra(EXTRAS_FROM_UNAUTHORIZED, true);
        return intent;
    }

    /**
     * When the stored passcode differs from "", goes straight to the main screen; otherwise opens
     * this screen in creation mode. The fromSignUp argument is written under the
     * EXTRAS_FROM_SIGN_IN key, so it later sets fromSignIn.
     */
    public static Intent createEntryIntent(Context context, boolean fromSignUp) {
        if (!"".equals(UserPrefUtil.getPasscode())) {
            return MainActivity.newIntent(context);
        } else {
            Intent intent = new Intent(context, PasscodeActivity.class);
            intent.putExtra(EXTRAS_CREATE_OR_UPDATE, true);
            intent.putExtra(EXTRAS_FROM_SIGN_IN, fromSignUp);
            return intent;
        }
    }

    @Override
    public void initializePresenter() {
        // The base class must set up the presenter before this view is attached; attaching is what
        // lets it call showProfile later.
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        // Default title for check mode, replaced below when the intent asks for creation.
        textView_title.setText(R.string.ENTER_CURRENT_PASSCODE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            createOrUpdate = extras.getBoolean(EXTRAS_CREATE_OR_UPDATE, false);
            fromSignUp = extras.getBoolean(EXTRAS_FROM_SIGN_UP, false);
            fromUnauthorized = extras.getBoolean(EXTRAS_FROM_UNAUTHORIZED, false);
            extras.getBoolean(EXTRAS_FROM_SETTINGS, false);
            fromSignIn = extras.getBoolean(EXTRAS_FROM_SIGN_IN, false);

            // In creation mode the forgot link is hidden but keeps its layout space, because
            // INVISIBLE is used rather than GONE.
            if (createOrUpdate) {
                textViewForgot.setVisibility(View.INVISIBLE);
                textView_title.setText(R.string.CREATE_PASSCODE);
            }
        }

        resetPasscodes();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed when launched through getUnauthorizedIntent, so the user must pass the
        // passcode or use the forgot link.
        if (!fromUnauthorized) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.activityPasscode_linearLayout_clear)
    public void onClearClicked() {
        // Trims only the string currently being edited. The length check keeps an empty string
        // away from removeLastChar, whose substring call would fail at length 0.
        if (isConfirming) {
            if (confirmPasscode.length() > 0) {
                deleteLastConfirmDigit();
            }
        } else {
            if (enteredPasscode.length() > 0) {
                deleteLastDigit();
            }
        }
    }

    @OnClick(R.id.activityPasscode_textView_forgot)
    public void onForgotClicked() {
        // Clears the stored passcode, then replaces this screen with the login screen.
        UserPrefUtil.clearPasscode();
        openLogin();
    }

    @OnClick({R.id.activityPasscode_textView_zero,
            R.id.activityPasscode_textView_one,
            R.id.activityPasscode_textView_two,
            R.id.activityPasscode_textView_three,
            R.id.activityPasscode_textView_four,
            R.id.activityPasscode_textView_five,
            R.id.activityPasscode_textView_six,
            R.id.activityPasscode_textView_seven,
            R.id.activityPasscode_textView_eight,
            R.id.activityPasscode_textView_nine})
    public void onClickedNumbers(View view) {
        // Each digit button's tag supplies its digit, and concatenating it with "" turns the tag
        // into text. The fourth tap completes the entry through updateDots.
        if (isConfirming) {
            confirmPasscode += "" + view.getTag();
            updateDots(confirmPasscode);
        } else {
            enteredPasscode += "" + view.getTag();
            updateDots(enteredPasscode);
        }
    }

    /**
     * Returns to the first-entry phase with both strings empty. Callers repaint the dots
     * themselves.
     */
    public final void resetPasscodes() {
        enteredPasscode = "";
        confirmPasscode = "";
        isConfirming = false;
    }

    public final void deleteLastDigit() {
        enteredPasscode = removeLastChar(enteredPasscode);
        updateDots(enteredPasscode);
    }

    /**
     * Drops the final character: "123" becomes "12", and a one-character string becomes "".
     * Callers pass only non-empty strings.
     */
    public String removeLastChar(String s) {
        return (s.length() == 1) ? "" : s.substring(0, s.length() - 1);
    }

    public final void deleteLastConfirmDigit() {
        confirmPasscode = removeLastChar(confirmPasscode);
        updateDots(confirmPasscode);
    }

    /**
     * Fills as many dots as the entry has characters. Only length 4 calls onPasscodeComplete, so
     * completion fires each time either string reaches four characters.
     */
    public final void updateDots(String entry) {
        switch (entry.length()) {
            case 0:
                imageView_dot1.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot2.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot3.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_empty_dot);
                break;
            case 1:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot3.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_empty_dot);
                break;
            case 2:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_empty_dot);
                break;
            case 3:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot4.setImageResource(R.drawable.icon_empty_dot);
                break;
            case 4:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot4.setImageResource(R.drawable.icon_filled_dot);
                // The dots are repainted before completion, so the fourth dot shows even when
                // completion moves on at once.
                onPasscodeComplete();
                break;
        }
    }

    public final void onPasscodeComplete() {
        // Creation example: typing 1,2,3,4 arrives here with isConfirming false, so the screen
        // switches to confirmation and clears the dots. Typing 1,2,3,4 again arrives with
        // isConfirming true, the strings match and "1234" is stored. Typing 1,2,3,5 instead shows
        // the error and starts over.
        if (createOrUpdate) {
            if (isConfirming) {
                if (!enteredPasscode.equals(confirmPasscode)) {
                    showError();
                } else {
                    UserPrefUtil.putUserPasscode(enteredPasscode);

                    // The order of checks decides the exit: fromSignUp wins over fromSignIn, and
                    // with neither flag the screen simply closes back to its caller.
                    if (createOrUpdate && fromSignUp) {
                        openLogin();
                    } else if (fromSignIn) {
                        openMain();
                    } else {
                        finish();
                    }
                }
            } else {
                // Switches to the confirmation phase. Repainting with the still-empty
                // confirmPasscode clears all four dots, and the slide animation marks the new
                // step.
                if (enteredPasscode.length() == 4) {
                    isConfirming = true;
                    textView_title.setText(R.string.ENTER_PASSCODE_AGAIN);
                    YoYo.with(Techniques.SlideInRight).playOn(relativeLayout_initialContainer);
                    updateDots(confirmPasscode);
                } else {
                    isConfirming = false;
                }
            }
        } else {
            // Check mode: a match hides any error panel and moves on to reCAPTCHA, while a
            // mismatch shakes and resets.
            if (isPasscodeCorrect(enteredPasscode)) {
                relativeLayout_errorContainer.setVisibility(View.GONE);
                relativeLayout_initialContainer.setVisibility(View.VISIBLE);

                verifyRecaptcha();
            } else {
                showError();
            }
        }
    }

    /**
     * The progress indicator stays visible until onRecaptchaResult runs. The method reference
     * adapts the Kotlin callback, which passes the token string back.
     */
    public final void verifyRecaptcha() {
        showProgress();
        SafetyNetExtensionsKt.verifyWithRecaptcha(this, this::onRecaptchaResult);
    }

    /**
     * Login proceeds only when a saved request exists; with none, the screen stays open with
     * nothing further happening. Returns null where the Kotlin function type expects Unit.
     */
    private Unit onRecaptchaResult(String tokenResult) {
        dismissProgress();

        if (StringUtil.isEmpty(tokenResult)) {
            authenticationRequest = UserPrefUtil.getMemberLoginRequest();

            if (authenticationRequest != null) {
                presenter.login(authenticationRequest);
            }
        }
        return null;
    }

    /**
     * Exact string equality with the stored value, so "0123" and "123" differ and leading zeros
     * count.
     */
    public final boolean isPasscodeCorrect(String passcode) {
        return UserPrefUtil.getPasscode().equals(passcode);
    }

    /**
     * Swaps the digit panel for the error panel and shakes it for one second. Only when the shake
     * ends is the first-entry state restored.
     */
    public final void showError() {
        relativeLayout_errorContainer.setVisibility(View.VISIBLE);
        relativeLayout_initialContainer.setVisibility(View.GONE);

        YoYo.with(Techniques.Shake)
                .duration(1000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resetting before repainting lets updateDots see the empty string and
                        // clear every dot. The title returns to CREATE_PASSCODE because a failed
                        // confirmation restarts creation from the first entry.
                        resetPasscodes();
                        updateDots(enteredPasscode);

                        if (createOrUpdate) {
                            textView_title.setText(getString(R.string.CREATE_PASSCODE));
                        }

                        relativeLayout_initialContainer.setVisibility(View.VISIBLE);
                        relativeLayout_errorContainer.setVisibility(View.GONE);

                        YoYo.with(Techniques.SlideInLeft).playOn(relativeLayout_initialContainer);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(relativeLayout_errorContainer);
    }

    /**
     * Intercom push handling runs 500 ms later on the calling thread's looper, after the main
     * screen has been started.
     */
    public final void handlePushMessages() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intercom.client().handlePushMessage();
            }
        }, 500);
    }

    /**
     * Unauthorized launches hand control back to the waiting caller with RESULT_OK. Other launches
     * start the main screen and then schedule push message handling.
     */
    public void finishWithResult() {
        if (fromUnauthorized) {
            setResult(RESULT_OK);
            finish();
        } else {
            openMain();
            handlePushMessages();
        }
    }

    /**
     * Both navigation helpers finish this screen after starting the next one, so it leaves the
     * back stack.
     */
    public final void openMain() {
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    public final void openLogin() {
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    @Override
    public void showProfile(ProfileSummary profileSummary) {
        if (authenticationRequest != null) {
            TrackingManager.trackLoginViaPinCode(this, authenticationRequest.getEmail());
        }

        FirebaseUserPropertyManager.setAsProfileSummary(this, profileSummary);
        QuabevelSupport.registerIdentifiedUser(profileSummary);

        finishWithResult();
    }

    @Override
    public void onStop() {
        // Stops the presenter's subscriptions when the screen stops. The null check covers the
        // field never having been set.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onStop();
    }
}
