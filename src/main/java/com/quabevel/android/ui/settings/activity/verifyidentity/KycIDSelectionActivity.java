/*
 * Shows the first identity-verification step, a list of identity types. The user picks one and is
 * taken on to KycUserInformationActivity. initializeUIComponents sets up the toolbar and the
 * recycler view whose adapter is handed this activity. When showIdentityType is invoked with a
 * choice, the step-one click is tracked and the next screen is started with that type and a slide
 * transition. The bound view fields are filled by KycIDSelectionActivity_ViewBinding.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.model.verifyidentity.IdentityType;
import com.quabevel.android.model.verifyidentity.KycStep;
import com.quabevel.android.ui.settings.adapter.VerifyIdentitySelectAdapter;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.TrackingManager;
import com.rafakob.drawme.DrawMeButton;

import app.ui.verify.VerifyIdentityView;

public class KycIDSelectionActivity extends BaseActivity implements VerifyIdentityView {

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.textViewToolbarTitle) public AppCompatTextView textViewTitle;
  @BindView(R.id.textViewToolbarIndex) public AppCompatTextView textViewIndex;
  @BindView(R.id.fragmentVerifyIdentityStepOne_recycler_select) public RecyclerView recyclerSelect;
  @BindView(R.id.fragmentVerifyIdentityStepOne_button_forward) public DrawMeButton buttonForward;

  public VerifyIdentitySelectAdapter adapter;

  @Override
  public int getContentView() {
    // The base activity inflates this layout. The fields annotated with BindView must exist in it.
    return R.layout.activity_kyc_id_selection;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, KycIDSelectionActivity.class);
  }

  @Override
  public void showIdentityType(IdentityType identityType) {
    // Tracking runs before navigation, so the step-one event is recorded even though the next
    // activity takes over the screen.
    trackStepOneClick();
    startActivity(KycUserInformationActivity.newIntent(KycIDSelectionActivity.this, identityType));
    // Replaces the default transition of the startActivity call just made with a slide animation.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override
  public void initializeUIComponents() {
    setupToolbar();
    setupRecyclerView();
  }

  public final void setupToolbar() {
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    textViewTitle.setText(R.string.verify_identity_tab_title);
    // Fills the index format string with "1" and "6" as the current and total step values.
    textViewIndex.setText(String.format(getString(R.string.index_formatter), "1", "6"));
  }

  public final void setupRecyclerView() {
    // The adapter receives this activity as its constructor argument, which ties the list to this
    // screen.
    adapter = new VerifyIdentitySelectAdapter(this);
    recyclerSelect.setLayoutManager(new LinearLayoutManager(this));
    recyclerSelect.setAdapter(adapter);
  }

  public final void trackStepOneClick() {
    ProfileSummary profile = UserPrefUtil.getProfile();
    // With no stored profile, the click is not tracked, and navigation still proceeds in
    // showIdentityType.
    if (profile != null) {
      TrackingManager.trackKycStepClick(this, profile, KycStep.KYC_STEP_1);
    }
  }

  private void onNavigationClick(View view) {
    // The toolbar's navigation icon behaves exactly like the system back action.
    onBackPressed();
  }
}
