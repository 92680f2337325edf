/*
 * Shows a camera barcode scanner and hands the first decoded text back to the calling activity as
 * the "EXTRA_WALLET_ADDRESS" extra with RESULT_OK, then finishes. The camera runs only between
 * onResume and onPause, and this activity is set as the scanner's result handler on each resume.
 * At UI setup two fades are posted on the shared handler: the hover view at 150 ms and the
 * placeholder at 2000 ms. onStop drops any fade still pending.
 */
package com.quabevel.android.ui.qr;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.zxing.Result;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.base.cv.animator.ViewAnimator;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.activityScanQR_toolbar)           public Toolbar         toolbar;
    @BindView(R.id.activityScanQR_zXingScannerView2) public ZXingScannerView          mScannerView;
    @BindView(R.id.activityScanQR_hover)             public View            hover;
    @BindView(R.id.activityScanQR_placeHolderHover)  public FrameLayout     placeHolderHover;

    @Override public int getContentView() {
        return R.layout.activity_scan_qr;
    }

    public Handler handler = new Handler();

    @Override public void initializeUIComponents() {
        scheduleAnimations();
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    @Override public void onResume() {
        super.onResume();
        // Set again on every resume, before the camera starts, so decoded codes reach
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override public void onPause() {
        super.onPause();
        // Stopping here releases the camera whenever the screen leaves the foreground; onResume
        // restarts it.
        mScannerView.stopCamera();
    }


    @Override public void onStop() {
        super.onStop();
        if (handler != null) {
            // A null token removes every pending post; leaving after 1 s, for example, cancels the
            // placeholder fade due at 2 s.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override public void handleResult(Result result) {
        vibrateDevice();
        returnWalletAddress(result.getText());
    }

    private void hidePlaceHolder(){
        placeHolderHover.setVisibility(View.GONE);
    }

    private void hideHover(){
        hover.setVisibility(View.GONE);
    }

    /**
     * The caller reads the scanned text under "EXTRA_WALLET_ADDRESS"; finish closes the scanner
     * right away.
     */
    public final void returnWalletAddress(String address) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_WALLET_ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void scheduleAnimations(){
        // The hover fades from 150 ms to about 650 ms, and the placeholder from 2000 ms to about
        // 2500 ms.
        handler.postDelayed(this::fadeHover, 150);
        handler.postDelayed(this::fadePlaceHolder, 2000);
    }

    private void fadeHover(){
        // Alpha goes from 1 to 0 over 500 ms, and the view is then set to GONE so it no longer
        // takes part in layout.
        ViewAnimator.animate(hover)
                .alpha(1, 0)
                .duration(500L)
                .onStop(this::hideHover)
                .start();
    }

    private void fadePlaceHolder(){
        ViewAnimator.animate(placeHolderHover)
                .alpha(1, 0)
                .duration(500L)
                .onStop(this::hidePlaceHolder)
                .start();
    }

    public final void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A single 100 ms pulse; the null check skips it when no vibrator service is returned.
            vibrator.vibrate(100);
        }
    }

    private void onNavigateBack(View view){
        onBackPressed();
    }

    public static Intent createIntent(Context context){
        return new Intent(context, ScanQRActivity.class);
    }
}
