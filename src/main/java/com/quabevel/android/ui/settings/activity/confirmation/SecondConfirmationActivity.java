/*
 * Shows the second step of a two-step confirmation, where the user reviews a picked photo and
 * sends it either as an identity confirmation or, with card digits typed into three fields, as a
 * new card request. The photo Uri and a mode flag arrive as Intent extras built by createIntent,
 * are read back in initializeUIComponents, and drive populateViews, which switches the texts and
 * hides or shows the card fields. Sending stays disabled until the checkbox is checked. Requests
 * go to the presenter, whose callbacks onIdentityConfirmed and onCardCreated open a status screen,
 * and the presenter is unsubscribed in onStop.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.confirmation.request.CreateNewCardRequest;
import com.quabevel.android.model.confirmation.request.IdentityConfirmationRequest;
import com.quabevel.android.ui.common.StatusActivity;
import com.quabevel.android.util.ConfirmationUtil;
import com.quabevel.android.util.FileUtils;
import com.quabevel.android.util.dialog.DefaultDialogActionListener;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.image.ImageLoader;
import com.rafakob.drawme.DrawMeButton;

import app.identity.IdentityConfirmationPresenter;
import app.identity.IdentityConfirmationView;

public class SecondConfirmationActivity extends BaseActivity implements IdentityConfirmationView {

    @BindView(R.id.activitySecondConf_toolbar) public Toolbar toolbar;
    @BindView(R.id.activitySecondConf_textView_title) public AppCompatTextView textViewTitle;
    @BindView(R.id.activitySecondConf_textView_subTitle) public AppCompatTextView textViewSubTitle;
    @BindView(R.id.activitySecondConf_textView_index) public AppCompatTextView textViewIndex;
    @BindView(R.id.activitySecondConf_textView_checkMessage) public AppCompatTextView textViewCheckMessage;
    @BindView(R.id.activitySecondConf_imageView_selectedImage) public AppCompatImageView imageViewFirst;
    @BindView(R.id.activitySecondConf_button_send) public DrawMeButton sendButton;
    @BindView(R.id.activitySecondConf_linearLayout_cardConfContainer) public LinearLayout linearLayoutCardContainer;
    @BindView(R.id.activitySecondConf_editText_first4) public AppCompatEditText editTextFirst4;
    @BindView(R.id.activitySecondConf_editText_second2) public AppCompatEditText editTextSecond2;
    @BindView(R.id.activitySecondConf_editText_last4) public AppCompatEditText editTextLast4;

    /**
     * These strings are HTML fragments rendered through Html.fromHtml in populateViews, except
     * cardConfInfo, which is the body text of the info dialog.
     */
    @BindString(R.string.identity_confirmation_title) public String identityConfTitle;
    @BindString(R.string.identity_confirmation_check_message) public String identityCheckMessage;
    @BindString(R.string.card_second_confirmation_title) public String cardConfTitle;
    @BindString(R.string.card_confirmation_check_message) public String cardCheckMessage;
    @BindString(R.string.card_confirmation_info) public String cardConfInfo;

    /**
     * Used by initializePresenter, onSendClick and onStop; this class never assigns it itself,
     * which is why onStop checks it for null.
     */
    public IdentityConfirmationPresenter presenter;
    /**
     * Read from the Intent extras in initializeUIComponents; it is both shown in the image view
     * and base64-encoded into every outgoing request.
     */
    public Uri photoUri;
    /**
     * Chooses identity mode or card mode for both the texts in populateViews and the request built
     * in onSendClick.
     */
    public boolean isIdentity;

    /**
     * The extra keys must match the ones read in initializeUIComponents; a missing flag reads back
     * as false, so card mode is the default.
     */
    public static Intent createIntent(Context context, Uri photoUri, boolean isIdentity) {
        Intent intent = new Intent(context, SecondConfirmationActivity.class);
        intent.putExtra("EXTRA_IS_IDENTITY", isIdentity);
        intent.putExtra("EXTRA_PHOTO_URI", photoUri);
        return intent;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_second_confirmation;
    }

    @Override
    public void onIdentityConfirmed() {
        Intent intent = StatusActivity.newIntent(this, ConfirmationUtil.getWaitingModelForIdentity(this));
        startActivity(intent);
    }

    @Override
    public void initializePresenter() {
        // Runs the base set-up before attaching this activity as the view, so presenter callbacks
        // such as onCardCreated reach this screen.
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        Bundle extras = getIntent().getExtras();
        // Without extras populateViews is skipped, so isIdentity keeps its false default, photoUri
        // stays null and the views keep their layout state.
        if (extras != null) {
            isIdentity = extras.getBoolean("EXTRA_IS_IDENTITY", false);
            photoUri = extras.getParcelable("EXTRA_PHOTO_URI");
            populateViews();
        }
    }

    @Override
    public void onCardCreated() {
        Intent intent = StatusActivity.newIntent(this, ConfirmationUtil.getWaitingModelForCard(this));
        startActivity(intent);
    }

    @OnCheckedChanged(R.id.activitySecondConf_checkBox_verifyAddress)
    public void onCheckChange(boolean isChecked) {
        // The checkbox is the only thing that enables sending; populateViews disables the button
        // first, and unchecking disables it again.
        sendButton.setEnabled(isChecked);
    }

    @OnClick(R.id.activitySecondConf_imageView_info)
    public void onInfoClick() {
        // The listener's empty onSingleButtonClicked means pressing OK adds no action of its own.
        DialogUtil.createInfoDialog(this,
                cardConfInfo,
                getString(R.string.DETAILED_INFO),
                getString(R.string.OK),
                DialogType.INFO,
                new DefaultDialogActionListener() {
                    @Override
                    public void onSingleButtonClicked() {
                    }
                });
    }

    @OnClick(R.id.activitySecondConf_button_send)
    public void onSendClick() {
        if (isIdentity) {

            IdentityConfirmationRequest request = new IdentityConfirmationRequest();
            // The extension is always "png" whatever format the picked photo has; the image goes
            // as a base64 string read from photoUri.
            request.setImageExtension("png");
            request.setImage(FileUtils.getImageBase64String(photoUri));

            presenter.confirmIdentity(request);
        } else {
            String first4 = editTextFirst4.getText().toString();
            String second2 = editTextSecond2.getText().toString();
            String last4 = editTextLast4.getText().toString();

            // The first two fields join into the six leading digits, e.g. "1234" and "56" give
            // "123456" and then 123456; as a number, leading zeros are lost, so "0123" and "45"
            // give 12345.
            String first6 = first4 + second2;

            Integer first6Value;
            Integer last4Value;
            // An empty or non-numeric field throws NumberFormatException here and the method
            // returns without sending anything or telling the user.
            try {
                first6Value = Integer.valueOf(first6);
                last4Value = Integer.valueOf(last4);
            } catch (NumberFormatException e) {
                return;
            }

            CreateNewCardRequest request = new CreateNewCardRequest();
            request.setFirst6(first6Value);
            request.setLast4(last4Value);
            request.setImageExtension("png");
            request.setImage(FileUtils.getImageBase64String(photoUri));

            presenter.createNewCard(request);

        }
    }

    @OnClick(R.id.activitySecondConf_textView_startAgain)
    public void onStartAgainClick() {
        onBackPressed();
    }

    @Override
    public void onStop() {

        // Unsubscribes before super.onStop; the null check covers a presenter that was never set.
        if (presenter != null) {
            presenter.unSubscribe();
        }

        super.onStop();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    // Moves focus between the card number fields as digits are typed or deleted.
    public final void addEditTextWatchers() {
        // Attached only in card mode by populateViews. Typing the fourth digit moves focus to the
        // two-digit field.
        editTextFirst4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 4 moves on, so text that jumps past 4 in one change
                // leaves focus here.
                if (s.length() == 4) {
                    editTextSecond2.requestFocus();
                }
            }
        });

        editTextSecond2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying this field steps back to the first field and filling its 2 digits steps
                // forward, so backspace and typing both flow across the fields.
                if (s.length() == 0) {
                    editTextFirst4.requestFocus();
                } else if (s.length() == 2) {
                    editTextLast4.requestFocus();
                }
            }
        });

        editTextLast4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last field has no forward target; it only steps back once emptied.
                if (s.length() == 0) {
                    editTextSecond2.requestFocus();
                }
            }
        });
    }


    public final void populateViews() {
        // Sending starts disabled until onCheckChange enables it from the checkbox.
        sendButton.setEnabled(false);

        // Fills the index formatter with "2" and "2" for this step.
        textViewIndex.setText(String.format(getString(R.string.index_formatter), "2", "2"));

        ImageLoader.loadImage(photoUri, imageViewFirst);

        if (isIdentity) {
            textViewTitle.setText(R.string.IDENTITY_CONFIRMATION);
            textViewSubTitle.setText(Html.fromHtml(identityConfTitle));
            textViewCheckMessage.setText(Html.fromHtml(identityCheckMessage));
            linearLayoutCardContainer.setVisibility(View.GONE);
        } else {
            // Watchers are added only in card mode, where the card container is visible; in
            // identity mode the container is GONE and onSendClick never reads its fields.
            addEditTextWatchers();
            textViewTitle.setText(R.string.CARD_CONFIRMATION);
            textViewSubTitle.setText(Html.fromHtml(cardConfTitle));
            textViewCheckMessage.setText(Html.fromHtml(cardCheckMessage));
            linearLayoutCardContainer.setVisibility(View.VISIBLE);
        }

    }
}
