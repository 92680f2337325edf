/*
 * Abstract base for the app's activities. onCreate injects dependencies, sets the layout a
 * subclass returns from getContentView, and binds views. It then calls the injector, presenter and
 * UI hooks in that order and wires the optional live-chat button. The presenter view callbacks
 * turn failures into short toasts, open the passcode screen for result, or post progress dialog
 * show and hide calls to the UI thread. Subclasses fill in the hooks and share helpers for status
 * bar color, custom tabs and button state.
 */
package com.quabevel.android.base.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevel.android.R;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.extension.StringExtensionsKt;

import dagger.android.AndroidInjection;

/**
 * 描述：BaseActivity
 */
public abstract class BaseActivity extends BaseCalligraphyActivity implements BaseView {
    /**
     * Request code passed when unauthorizedUserError opens the passcode screen; a subclass's
     * onActivityResult can match on it to see that screen's result.
     */
    public static final int REQUEST_MEMBER_LOGIN = 1009;

    /**
     * Nullable because the binding looks the view up optionally: a layout without fabLiveChat
     * leaves this null, which onCreate checks before attaching the click listener.
     */
    @Nullable
    @BindView(R.id.fabLiveChat)
    public FloatingActionButton liveChatButton;

    /**
     * 可覆写父類彈性設置欄位顏色
     */
    public void setStatusbarColor() {
        // Resolves colorPrimary and hands it to the private int overload, which sets the window
        // flags and then the color.
        setStatusbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
    }

    /**
     * BaseActivity init
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before every hook below, so fields a subclass
        // gets from Dagger are already set when its hooks read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which finds the annotated views
        // inside it.
        setContentView(getContentView());

        ButterKnife.bind(this);
        // Hooks run in this fixed order, so initializeUIComponents can rely on whatever
        // initializePresenter created just before it.
        initializeInjector();
        initializePresenter();
        initializeUIComponents();

        if (null != liveChatButton) {
            liveChatButton.setOnClickListener(view -> QuabevelSupport.startConversation());
        }
    }

    /**
     * 可覆写釋放子類資源
     */
    public void releaseComponents() {
    }

    /**
     * 追蹤分析目前頁面
     */
    private void trackPageView() {
    }

    /**
     * 要否自動分析目前狀態
     */
    public boolean trackPageViewAutomatically() {
        // With the default of true, onResume calls trackPageView on every resume; a subclass
        // returns false to skip it.
        return true;
    }

    /**
     * 可覆写子類通知 回首頁
     */
    public void navigateToHome() {
    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs before super.onDestroy, while the activity's state is still
        // intact.
        releaseComponents();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (trackPageViewAutomatically()) {
            this.trackPageView();
        }
    }

    /**
     * 可覆写子類注入器初始化
     */
    public void initializeInjector() {
    }

    /**
     * 可覆写子類 presenter 初始化
     */
    public void initializePresenter() {
    }

    /**
     * 子類 UI 組件初始化
     */
    public abstract void initializeUIComponents();

    /**
     * 欄位 父類彈性設置
     */
    private void setStatusbarColor(int color) {
        // The status bar color takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flag changes come first.
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * 顯示 toast 資訊
     *
     * @param message
     */
    public void showShortMessage(final String message) {
        // Posted to the UI thread so presenter callbacks on background threads can call it. The
        // text goes through toHtmlString before the toast is built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, StringExtensionsKt.toHtmlString(message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 顯示訊息資訊(int type)
     *
     * @param message
     */
    public void showShortMessage(final int message) {
        // Resolves the string resource id and reuses the String overload, so it is also posted to
        // the UI thread.
        showShortMessage(getString(message));
    }

    /**
     * 顯示錯誤訊息對話框
     *
     * @param errMsg
     */
    public void showErrorDialog(String errMsg) {
        // Shows the message as an ERROR-type info dialog, using the ERROR and ENTER_AGAIN strings
        // as its other two texts.
        DialogUtil.createInfoDialog(this,
                errMsg,
                getString(R.string.ERROR),
                getString(R.string.ENTER_AGAIN),
                DialogType.ERROR);
    }

    /**
     * 顯示等待畫面指示
     */
    @Override
    public void showProgress() {
        // Posted to the UI thread, as dismissProgress is, so a hide runs after a pending show.
        runOnUiThread(this::showProgressDialog);
    }

    /**
     * 隱藏等待畫面指示
     */
    @Override
    public void dismissProgress() {
        // Posted to the UI thread like showProgress, so a hide runs after any show already queued.
        runOnUiThread(DialogUtil::hideProgressDialog);
    }

    private void showProgressDialog() {
        DialogUtil.showDialog(this);
    }

    @Override
    public void unauthorizedUserError() {

    }

    @Override
    public void unauthorizedUserError(BaseResponse response, String username) {
        // Opens the passcode screen for result under REQUEST_MEMBER_LOGIN.
        startActivityForResult(PasscodeActivity.getUnauthorizedIntent(this), REQUEST_MEMBER_LOGIN);
    }

    @Override
    public void serverError(BaseResponse response) {
        // Of the error callbacks, only this one dismisses the progress dialog before showing the
        // response message.
        dismissProgress();
        showShortMessage(response.getMessage());
    }

    @Override
    public void networkError() {
        showShortMessage(getString(R.string.network_error));
    }

    @Override
    public void timeoutError() {
        showShortMessage(getString(R.string.network_timeout_error));
    }

    @Override
    public void onSystemError(BaseResponse response) {
        showShortMessage(response.getMessage());
    }

    @Override
    public void showError(BaseResponse response) {
        showShortMessage(response.getMessage());
    }

    /**
     * 開啟自訂分頁 (google)
     *
     * @param url
     */
    public void showCustomTab(String url) {
        // The custom tab hides its URL bar on scroll, shows the page title and uses the primary
        // color for its toolbar; the url string goes through Uri.parse.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.enableUrlBarHiding();
        builder.setShowTitle(true);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    /**
     * 取得須檢測頁面 class simple name
     *
     * @return
     */
    public String getScreeningPage() {
        // A subclass named MainActivity gives "#MainActivity".
        return "#" + getClass().getSimpleName();
    }

    /**
     * BaseActivity layout 設置
     *
     * @return
     */
    public abstract int getContentView();

    /**
     * support button 效果
     *
     * @param button
     */
    public void disableButton(View button) {
        // A disabled button is also dimmed to 30% opacity; enableButton restores both the state
        // and full opacity.
        button.setEnabled(false);
        button.setAlpha(0.3f);
    }

    public void enableButton(View button) {
        button.setEnabled(true);
        button.setAlpha(1.0f);
    }
}
