/*
 * Runs the startup screen. Setup requests a Firebase installation token for push and makes sure an
 * advertising id is known before the presenter checks the app version. The id is read from
 * SharedPrefsHelper when it is stored and from Adjust otherwise. If Adjust returns none, the
 * presenter fetches a client token, and onClientTokenFinished resumes at the same version check.
 * The other SplashView overrides either route to registration or the passcode screen, or show
 * dialogs that end or restart the flow.
 */
package com.quabevel.android.ui.splash

import android.content.Intent
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.OnDeviceIdsRead
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.ui.login.PasscodeActivity
import com.quabevel.android.ui.register.RegisterActivity
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import app.splash.presenter.SplashPresenter
import app.splash.presenter.SplashView
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject
import timber.log.Timber

class SplashActivity : BaseActivity(), SplashView  {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var prefsHelper : SharedPrefsHelper


    override fun showHome() {
        // Users who are neither logged in nor registered go straight to registration. Otherwise, a
        // cached profile together with a non-empty stored passcode leads to the passcode screen.
        if(!UserPrefUtil.isUserLogin() && !UserPrefUtil.isUserRegister()) {
            startActivity(RegisterActivity.createIntent(this))
        } else {
            if(!UserPrefUtil.isProfileCacheEmpty() && "" != UserPrefUtil.getPasscode()) {
                startActivity(PasscodeActivity.getPasscodeIntent(this))
            } else {
                // Known user with no cached profile or no passcode: the Firebase user property is
                // set and the user is sent to registration as well.
                FirebaseUserPropertyManager.setDownloadedButNotRegisterOrLogIn(this, true)
                startActivity(RegisterActivity.createIntent(this))
            }
        }
        // Finishing takes the splash off the back stack, so pressing Back on the next screen does
        // not return here.
        finish()
    }

    private fun fetchPushToken() {
        // Passing false asks Firebase for the cached installation token rather than forcing a
        // refresh.
        FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener(object : OnCompleteListener<InstallationTokenResult>{
                    override fun onComplete(task: Task<InstallationTokenResult>) {
                        // A failure is only logged; startup does not wait for the token.
                        if(!task.isSuccessful) {
                            Timber.e(task.exception)
                            return
                        }

                        if (task.result != null) {
                            val pushToken: String = task.result!!.token
                            // The token is saved in user prefs and handed to Intercom through the
                            // push client shared in the companion.
                            UserPrefUtil.putUserPushToken(pushToken)
                            intercomPushClient.sendTokenToIntercom(application, pushToken)
                            Timber.e("Firebase Token :${pushToken}")
                        }
                    }
                })
    }

    private fun loadAppData() {
        presenter.checkAppVersion()
    }



    override fun showMaintenance(infoMessage: String) {
        MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(infoMessage)
                .positiveText(getString(R.string.OK))
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> finish() })
                .show()
    }

    override fun showForceUpdate(message: String, playStoreUrl: String) {
        MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(message)
                .positiveText(getString(R.string.UPDATE_NOW))
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(playStoreUrl)).apply {
                        // The store URL opens in a new task, and the splash then finishes, so the
                        // dialog never leads back into the app.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    finish()
                })
                .show()
    }

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.attachView(this)
    }

    override fun initializeUIComponents() {
        FirebaseAnalytics.getInstance(this)

        // The token request runs alongside startInitialization, and nothing in startInitialization
        // depends on it.
        fetchPushToken()

        startInitialization()
    }


    private fun startInitialization() {
        loadGoogleAdId()
    }


    override fun showError(response: BaseResponse<*>) {

    }

    override fun showProgress() {

    }

    override fun dismissProgress() {

    }

    override fun networkError() {
        // Retry restarts at the advertising-id step through the companion, so a stored id goes
        // straight to the version check. Close finishes the activity.
        MaterialDialog.Builder(this)
                .content(R.string.network_error)
                .positiveText(getString(R.string.retry))
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    retryInitialization(this@SplashActivity)
                    dialog?.dismiss()
                })
                .negativeText(R.string.close_app)
                .onNegative(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                })
                .show()
    }



    override fun onStop() {
        // Presenter subscriptions are released each time the activity stops, before the superclass
        // handles onStop.
        presenter.unSubscribe()
        super.onStop()
    }


    override fun onClientTokenFinished() {
        // Completing the client-token request resumes startup at the version check, the same step
        // that a stored or freshly read advertising id leads to.
        loadAppData()
    }

    // Without a stored advertising id, reads it from Adjust first; falls back to fetching a client token.
    private fun loadGoogleAdId(){
        if(prefsHelper.hasGpsAdid()) {
            loadAppData()
        } else {
            Adjust.getGoogleAdId(this, object : OnDeviceIdsRead {
                override fun onGoogleAdIdRead(gpsAdid: String?) {
                    // A null id and an empty id are handled the same way. A non-empty id is
                    // stored, so later launches take the hasGpsAdid branch.
                    if(gpsAdid == null || gpsAdid.isEmpty()) {
                        presenter.fetchClientToken()
                    } else {
                        prefsHelper.putGpsAdid(gpsAdid)
                        continueAfterAdId(this@SplashActivity)
                    }
                }
            })
        }
    }



    companion object{
        /**
         * Because the client is held in the companion, one push client is shared by every
         * SplashActivity instance.
         */
        val intercomPushClient : IntercomPushClient = IntercomPushClient()


        /**
         * These helpers take the activity as a parameter, which lets anonymous callbacks reach its
         * private startup steps.
         */
        fun retryInitialization(activity: SplashActivity) {
            activity.startInitialization()
        }


        fun continueAfterAdId(activity: SplashActivity) {
            activity.loadAppData()
        }
    }
}
