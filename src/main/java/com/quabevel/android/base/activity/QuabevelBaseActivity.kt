/*
 * Gives data-bound activities shared setup and presenter feedback. onCreate injects dependencies,
 * then inflates getLayoutId into binding, and onResume consults trackPageViewAutomatically.
 * BaseView error callbacks end in short toasts, and progress calls go through runOnUiThread. An
 * unauthorized response opens PasscodeActivity for a result under REQUEST_MEMBER_LOGIN. Helpers
 * open custom tabs, dim buttons, start cropping and gate uploads on file size.
 */
package com.quabevel.android.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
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
abstract class QuabevelBaseActivity<T : ViewDataBinding> : AppCompatActivity(), BaseView {

    /**
     * Checked on every onResume; returning false skips the trackPageView call.
     */
    open fun trackPageViewAutomatically() = true

    companion object {
        /**
         * Request code for the passcode screen started by unauthorizedUserError, so subclasses can
         * match its result in onActivityResult.
         */
        const val REQUEST_MEMBER_LOGIN = 1009
    }

    /**
     * Assigned in onCreate; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before fragments are
        // restored inside it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    public override fun onResume() {
        super.onResume()

        if (trackPageViewAutomatically()) {
            trackPageView()
        }
    }

    open fun getScreeningPage(): String {
        // For example, a subclass named HomeActivity yields "#HomeActivity".
        return "#${javaClass.simpleName}"
    }

    private fun trackPageView() {

    }

    open fun showCustomTab(url: String?) {
        val builder = CustomTabsIntent.Builder()
        // The address bar hides as the page scrolls, and the page title shows in the toolbar.
        builder.enableUrlBarHiding()
        builder.setShowTitle(true)
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    fun showErrorToastMessage(errorMessage: String) {
        // Only an empty string falls back to the generic error text; whitespace-only text is shown
        // as given.
        val message = if (errorMessage.isEmpty()) {
            getString(R.string.generic_error_message)
        } else {
            errorMessage
        }

        showLongToastMessage(message)
    }

    open fun disableButton(view: View) {
        view.isEnabled = false
        // Alpha 0.3 dims the view while it is disabled; enableButton restores full opacity.
        view.alpha = 0.3f
    }

    open fun enableButton(view: View) {
        view.isEnabled = true
        view.alpha = 1.0f
    }

    fun showLongToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showProgress() {
        // Posted to the UI thread so presenters can call it from a background thread.
        // dismissProgress is posted the same way, so it runs after a pending show.
        runOnUiThread {
            DialogUtil.showDialog(this)
        }
    }

    override fun dismissProgress() {
        runOnUiThread {
            DialogUtil.hideProgressDialog()
        }
    }

    /**
     * Ignores restError and errorBody and starts the passcode screen for a result keyed by
     * REQUEST_MEMBER_LOGIN.
     */
    override fun unauthorizedUserError(restError: BaseResponse<*>, errorBody: String?) {
        val intent = PasscodeActivity.getUnauthorizedIntent(this)
        startActivityForResult(intent, REQUEST_MEMBER_LOGIN)
    }

    override fun unauthorizedUserError() {
        // do nothing
    }

    override fun networkError() {
        showShortMessage(getString(R.string.network_error))
    }

    override fun timeoutError() {
        showShortMessage(getString(R.string.network_timeout_error))
    }

    override fun serverError(restError: BaseResponse<*>) {
        // Among the error callbacks here, only this one also closes the progress dialog before
        // showing the message.
        dismissProgress()
        showShortMessage(restError.message)
    }

    override fun showError(restError: BaseResponse<*>) {
        showShortMessage(restError.message)
    }

    override fun onSystemError(message: BaseResponse<*>) {
        showShortMessage(message.message)
    }

    open fun showShortMessage(messageId: Int) {
        showShortMessage(getString(messageId))
    }

    /**
     * The error callbacks, the resource-id overload and the file-size error all route here, so an
     * override changes how each is shown; showShortToastMessage bypasses it.
     */
    open fun showShortMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
            .show()
    }

    fun showShortToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun startUCrop(data: Intent?) {
        // Derives a Uri from the result intent with ImageUtil and starts cropping on it.
        ImageUtil.startUCrop(this, ImageUtil.getImageResultUri(this, data))
    }

    open fun showVerificationFileSizeExceededError() {
        showShortMessage(getString(R.string.error_kyc_upload_file_exceeded_message))
    }

    /* if the file exceeds the KYC upload size limit, show an error. Otherwise run the action */
    open fun validateFileSize(uri: Uri, action: () -> Unit) {
        // The Uri is resolved to a file first; action runs only when its size is within the KYC
        // limit, synchronously on the calling thread.
        if (FileUtils2.getFile(this, uri).isFileSizeExceededForKyc()) {
            showVerificationFileSizeExceededError()
        } else {
            action.invoke()
        }
    }
}
