/*
 * Shows a four-dot numeric keypad that either checks an entered passcode against the stored one
 * or, when started for an update, takes a new passcode twice and stores it once both entries
 * match. Digit taps append to passcode or confirmPasscode depending on the confirming flag.
 * renderDots redraws the dots and, at the fourth digit, calls onPasscodeComplete, which picks the
 * next step. A wrong or mismatched entry runs showError, whose shake ends by clearing both strings
 * and the flag. In check mode a match finishes with RESULT_OK, and the forgot link clears the
 * stored passcode and opens login.
 */
package com.quabevel.android.ui.passcode;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quabevel.android.R;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.dialog.DefaultDialogActionListener;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.pref.UserPrefUtil;

/**
 * The bound view fields are assigned during ButterKnife.bind in onCreate, so they are null before
 * that call and must not be touched earlier.
 */
public class CheckPasscodeActivity extends AppCompatActivity
{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.activityCheckPasscode_textView_title)
    public TextView textView_title;
    @BindView(R.id.activityCheckPasscode_relativeLayout_initial_container)
    public RelativeLayout relativeLayout_initialContainer;
    @BindView(R.id.activityCheckPasscode_relativeLayout_error_container)
    public RelativeLayout relativeLayout_errorContainer;
    @BindView(R.id.activityCheckPasscode_textView_forgot)
    public AppCompatTextView textViewForgot;
    @BindView(R.id.activityCheckPasscode_imageView_dot1)
    public ImageView imageView_dot1;
    @BindView(R.id.activityCheckPasscode_imageView_dot2)
    public ImageView imageView_dot2;
    @BindView(R.id.activityCheckPasscode_imageView_dot3)
    public ImageView imageView_dot3;
    @BindView(R.id.activityCheckPasscode_imageView_dot4)
    public ImageView imageView_dot4;

    /**
     * Digits of the first entry, built by string concatenation; it is the empty string after
     * resetInputs.
     */
    public String passcode;
    /**
     * Digits of the update flow's second entry, compared with passcode once it reaches four
     * characters.
     */
    public String confirmPasscode;
    /**
     * Chooses which string the digit and clear taps edit; it becomes true only after a full first
     * entry in update mode.
     */
    public boolean confirming;
    /**
     * True when started through createUpdateIntent; it is read once in onCreate and fixed
     * afterwards.
     */
    public boolean forUpdate;

    /**
     * Intent for check mode: without the extra, onCreate leaves forUpdate false.
     */
    public static Intent createIntent(final Context context)
    {
        return new Intent(context, CheckPasscodeActivity.class);
    }

    public static Intent createUpdateIntent(final Context context)
    {
        final Intent intent = new Intent(context, CheckPasscodeActivity.class);
        // This key must match the one read in onCreate, or the screen silently falls back to check
        // mode.
        intent.putExtra("EXTRA_FOR_UPDATE", true);

        return intent;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_passcode);
        ButterKnife.bind(this);

        // getExtras returns null when the intent carries no extras, as with createIntent, so
        // forUpdate keeps its default of false.
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            forUpdate = extras.getBoolean("EXTRA_FOR_UPDATE", false);
        }

        // Must run after bind, because it touches bound views, and after forUpdate is read,
        // because it picks the title from it.
        initializeUIComponents();
    }

    /**
     * Leaves by the normal back path; setResult is only called on success, so the result stays the
     * Activity default RESULT_CANCELED.
     */
    private void onToolbarNavigationClicked(final View view)
    {
        onBackPressed();
    }


    /**
     * Finishing removes this screen, so pressing back from login does not return here.
     */
    public final void goToLogin()
    {
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    public void initializeUIComponents()
    {
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClicked(v));

        // In update mode the forgot link is hidden but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if (forUpdate)
        {
            textViewForgot.setVisibility(View.INVISIBLE);
            textView_title.setText(R.string.CREATE_NEW_PASSCODE);
        }
        else
        {
            textView_title.setText(R.string.ENTER_CURRENT_PASSCODE);
        }

        // Sets both strings to empty before any tap; += on a null String field would start the
        // entry with the text null.
        resetInputs();
    }

    /**
     * Clears the stored passcode and then leaves for login; no result is set, so a caller sees the
     * default result.
     */
    @OnClick(R.id.activityCheckPasscode_textView_forgot)
    public void onForgotClicked()
    {
        UserPrefUtil.clearPasscode();

        goToLogin();
    }

    /**
     * All ten digit keys share this handler, and the digit comes from the view's tag rather than
     * its id, so each key's tag must hold its digit. Tapping keys tagged 1, 2, 7 gives "127" and
     * three filled dots.
     */
    @OnClick({R.id.activityCheckPasscode_textView_one, R.id.activityCheckPasscode_textView_two,
            R.id.activityCheckPasscode_textView_three, R.id.activityCheckPasscode_textView_four,
            R.id.activityCheckPasscode_textView_five, R.id.activityCheckPasscode_textView_six,
            R.id.activityCheckPasscode_textView_seven, R.id.activityCheckPasscode_textView_eight,
            R.id.activityCheckPasscode_textView_nine, R.id.activityCheckPasscode_textView_zero})
    public void onClickedNumbers(final View view)
    {
        if (confirming)
        {
            confirmPasscode += view.getTag();
            renderDots(confirmPasscode);
        }
        else
        {
            passcode += view.getTag();
            renderDots(passcode);
        }
    }

    /**
     * Removes one digit from whichever string is active; the length check keeps removeLastChar
     * from ever receiving an empty string.
     */
    @OnClick(R.id.activityCheckPasscode_linearLayout_clear)
    public void onClearClicked()
    {
        if (confirming)
        {
            if (confirmPasscode.length() > 0)
            {
                deleteLastConfirmChar();
            }
        }
        else
        {
            if (passcode.length() > 0)
            {
                deleteLastPasscodeChar();
            }
        }
    }

    /**
     * Swaps the keypad area for the error area and shakes it for 1000 ms; the entry is reset only
     * when that animation ends.
     */
    public final void showError()
    {
        relativeLayout_errorContainer.setVisibility(View.VISIBLE);
        relativeLayout_initialContainer.setVisibility(View.GONE);

        YoYo.with(Techniques.Shake)
                .duration(1000)
                .withListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(final Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation)
                    {
                        // Resetting also clears confirming, so a failed confirmation restarts
                        // update mode at the first entry. renderDots on the now empty passcode
                        // draws four empty dots.
                        resetInputs();
                        renderDots(passcode);
                        relativeLayout_initialContainer.setVisibility(View.VISIBLE);
                        relativeLayout_errorContainer.setVisibility(View.GONE);

                        YoYo.with(Techniques.SlideInLeft).playOn(relativeLayout_initialContainer);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animation)
                    {
                    }
                })
                .playOn(relativeLayout_errorContainer);
    }

    // Runs once four digits have been entered.
    public final void onPasscodeComplete()
    {
        // Update mode runs two stages selected by confirming, while check mode compares passcode
        // with the stored value.
        if (forUpdate)
        {
            if (confirming)
            {
                // A mismatch goes through showError, which clears both entries, so the new
                // passcode must be typed twice again.
                if (!passcode.equals(confirmPasscode))
                {
                    showError();
                }
                else
                {
                    // Only the first entry is stored; at this point it equals confirmPasscode.
                    UserPrefUtil.putUserPasscode(passcode);

                    // The dialog listener starts the main screen from this activity; this activity
                    // itself is not finished here.
                    final DefaultDialogActionListener defaultDialogActionListener =
                        new DefaultDialogActionListener()
                        {
                            @Override
                            public void onSingleButtonClicked()
                            {
                                startActivity(MainActivity.newIntent(CheckPasscodeActivity.this));
                            }
                        };

                    DialogUtil.createInfoDialog(this,
                                                getString(R.string.update_passcode_success_message),
                                                getString(R.string.SUCCESSFUL),
                                                getString(R.string.Go_to_home_page),
                                                DialogType.SUCCESS,
                                                defaultDialogActionListener);
                }
            }
            else
            {
                if (passcode.length() == 4)
                {
                    // Switching the flag routes later digit and clear taps to confirmPasscode.
                    confirming = true;
                    textView_title.setText(R.string.ENTER_NEW_PASSCODE_AGAIN);
                    YoYo.with(Techniques.SlideInRight).playOn(relativeLayout_initialContainer);

                    // confirmPasscode is still empty here, so this draws four empty dots for the
                    // second entry. This call runs nested inside the renderDots call that reached
                    // four digits.
                    renderDots(confirmPasscode);
                }
                else
                {
                    confirming = false;
                }
            }
        }
        else
        {
            if (isPasscodeCorrect(passcode))
            {
                relativeLayout_errorContainer.setVisibility(View.GONE);
                relativeLayout_initialContainer.setVisibility(View.VISIBLE);
                // Success is reported only through the result code to whoever started this
                // activity, then finish closes the screen.
                setResult(Activity.RESULT_OK);
                finish();
            }
            else
            {
                showError();
            }
        }
    }

    /**
     * Fills the first length dots and empties the rest, so "12" fills dots 1 and 2. The parameter
     * shadows the field, so either string can be drawn.
     */
    public final void renderDots(final String passcode)
    {
        switch (passcode.length())
        {
            case 0:
                imageView_dot1.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot2.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot3.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_gray_empty_dot);
                break;

            case 1:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot3.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_gray_empty_dot);
                break;

            case 2:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_gray_empty_dot);
                imageView_dot4.setImageResource(R.drawable.icon_gray_empty_dot);
                break;

            case 3:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot4.setImageResource(R.drawable.icon_gray_empty_dot);
                break;

            case 4:
                imageView_dot1.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot2.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot3.setImageResource(R.drawable.icon_filled_dot);
                imageView_dot4.setImageResource(R.drawable.icon_filled_dot);

                // Called after all four dots are set, so they show filled before any error or
                // success handling starts.
                onPasscodeComplete();
                break;

            // Lengths above four draw nothing and trigger nothing.
            default:
                break;
        }
    }

    /**
     * equals is called on the stored value, so UserPrefUtil.getPasscode must return non-null here
     * or this throws NullPointerException.
     */
    public final boolean isPasscodeCorrect(final String currentPasscode)
    {
        return UserPrefUtil.getPasscode().equals(currentPasscode);
    }

    /**
     * Shortens passcode by one and redraws, so "1234" minus one becomes "123" with the fourth dot
     * empty.
     */
    public final void deleteLastPasscodeChar()
    {
        passcode = removeLastChar(passcode);
        renderDots(passcode);
    }

    /**
     * Returns s without its final character, so "123" becomes "12" and "7" becomes "". Callers
     * check length > 0 first, because substring(0, -1) on "" would throw
     * StringIndexOutOfBoundsException.
     */
    public String removeLastChar(final String s)
    {
        return (s.length() == 1) ? "" : s.substring(0, s.length() - 1);
    }

    public final void deleteLastConfirmChar()
    {
        confirmPasscode = removeLastChar(confirmPasscode);
        renderDots(confirmPasscode);

    }

    /**
     * Returns entry to the first stage. The dots are not redrawn here, so callers follow with
     * renderDots when the display must change.
     */
    public final void resetInputs()
    {
        passcode = "";
        confirmPasscode = "";
        confirming = false;
    }
}
