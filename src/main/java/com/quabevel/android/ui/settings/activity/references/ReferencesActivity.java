/*
 * Referral summary screen. It fills four stat lines and a bonus count from the presenter's
 * ReferenceSummaryModel, shows a fixed three-item bullet list of referral rules, and opens the
 * coin purchase screen or the bonus list. The caller passes a ProfileSummary through createIntent
 * under USER_PROFILE, and initializeUIComponents reads it back. Loading starts after the bullet
 * list is drawn, and results arrive in showReferenceSummary, which formats each stat through
 * setStatText. The presenter is attached in initializePresenter and unsubscribed in onStop.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.model.references.ReferenceSummaryModel;
import com.quabevel.android.util.span.CustomTypefaceSpan;

import app.reference.ReferencePresenter;
import app.reference.ReferenceView;
import util.span.text.SpanTextBuilder;

/**
 * Reference page.
 */
public class ReferencesActivity extends BaseActivity implements ReferenceView {

    // ui binds
    @BindView(R.id.ref_count_text)
    public TextView refCount;
    @BindView(R.id.ref_total_earning_text)
    public TextView refTotalEarning;
    @BindView(R.id.ref_total_sent_money_text)
    public TextView refSentMonet;
    /**
     * Receives the available prize sum, shown under the total-balance title.
     */
    @BindView(R.id.ref_total_sent_balance_text)
    public TextView refBalance;
    @BindView(R.id.ref_bonus_count)
    public TextView bonusCount;

    @BindView(R.id.ref_bullet_list)
    public TextView bulletList;

    @BindView(R.id.reference_address)
    public TextView refAddress;

    // presenter
    public ReferencePresenter presenter;

    // key for profile summary
    private static final String USER_PROFILE = "profileSummary";

    @Override
    public int getContentView() {
        return R.layout.activity_refrences;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        // The key must match the one createIntent writes.
        ProfileSummary profileSummary = getIntent().getParcelableExtra(USER_PROFILE);

        setupBulletList();

        presenter.loadReference();

        // The buy-coin button is found at runtime rather than bound; if the layout lacks this ID,
        // findViewById returns null and this line throws.
        findViewById(R.id.activityCoinBuy_with_ref).setOnClickListener(this::openBuyCoin);

    }

    private void openBuyCoin(View view) {
        // Opens the purchase screen with a balance of 100 in the intent, using the slide-in and
        // slide-out animations.
        startActivity(BuyCoinWithReferenceActivity.createIntent(this, 100D));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Wired through Butter Knife's click binding rather than through a listener set in code.
     */
    @OnClick(R.id.open_bonus_list)
    public void openBonusList() {
        startActivity(BonusListActivity.createIntent(this));
    }

    @Override
    public void onStop() {
        // The null guard lets onStop run even when no presenter was set.
        if (presenter != null)
            presenter.unSubscribe();
        super.onStop();
    }

    public final void setupBulletList() {
        // One semibold typeface is shared by every highlighted run in the list.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/semibold.otf");

        SpanTextBuilder spannable = new SpanTextBuilder();
        // Each item starts with a four-space run that carries a grey BulletSpan with a 3 px gap.
        // The span draws its bullet at the start of a paragraph, and the "\n" appends split the
        // text into three paragraphs.
        spannable.appendWithSpan("    ", new BulletSpan(3, ContextCompat.getColor(this, R.color.cool_grey)));
        spannable.append("Referanslar\u0131n\u0131z\u0131n ilk ali\u015fveri\u015flerinin ");
        // Figures and coin names get the semibold span; the text around them keeps the view's
        // default style.
        spannable.appendWithSpan("500 USD'", new CustomTypefaceSpan(type));
        spannable.append("ye kadar olan k\u0131sm\u0131ndan");
        spannable.appendWithSpan(" %5 ", new CustomTypefaceSpan(type));
        spannable.append("kazan\u0131rs\u0131n\u0131z");
        spannable.append("\n");
        spannable.appendWithSpan("    ", new BulletSpan(3, ContextCompat.getColor(this, R.color.cool_grey)));
        spannable.appendWithSpan("50 USD ", new CustomTypefaceSpan(type));
        spannable.append("ve \u00fcst\u00fc bakiyenizi koin olarak transfer edebilirsiniz");
        spannable.append("\n");
        spannable.appendWithSpan("    ", new BulletSpan(3, ContextCompat.getColor(this, R.color.cool_grey)));
        spannable.append("Bakiyeniz ile ");
        spannable.appendWithSpan("LTC, BCH", new CustomTypefaceSpan(type));
        spannable.append(" ya da ");
        spannable.appendWithSpan("XRP ", new CustomTypefaceSpan(type));
        spannable.append("alabilirsiniz");

        bulletList.setText(spannable);

    }

    @Override
    public void showReferenceSummary(ReferenceSummaryModel referenceSummaryModel) {
        setStatText(refTotalEarning, R.string.ref_total_gain, referenceSummaryModel.getTotalPrizeSum(), "USD");
        // The int count becomes a string through concatenation, and the unit is empty, so this
        // line reads as the count followed by a trailing space.
        setStatText(refCount, R.string.ref_count, referenceSummaryModel.getReferrerCount()+"", "");
        setStatText(refSentMonet, R.string.ref_total_sent_request, referenceSummaryModel.getUsedPrizeSum(), "USD");
        setStatText(refBalance, R.string.ref_total_balance, referenceSummaryModel.getAvailablePrizeSum(), "USD");
        // bonus count
        bonusCount.setText(getString(R.string.bonus_count, referenceSummaryModel.getReferrerCount()));
    }

    /**
     * Builds "title\namount unit": for example, amount "12.5" with unit "USD" gives the grey
     * semibold title over "12.5 USD" in black regular. A null amount shows as the text "null"
     * through String.valueOf.
     */
    public final void setStatText(TextView view, @StringRes int title, String amount, String unit) {
        Typeface tfSemiBold = Typeface.createFromAsset(getAssets(), "fonts/semibold.otf");
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/regular.otf");

        SpanTextBuilder ssb = new SpanTextBuilder();
        ssb.appendWithSpans(getString(title), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.cool_grey_two)), new CustomTypefaceSpan(tfSemiBold));
        ssb.append("\n");
        ssb.appendWithSpans(String.valueOf(amount), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), new CustomTypefaceSpan(tfRegular));
        ssb.append(" ");
        ssb.appendWithSpans(unit, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), new CustomTypefaceSpan(tfRegular));
        view.setText(ssb);
    }

    /**
     * The ProfileSummary is stored under USER_PROFILE and read back in initializeUIComponents with
     * getParcelableExtra.
     */
    public static Intent createIntent(Context context, ProfileSummary profileSummary) {
        Intent intent = new Intent(context, ReferencesActivity.class);
        intent.putExtra(USER_PROFILE, profileSummary);
        return intent;
    }

}
