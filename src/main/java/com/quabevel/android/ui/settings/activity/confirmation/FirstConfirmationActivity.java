/*
 * Handles one photo step of card or identity confirmation. It shows a sample request letter filled
 * with the user's name and the current date, then lets the user take a photo or pick one from the
 * gallery. Each result is cropped with UCrop, and the cropped Uri goes to
 * SecondConfirmationActivity along with the mode. EXTRA_IS_IDENTITY chooses the mode: identity
 * hides the card list, while card mode shows the user's cards. The presenter is attached in
 * initializePresenter, answers through the ProfileCardsView callbacks showProfileSummary and
 * showUserCards, and is unsubscribed in onStop.
 */
package com.quabevel.android.ui.settings.activity.confirmation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.settings.adapter.UnconfirmedCardListAdapter;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.dialog.DefaultDialogActionListener;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.image.ImageUtil;
import com.yalantis.ucrop.UCrop;

import app.identity.ProfileCardsPresenter;
import app.identity.ProfileCardsView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FirstConfirmationActivity extends BaseActivity implements ProfileCardsView{

    /**
     * Key of the mode flag. When the key is absent the value reads as false, which selects card
     * mode.
     */
    private static final String EXTRA_IS_IDENTITY = "EXTRA_IS_IDENTITY";
    @BindView(R.id.activityFirstConf_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.activityFirstConf_textView_title)
    public AppCompatTextView textViewTitle;
    @BindView(R.id.activityFirstConf_textView_subTitle)
    public AppCompatTextView textViewSubTitle;
    @BindView(R.id.activityFirstConf_textView_index)
    public AppCompatTextView textViewIndex;
    @BindView(R.id.activityFirstConf_relativeLayout_confirmedCards)
    public RelativeLayout relativeLayoutConfirmedCards;
    @BindView(R.id.activityFirstConf_recyclerView_confirmedCards)
    public RecyclerView recyclerView; // recyclerview for show unconfirmed cards
    @BindView(R.id.activityFirstConf_linearLayout_emptyConfirmedCards)
    public LinearLayout linearLayoutEmptyUnfirmedCards;
    @BindView(R.id.activityFirstConf_textView_emptyUnconfirmedCard)
    public AppCompatTextView textViewEmptyCard;
    @BindView(R.id.activityFirstConf_sample_request_letter_content)
    public AppCompatTextView requestLetterContent;
    @BindView(R.id.activityFirstConf_sample_request_letter_user_name)
    public AppCompatTextView requestLetterUserName;
    @BindView(R.id.activityFirstConf_sample_request_letter_date)
    public AppCompatTextView requestLetterDate;


    /**
     * Request code given to ImageUtil.startCamera and checked again in onActivityResult.
     */
    public static int cameraRequestCode = 12;

    @BindString(R.string.identity_confirmation_title)
    public String identityConfTitle;
    @BindString(R.string.identity_confirmation_info)
    public String identityConfInfo;
    @BindString(R.string.card_confirmation_title)
    public String cardConfTitle;
    @BindString(R.string.createnew_card_empty_info_text)
    public String emptyCardsString;

    public boolean isIdentityConfirmation; // using for changing people info or card  info based on this value
    /**
     * Created only in card mode by setupRecyclerView, and used later by showUserCards.
     */
    public UnconfirmedCardListAdapter adapter;
    public ProfileCardsPresenter presenter;
    /**
     * Uri of the cropped image returned by UCrop, forwarded to SecondConfirmationActivity.
     */
    public Uri outputUri;



    /**
     * Creates an intent that opens this activity for card confirmation.
     *
     * @param context The context which launches the activity
     * @return The intent.
     */
    public static Intent createCardIntent(Context context) {
        Intent intent = new Intent(context, FirstConfirmationActivity.class);
        intent.putExtra(EXTRA_IS_IDENTITY, false);
        return intent;
    }

    /**
     * Identity counterpart of createCardIntent. ConfirmationStartActivity uses it when it is in
     * card mode.
     */
    public static Intent createIdentityIntent(Context context) {
        Intent intent = new Intent(context, FirstConfirmationActivity.class);
        intent.putExtra(EXTRA_IS_IDENTITY, true);
        return intent;
    }


    @Override
    public int getContentView() {
        return R.layout.activity_first_confirmation;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        // Attaching the view lets presenter results reach showProfileSummary and showUserCards.
        // populateViews calls the presenter, so this must already have happened.
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        Bundle extras = getIntent().getExtras();
        // Without extras populateViews never runs, so neither the profile nor the cards are
        // loaded.
        if (extras != null) {
            isIdentityConfirmation = extras.getBoolean(EXTRA_IS_IDENTITY, false);
            populateViews();
        }
    }

    public final void populateViews() {

        // show user info
        presenter.loadProfile();

        // card and identity info
        textViewEmptyCard.setText(Html.fromHtml(emptyCardsString));

        // Fills the two placeholders of index_formatter with the fixed values 1 and 2.
        textViewIndex.setText(String.format(getString(R.string.index_formatter), "1", "2"));

        // todays date
        requestLetterDate.setText(DateUtilities.format(Calendar.getInstance(new Locale("tr", "TR")).getTime(), "dd.MM.yyyy"));
        if (isIdentityConfirmation) {
            // if is for identity confirmation
            textViewTitle.setText(R.string.IDENTITY_CONFIRMATION);
            textViewSubTitle.setText(Html.fromHtml(identityConfTitle));
            // In identity mode the card list is hidden, no adapter is created and no cards are
            // requested.
            relativeLayoutConfirmedCards.setVisibility(View.GONE);
            requestLetterContent.setText(getString(R.string.sample_request_letter_content_for_validate_identity));
        } else {
            // if is for card confirmation
            textViewTitle.setText(R.string.CARD_CONFIRMATION);
            textViewSubTitle.setText(Html.fromHtml(cardConfTitle));
            relativeLayoutConfirmedCards.setVisibility(View.VISIBLE);
            requestLetterContent.setText(getString(R.string.sample_request_letter_content_for_validate_credit_card));
            // setupRecyclerView has to run before loadUserCards, because showUserCards writes into
            // the adapter it creates.
            setupRecyclerView();
            presenter.loadUserCards();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code of the gallery picker
        if ((requestCode == cameraRequestCode || requestCode == 200) && resultCode == Activity.RESULT_OK) {
            // Camera and gallery results take the same path: their image Uri is resolved and sent
            // to cropping. The crop result comes back here under UCrop.REQUEST_CROP.
            Uri imageUri = ImageUtil.getImageResultUri(this, data);
            ImageUtil.startUCrop(this,imageUri);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            outputUri = UCrop.getOutput(data);
            // The mode flag is passed along so the next screen handles the cropped image for the
            // same confirmation type.
            startActivity(SecondConfirmationActivity.createIntent(this, outputUri,isIdentityConfirmation));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 2011: camera permission request
        if (requestCode == 2011) {
            // grantResults is empty when the permission request is interrupted. Only the first
            // entry is checked because takePhotoClick requests just the camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraCapture();

            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show();
            }
        }

        // 202: gallery permission request
        if (requestCode == 202) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void setupRecyclerView() {
        // Tells RecyclerView that adapter changes do not alter its own size, which saves layout
        // passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnconfirmedCardListAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showUserCards(List<UserCard> userCardList) {
        // An empty list hides the list and shows the empty-state layout instead of an empty
        // RecyclerView.
        if (userCardList.size() > 0) {
            linearLayoutEmptyUnfirmedCards.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceCards(userCardList);
        } else {
            recyclerView.setVisibility(View.GONE);
            linearLayoutEmptyUnfirmedCards.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {

        // Null check before unsubscribing, so stopping before a presenter is set does not crash.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onStop();
    }

    @Override
    public void showProfileSummary(ProfileSummary profileSummary) {
        // A summary that is null, or that lacks either name part, shows a placeholder. For
        // example, a first name with a null last name shows "----".
        if (profileSummary != null && profileSummary.getFirstName() != null && profileSummary.getLastName() != null) {
            requestLetterUserName.setText(profileSummary.getFirstName() + " " + profileSummary.getLastName());
        } else {
            requestLetterUserName.setText("----");
        }
    }

    @OnClick(R.id.activityFirstConf_imageView_1_info)
    public void infoClick() {
        // Shows identityConfInfo as detail text with a single OK button whose click handler is
        // empty.
        DialogUtil.createInfoDialog(FirstConfirmationActivity.this,
                identityConfInfo,
                getString(R.string.DETAILED_INFO),
                getString(R.string.OK),
                DialogType.INFO, new DefaultDialogActionListener() {
                    @Override
                    public void onSingleButtonClicked() {
                    }
                });
    }


    @OnClick(R.id.activityFirstConf_button_takePhoto)
    public void takePhotoClick() {
        // The runtime request uses code 2011, which onRequestPermissionsResult matches to start
        // the camera once access is granted.
        if (ImageUtil.isExplicitCameraPermissionRequired(FirstConfirmationActivity.this)) {
            String[] permissions = new String[]{Manifest.permission.CAMERA,};
            ActivityCompat.requestPermissions(FirstConfirmationActivity.this, permissions, 2011);
        } else {
            startCameraCapture();
        }
    }

    @OnClick(R.id.activityFirstConf_textView_uploadPhoto)
    public void uploadPhotoClick() {
        openGalleryPicker();
    }

    public void startCameraCapture() {
        // The captured photo comes back to onActivityResult under cameraRequestCode.
        ImageUtil.startCamera(this, cameraRequestCode);
    }

    public void openGalleryPicker() {
        // The picked image reaches onActivityResult, which sends it to cropping.
        ImageUtil.startPickImageActivity(FirstConfirmationActivity.this);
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
