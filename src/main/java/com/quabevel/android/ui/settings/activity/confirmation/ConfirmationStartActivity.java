/*
 * The start screen of a confirmation flow. One boolean from the launching intent decides whether
 * the title, icon, HTML message and button label describe card confirmation or identity
 * confirmation. The same flag also decides where the button leads. onCreate binds views and
 * strings with ButterKnife before it reads the extras, so populateViews can use the bound fields.
 * In card mode the button opens FirstConfirmationActivity for identity. Otherwise it opens
 * MyInformationActivity with the profile summary from the extras, which is null when that extra is
 * absent.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseCalligraphyActivity;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.settings.activity.myinfo.MyInformationActivity;
import com.quabevel.android.util.image.ImageLoader;
import com.rafakob.drawme.DrawMeButton;

public class ConfirmationStartActivity extends BaseCalligraphyActivity {

    /**
     * Key of the boolean extra that selects card mode. A missing value reads as false, which means
     * identity mode.
     */
    private static final String EXTRA_IS_CARD_CONF = "EXTRA_IS_CARD_CONF";
    private static final String EXTRA_PROFILE_SUMMARY = "EXTRA_PROFILE_SUMMARY";

    @BindView(R.id.activityConfStart_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.activityConfStart_textView_info)
    public AppCompatTextView textViewInfo;
    @BindView(R.id.activityConfStart_imageView_info)
    public AppCompatImageView imageViewInfo;
    @BindView(R.id.activityConfStart_textView_title)
    public AppCompatTextView textViewTitle;
    @BindView(R.id.activityConfStart_button_enterMyInfo)
    public DrawMeButton button;

    @BindString(R.string.IDENTITY_CONFIRMATION)
    public String identityTitle;
    @BindString(R.string.CARD_CONFIRMATION)
    public String cardTitle;
    @BindString(R.string.confirmation_identity_start_message)
    public String identityInfo;
    @BindString(R.string.confirmation_card_start_message)
    public String cardInfo;


    /**
     * Set once in onCreate and read by both populateViews and enterMyInfoClick, so the texts shown
     * and the button target always match the same mode.
     */
    public boolean isCardConfirmation;
    /**
     * Stays null unless the intent carries EXTRA_PROFILE_SUMMARY, and is handed on unchanged to
     * MyInformationActivity.
     */
    public ProfileSummary profileSummary;

    /**
     * Creates an intent that opens this screen for card confirmation.
     *
     * @param context The context which launches the activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ConfirmationStartActivity.class);
        // Only the card flag is set here, so a screen opened through this intent shows the card
        // texts and has no profile summary.
        intent.putExtra(EXTRA_IS_CARD_CONF, true);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_start);
        // Binding must come before the toolbar call below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);

        Bundle extras = getIntent().getExtras();
        // Without extras neither flag is read and populateViews is skipped, so the layout keeps
        // its default contents.
        if (extras != null) {

            isCardConfirmation = extras.getBoolean(EXTRA_IS_CARD_CONF, false);
            if(extras.containsKey(EXTRA_PROFILE_SUMMARY)){
             profileSummary = extras.getParcelable(EXTRA_PROFILE_SUMMARY);
            }
            populateViews();
        }
    }

    public final void populateViews() {
        // we can use  this screen for card confirmation  or idendtity confirmation based on our boolean
        if (isCardConfirmation) {
            textViewTitle.setText(cardTitle);
            ImageLoader.loadResourceImages(R.drawable.icon_confirmation_card, imageViewInfo);
            // Html.fromHtml renders the markup inside the string resource instead of showing the
            // tags as literal text.
            textViewInfo.setText(Html.fromHtml(cardInfo));
            button.setText(R.string.GO_TO_IDENTITY_CONF_SCREEN);
        } else {
            textViewTitle.setText(identityTitle);
            ImageLoader.loadResourceImages(R.drawable.icon_confirmation_identity, imageViewInfo);
            textViewInfo.setText(Html.fromHtml(identityInfo));
            button.setText(R.string.ENTER_MY_INFO);
        }
    }

    @OnClick(R.id.activityConfStart_button_enterMyInfo)
    public void enterMyInfoClick() {
        // Card mode continues into identity confirmation, while identity mode goes to entering
        // personal information.
        if(isCardConfirmation){
            startActivity(FirstConfirmationActivity.createIdentityIntent(this));
        }else {
            startActivity(MyInformationActivity.createIntent(this,profileSummary));
        }

    }

    /**
     * Called when navigation item on Toolbar was clicked.
     *
     * @param view Selected View.
     */
    private void onToolbarNavigationClick(View view) {
        // Makes the toolbar navigation icon behave like the system back key.
        onBackPressed();
    }
}
