/*
 * Hosts a card verification page in a WebView and turns its redirects into a result for the
 * purchase flow. createIntent packs the page URL, order summary and payment method, and
 * initializeUIComponents reads them back, configures the WebView and loads the URL. The
 * WebViewClient checks each page start: a path ending in payment/status stops loading and asks the
 * presenter to poll, while one fixed failure URL cancels and finishes the activity. The presenter
 * answers through onPaymentStatus, which records tracking and opens the success or failure screen,
 * and onStop unsubscribes the presenter.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.buycoin.PaymentStatusType;
import com.quabevel.android.model.buycoin.response.OrderSummary;
import com.quabevel.android.model.buycoin.response.PaymentMethod;
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.tracking.TrackingManager;

import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import i.k.a.f.b.g.d.status.PaymentStatusView;

public class ThreeDSecureActivity extends BaseActivity implements PaymentStatusView {

    @BindView(R.id.activity3dSecure_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.activity3dSecure_webView)
    public WebView webView;
    public String url;
    public OrderSummary orderSummary;
    public WebChromeClient chromeClient;
    public PaymentMethod paymentMethod;

    /**
     * initializePresenter calls attachView on this, so it has to be assigned by the time that
     * runs.
     */
    public PaymentStatusPresenter presenter;

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Uri uri = Uri.parse(url);
            // The status redirect is not loaded; the payment result is polled instead.
            if (uri != null && uri.getEncodedPath() != null &&
                    (uri.getEncodedPath().endsWith("payment/status"))) {
                view.stopLoading();
                presenter.pollPaymentStatus();
            } else if (url.equals("https://test.app.example/payment/fail")) {
                // RESULT_CANCELED tells the calling activity that verification did not complete.
                setResult(RESULT_CANCELED);
                finish();
            }else {
                super.onPageStarted(view, url, favicon);
            }
        }
    };

    public static Intent createIntent(Context context, OrderSummary orderSummary, PaymentMethod paymentMethod, String url) {
        Intent intent = new Intent(context, ThreeDSecureActivity.class);
        intent.putExtra("EXTRAS_URL", url);
        intent.putExtra("EXTRAS_ORDER_SUMMARY", orderSummary);
        intent.putExtra("EXTRAS_PAYMENT_METHOD", paymentMethod);
        return intent;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_threed_secure;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        toolbar.setNavigationOnClickListener((view -> onNavigationClick(view)));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the Intent carries no extras, url stays null and loadUrl below receives null.
            url = bundle.getString("EXTRAS_URL");
            orderSummary = bundle.getParcelable("EXTRAS_ORDER_SUMMARY");
            paymentMethod = bundle.getParcelable("EXTRAS_PAYMENT_METHOD");
        }

        chromeClient = new WebChromeClient();
        // JavaScript and DOM storage are turned on before loadUrl, so the first page already runs
        // with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client must be set before loading so that the very first onPageStarted passes
        // through the status checks.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onProfileLoaded(ProfileSummary profileSummary) {

    }

    @Override
    public void onOrderSummaryLoaded(OrderSummary orderSummary) {

    }

    @Override
    public void onSubmitError() {

    }

    @Override
    public void onBinCheckFailed() {

    }

    @Override
    public void onSowError() {

    }

    @Override
    public void onPaymentSubmitted(SubmitPaymentResponse submitPaymentResponse) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusType paymentStatus) {
        // Tracking is skipped when the presenter returns no profile, but the navigation below
        // still happens.
        ProfileSummary profileSummary = presenter.getProfile();
        if (profileSummary != null) {
            TrackingManager.trackPaymentDone(this, profileSummary, orderSummary, paymentStatus);
        }
        // Without both the order summary and the payment method, no screen is started and the
        // WebView stays on top.
        if (orderSummary != null && paymentMethod != null) {
            // PENDING counts as success here, so a payment still in progress shows the success
            // screen; every other status opens PaymentFailedActivity.
            if (paymentStatus == PaymentStatusType.PENDING || paymentStatus == PaymentStatusType.APPROVED) {
                startActivity(PaymentSuccessActivity.createIntent(this, orderSummary, paymentMethod));
            } else {
                startActivity(PaymentFailedActivity.newIntent(this));
            }
        }
    }

    @Override
    public void onStop() {
        // The null check covers a presenter that was never assigned, and unSubscribe runs before
        // super.onStop.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onStop();
    }
}
