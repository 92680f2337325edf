/*
 * Wires the settings fragment's layout to the fragment. The constructor puts five views into the
 * fragment's fields and attaches debounced click listeners to thirteen views, each forwarding to a
 * no-argument handler on the fragment. It keeps each clicked view on this binding so that unbind
 * can detach its listener later. unbind reverses this: it clears the fragment's view fields,
 * removes every listener, then defers to the base binding. The constructor runs once on the UI
 * thread before unbind, and unbind may run only once.
 */
package com.quabevel.android.ui.settings;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;
import com.quabevel.android.base.fragment.BaseFragment_ViewBinding;

public final class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
     */
    public SettingsFragment activity;

    /**
     * These views carry listeners installed here and are kept only so unbind can remove them. All
     * of them except buttonCopyToken have no matching field on the fragment.
     */
    public View buttonCopyToken;
    public View myInformationView;
    public View myCoinAddressView;
    public View myReferencesView;
    public View verifyIdentityView;
    public View twoFaVerificationView;
    public View verifyCreditCardView;
    public View renewPasscodeView;
    public View renewPasswordView;
    public View logoutView;
    public View supportView;
    public View liveChatView;
    public View marketingPreferencesView;

    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, final View source) {
        super(target, source);
        activity = target;
        // Each required lookup throws an exception naming the field if the id is absent from
        // source or the view has another type. A layout mismatch therefore fails at bind time
        // instead of surfacing later as a null field.
        target.textViewVerifyCreditCardStatus = Utils.findRequiredViewAsType(source, R.id.fragmentSettings_textView_verifyCreditCardStatus, "field 'textViewVerifyCreditCardStatus'", AppCompatTextView.class);
        target.textViewVerifyIdentityStatus = Utils.findRequiredViewAsType(source, R.id.fragmentSettings_textView_verifyIdentityStatus, "field 'textViewVerifyIdentityStatus'", AppCompatTextView.class);
        target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.fragmentSettings_textView_email, "field 'textViewEmail'", AppCompatTextView.class);
        // The copy-token view is both a typed field and a click target. It is found once untyped,
        // cast to AppCompatButton for the fragment, and kept raw here for unbind.
        final View textView = Utils.findRequiredView(source, R.id.buttonCopyToken, "field 'buttonCopyToken' and method 'onPushTokenCopyClick'");
        target.buttonCopyToken = Utils.castView(textView, R.id.buttonCopyToken, "field 'buttonCopyToken'", AppCompatButton.class);
        buttonCopyToken = textView;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
        // reset it posts. A fast double tap therefore reaches onPushTokenCopyClick only once.
        textView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onPushTokenCopyClick();
            }
        });
        target.versionText = Utils.findRequiredViewAsType(source, R.id.version_number_text, "field 'versionText'", AppCompatTextView.class);
        (myInformationView = Utils.findRequiredView(source, R.id.fragmentSettings_myInformation, "method 'onMyInformationClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onMyInformationClick();
            }
        });
        (myCoinAddressView = Utils.findRequiredView(source, R.id.fragmentSettings_myCoinAddress, "method 'onMyCoinAddressClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onMyCoinAddressClick();
            }
        });
        (myReferencesView = Utils.findRequiredView(source, R.id.fragmentSettings_myReferences, "method 'onMyReferencesClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onMyReferencesClick();
            }
        });
        (verifyIdentityView = Utils.findRequiredView(source, R.id.fragmentSettings_verifyIdentity, "method 'onVerifyIdentityClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onVerifyIdentityClick();
            }
        });
        (twoFaVerificationView = Utils.findRequiredView(source, R.id.fragmentSettings_2FaVerification, "method 'on2FaVerificationClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.on2FaVerificationClicked();
            }
        });
        (verifyCreditCardView = Utils.findRequiredView(source, R.id.fragmentSettings_verifyCreditCard, "method 'onVerifyCreditCardClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onVerifyCreditCardClick();
            }
        });
        (renewPasscodeView = Utils.findRequiredView(source, R.id.fragmentSettings_renewPasscode, "method 'onRenewPasscodeClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onRenewPasscodeClick();
            }
        });
        (renewPasswordView = Utils.findRequiredView(source, R.id.fragmentSettings_renewPassword, "method 'onRenewPasswordClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onRenewPasswordClick();
            }
        });
        (logoutView = Utils.findRequiredView(source, R.id.fragmentSettings_textView_logout, "method 'onLogoutClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onLogoutClick();
            }
        });
        (supportView = Utils.findRequiredView(source, R.id.fragmentSettings_support, "method 'onSupportClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onSupportClick();
            }
        });
        (liveChatView = Utils.findRequiredView(source, R.id.fragmentSettings_floatingActionButton_liveChat, "method 'onLiveChatClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onLiveChatClick();
            }
        });
        (marketingPreferencesView = Utils.findRequiredView(source, R.id.fragmentSettings_marketing_preferences, "method 'onMarketingPreferencesClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onMarketingPreferencesClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading activity and nulling it before anything else makes a second unbind throw instead
        // of running over already cleared references.
        final SettingsFragment target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Clearing the fragment's fields releases its hold on the old view tree, so the fragment
        // must not read these fields after unbind.
        target.textViewVerifyCreditCardStatus = null;
        target.textViewVerifyIdentityStatus = null;
        target.textViewEmail = null;
        target.buttonCopyToken = null;
        target.versionText = null;

        // Each anonymous listener captures the fragment, so removing it cuts the view-to-fragment
        // link. These view fields are non-null here because a completed constructor set all
        // thirteen.
        buttonCopyToken.setOnClickListener(null);
        buttonCopyToken = null;
        myInformationView.setOnClickListener(null);
        myInformationView = null;
        myCoinAddressView.setOnClickListener(null);
        myCoinAddressView = null;
        myReferencesView.setOnClickListener(null);
        myReferencesView = null;
        verifyIdentityView.setOnClickListener(null);
        verifyIdentityView = null;
        twoFaVerificationView.setOnClickListener(null);
        twoFaVerificationView = null;
        verifyCreditCardView.setOnClickListener(null);
        verifyCreditCardView = null;
        renewPasscodeView.setOnClickListener(null);
        renewPasscodeView = null;
        renewPasswordView.setOnClickListener(null);
        renewPasswordView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        liveChatView.setOnClickListener(null);
        liveChatView = null;
        marketingPreferencesView.setOnClickListener(null);
        marketingPreferencesView = null;

        // The base binding is released last, after every settings-specific reference is gone.
        super.unbind();
    }
}
