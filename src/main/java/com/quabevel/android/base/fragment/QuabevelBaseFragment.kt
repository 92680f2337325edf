/*
 * Generic base fragment for data-binding screens: subclasses supply the layout id and a page name,
 * and onCreateView inflates that layout into binding. onResume reports a page view unless a
 * subclass opts out. The BaseView callbacks are handled the same way as in the bottom sheet base,
 * but with no isAdded checks, and there are further toast helpers and status bar flag helpers for
 * the host window.
 */
package com.quabevel.android.base.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quabevel.android.R
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.ui.login.PasscodeActivity
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.extension.inflate
import dagger.android.support.AndroidSupportInjection

abstract class QuabevelBaseFragment<T : ViewDataBinding>: Fragment(), BaseView {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getScreeningPage(): String

    /**
     * Override to return false when a subclass calls trackPageView itself.
     */
    open fun trackPageViewAutomatically(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the first point where binding exists, so subclasses must not touch it before
        // this call.
        binding = inflate(container, getLayoutId(), false)
        return binding.root
    }

    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (trackPageViewAutomatically()) {
            trackPageView()
        }
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun networkError() {
        // getString needs an attached fragment, so this must run while the fragment is added.
        showShortMessage(getString(R.string.network_error))
    }

    override fun dismissProgress() {
        activity?.runOnUiThread { DialogUtil.hideProgressDialog() }
    }

    override fun showProgress() {
        activity?.runOnUiThread {
            activity?.let { DialogUtil.showDialog(it) }
        }
    }

    override fun onSystemError(message: BaseResponse<*>) {
        showShortMessage(message.message)
    }

    override fun showError(restError: BaseResponse<*>) {
        showShortMessage(restError.message)
    }

    override fun serverError(restError: BaseResponse<*>) {
        dismissProgress()
        showShortMessage(restError.message)
    }

    override fun timeoutError() {
        showShortMessage(getString(R.string.network_timeout_error))
    }

    /**
     * The passcode screen's result comes back to this fragment's onActivityResult with request
     * code REQUEST_MEMBER_LOGIN.
     */
    override fun unauthorizedUserError(restError: BaseResponse<*>, message: String?) {
        // The result is delivered to this fragment's onActivityResult, not the activity's.
        startActivityForResult(PasscodeActivity.getUnauthorizedIntent(requireActivity()), BaseFragment.REQUEST_MEMBER_LOGIN)
    }

    override fun unauthorizedUserError() {
    }

    open fun showShortMessage(@StringRes messageId: Int) {
        showShortMessage(getString(messageId))
    }

    open fun showShortMessage(message: String?) {
        // Uses requireActivity, while the showShortToastMessage and showLongToastMessage helpers
        // below use requireContext; both throw when detached.
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Has no effect unless the host is an AppCompatActivity.
     */
    open fun setStatusBarColor(@ColorInt color: Int) {
        (activity as? AppCompatActivity)?.window?.statusBarColor = color
    }

    /**
     * Makes the status bar see-through: it sets the translucent flag, stops the window drawing the
     * bar background and clears its colour.
     */
    private fun transparentStatusBar() {
        (activity as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        (activity as? AppCompatActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        (activity as? AppCompatActivity)?.window?.statusBarColor = Color.TRANSPARENT
    }

    private fun hideStatusBar() {
        (activity as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Undoes both hideStatusBar and transparentStatusBar by clearing their flags and letting the
     * window draw the bar background again.
     */
    private fun showStatusBar() {
        (activity as? AppCompatActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as? AppCompatActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        (activity as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun trackPageView() {

    }

    fun showErrorToastMessage(errorMessage: String) {
        // An empty string falls back to the generic message; a blank one such as " " is not empty
        // and is shown as is.
        val message = errorMessage.ifEmpty { getString(R.string.generic_error_message) }
        showLongToastMessage(message)
    }

    fun showShortToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
