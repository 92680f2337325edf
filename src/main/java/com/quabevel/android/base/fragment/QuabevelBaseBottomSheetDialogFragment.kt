/*
 * Base bottom sheet dialog that injects its dependencies on attach and answers the shared BaseView
 * callbacks with short toasts, a shared progress dialog from DialogUtil, or a launch of the
 * passcode screen. Callbacks may arrive off the main thread, so the progress calls hop onto the UI
 * thread through the host activity. The network, timeout and passcode handlers check isAdded
 * first, while the other error handlers toast straight away.
 */
package com.quabevel.android.base.fragment

import android.content.Context
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quabevel.android.R
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.ui.login.PasscodeActivity
import com.quabevel.android.util.dialog.DialogUtil
import dagger.android.support.AndroidSupportInjection

abstract class QuabevelBaseBottomSheetDialogFragment: BottomSheetDialogFragment(), BaseView {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are already set once the rest
        // of the lifecycle starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun networkError() {
        // getString and requireActivity throw when the fragment is detached, so the message is
        // skipped when it is not added.
        if (isAdded) showShortMessage(getString(R.string.network_error))
    }

    override fun dismissProgress() {
        // If the fragment has no activity, nothing is posted and the dialog stays as it is.
        activity?.runOnUiThread { DialogUtil.hideProgressDialog() }
    }

    override fun showProgress() {
        activity?.runOnUiThread {
            // Activity is read again inside the posted block because the fragment may detach
            // before the block runs.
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
        // Only serverError hides the progress dialog before showing its message; the other error
        // handlers leave it showing.
        dismissProgress()
        showShortMessage(restError.message)
    }

    override fun timeoutError() {
        if (isAdded) showShortMessage(getString(R.string.network_timeout_error))
    }

    override fun unauthorizedUserError(restError: BaseResponse<*>, message: String?) {
        // The passcode screen's result comes back to this fragment's onActivityResult with request
        // code REQUEST_MEMBER_LOGIN.
        if (isAdded) startActivityForResult(PasscodeActivity.getUnauthorizedIntent(requireActivity()), BaseFragment.REQUEST_MEMBER_LOGIN)
    }

    override fun unauthorizedUserError() {
    }

    fun showShortMessage(message: String?) {
        // requireActivity throws when the fragment is detached, so callers must be attached.
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }
}
