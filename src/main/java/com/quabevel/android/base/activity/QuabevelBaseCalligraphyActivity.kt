package com.quabevel.android.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quabevel.android.R
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.ui.login.PasscodeActivity
import com.quabevel.android.util.FileUtils2
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.isFileSizeExceededForKyc
import com.quabevel.android.util.image.ImageUtil

import dagger.android.AndroidInjection

/**
 * Activity Base Class
 */
abstract class QuabevelBaseCalligraphyActivity<T : ViewDataBinding>
    : BaseCalligraphyActivity(), BaseView {

    open fun trackPageViewAutomatically() = true

    companion object {
        /**
         * Same value as QuabevelBaseActivity.REQUEST_MEMBER_LOGIN (1009). Result handling keyed on
         * this code works for subclasses of either base.
         */
        const val REQUEST_MEMBER_LOGIN = 1009
    }

    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. By then attachBaseContext in BaseCalligraphyActivity has
        // already replaced the base context.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // binding is set only here. Subclasses must not read it before calling super.onCreate.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    public override fun onResume() {
        super.onResume()

        // Subclasses return false from trackPageViewAutomatically to skip this on every resume.
        if (trackPageViewAutomatically()) {
            trackPageView()
        }
    }

    open fun getScreeningPage(): String {
        // For a subclass named WalletActivity this gives "#WalletActivity".
        return "#${javaClass.simpleName}"
    }

    private fun trackPageView() {

    }

    /**
     * Show custom tab
     *
     * @param url the url
     */
    open fun showCustomTab(url: String?) {
        val builder = CustomTabsIntent.Builder()
        builder.enableUrlBarHiding()
        builder.setShowTitle(true)
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * Show error toast message.
     *
     * @param errorMessage the error message
     */
    fun showErrorToastMessage(errorMessage: String) {
        // Only the empty string falls back to the generic text. A message of spaces is shown as
        // is.
        val message = if (errorMessage.isEmpty()) {
            getString(R.string.generic_error_message)
        } else {
            errorMessage
        }

        showLongToastMessage(message)
    }

    /**
     * Disable button.
     *
     * @param view the view
     */
    open fun disableButton(view: View) {
        view.isEnabled = false
        // The view is dimmed to 30% opacity. enableButton restores 1.0.
        view.alpha = 0.3f
    }

    /**
     * Enable button.
     *
     * @param view the view
     */
    open fun enableButton(view: View) {
        view.isEnabled = true
        view.alpha = 1.0f
    }

    /**
     * Show long toast message.
     *
     * @param message the message
     */
    fun showLongToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Show progress.
     */
    override fun showProgress() {
        // Posted to the UI thread so presenters can call it off the main thread. dismissProgress
        // is posted the same way, so it runs after a show posted before it.
        runOnUiThread {
            DialogUtil.showDialog(this)
        }
    }

    /**
     * Dismiss progress.
     */
    override fun dismissProgress() {
        runOnUiThread {
            DialogUtil.hideProgressDialog()
        }
    }

    /**
     * Unauthorized user error.
     */
    override fun unauthorizedUserError(restError: BaseResponse<*>, errorBody: String?) {
        val intent = PasscodeActivity.getUnauthorizedIntent(this)
        // The passcode screen is started for a result. The answer arrives in onActivityResult with
        // REQUEST_MEMBER_LOGIN.
        startActivityForResult(intent, REQUEST_MEMBER_LOGIN)
    }

    override fun unauthorizedUserError() {
        // do nothing
    }

    /**
     * Network error.
     */
    override fun networkError() {
        showShortMessage(getString(R.string.network_error))
    }

    /**
     * Timeout error.
     */
    override fun timeoutError() {
        showShortMessage(getString(R.string.network_timeout_error))
    }

    /**
     * Server error.
     *
     * @param restError
     */
    override fun serverError(restError: BaseResponse<*>) {
        // Of the error handlers, only this one closes the progress dialog before showing the
        // message.
        dismissProgress()
        showShortMessage(restError.message)
    }

    /**
     * Show error.
     *
     * @param restError
     */
    override fun showError(restError: BaseResponse<*>) {
        showShortMessage(restError.message)
    }

    /**
     * On system error.
     *
     * @param message
     */
    override fun onSystemError(message: BaseResponse<*>) {
        showShortMessage(message.message)
    }

    /**
     * Show short message.
     *
     * @param messageId
     */
    open fun showShortMessage(messageId: Int) {
        showShortMessage(getString(messageId))
    }

    /**
     * Show short message
     *
     * @param message the message
     */
    open fun showShortMessage(message: String?) {
        // Takes a nullable message, so the message field from BaseResponse can be passed
        // unchecked.
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Show toast message
     *
     * @param message the message
     */
    fun showShortToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun startUCrop(data: Intent?) {
        ImageUtil.startUCrop(this, ImageUtil.getImageResultUri(this, data))
    }

    open fun showVerificationFileSizeExceededError() {
        showShortMessage(getString(R.string.error_kyc_upload_file_exceeded_message))
    }

    /* if the file exceeds the KYC upload size limit, show an error. Otherwise run the action */
    open fun validateFileSize(uri: Uri, action: () -> Unit) {
        // The action runs only when the file is within the KYC limit. Otherwise the error is shown
        // and the action is skipped.
        if (FileUtils2.getFile(this, uri).isFileSizeExceededForKyc()) {
            showVerificationFileSizeExceededError()
        } else {
            action.invoke()
        }
    }
}
