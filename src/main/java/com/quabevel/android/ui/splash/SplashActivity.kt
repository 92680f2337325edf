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
import i.h.d.u.f_2
import i.h.d.u.k_2
import app.splash.presenter.SplashPresenter
import app.splash.presenter.SplashView
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject
import v.a.a_2

class SplashActivity : BaseActivity(), SplashView  {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var prefsHelper : SharedPrefsHelper


    /**
     * With neither login nor registration, go to registration. Otherwise the passcode screen opens
     * only when a cached profile and a non-empty passcode both exist. The splash always finishes
     * afterwards.
     */
    override fun showHome() {
        if(!UserPrefUtil.isUserLogin() && !UserPrefUtil.isUserRegister()) {
            startActivity(RegisterActivity.createIntent(this))
        } else {
            if(!UserPrefUtil.isProfileCacheEmpty() && "" != UserPrefUtil.getPasscode()) {
                startActivity(PasscodeActivity.getPasscodeIntent(this))
            } else {
                // Known user with no usable profile or passcode: record the user property and send
                // them back through registration.
                FirebaseUserPropertyManager.setDownloadedButNotRegisterOrLogIn(this, true)
                startActivity(RegisterActivity.createIntent(this))
            }
        }
        finish()
    }

    /**
     * The token is stored and forwarded to Intercom. A failed task is only logged, and startup
     * never waits on this result.
     */
    private fun fetchPushToken() {
        f_2.k().a(false)
                .addOnCompleteListener(object : OnCompleteListener<k_2>{
                    override fun onComplete(task: Task<k_2>) {
                        if(!task.isSuccessful) {
                            a_2.c(task.exception)
                            return
                        }

                        if (task.result != null) {
                            val pushToken: String = task.result!!.b()
                            UserPrefUtil.putUserPushToken(pushToken)
                            intercomPushClient.sendTokenToIntercom(application, pushToken)
                            a_2.b("Firebase Token :${pushToken}")
                        }
                    }
                })
    }

    private fun loadAppData() {
        presenter.checkAppVersion()
    }



    /**
     * The only button closes the splash, so nothing continues past maintenance.
     */
    override fun showMaintenance(infoMessage: String) {
        i.a.a.f_2.d(this)
                .u(R.string.app_name)
                .h(infoMessage)
                .r(getString(R.string.OK))
                .q(i.a.a.f_2.m_2 { _, _ -> finish() })
                .t()
    }

    override fun showForceUpdate(message: String, playStoreUrl: String) {
        i.a.a.f_2.d(this)
                .u(R.string.app_name)
                .h(message)
                .r(getString(R.string.UPDATE_NOW))
                .q(i.a.a.f_2.m_2 { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(playStoreUrl)).apply {
                        // NEW_TASK lets the store link open outside this task. The splash then
                        // finishes, so the app does not continue past a forced update.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    finish()
                })
                .t()
    }

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.attachView(this)
    }

    override fun initializeUIComponents() {
        // The returned instance is discarded; the call only obtains it at startup.
        FirebaseAnalytics.getInstance(this)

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

    /**
     * Retry restarts from the advertising id step, not only the version check.
     */
    override fun networkError() {
        i.a.a.f_2.d(this)
                .f(R.string.network_error)
                .r(getString(R.string.retry))
                .q(i.a.a.f_2.m_2 { dialog, _ ->
                    retryInitialization(this@SplashActivity)
                    dialog?.dismiss()
                })
                .n(R.string.close_app)
                .p(i.a.a.f_2.m_2 { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                })
                .t()
    }



    override fun onStop() {
        // Presenter subscriptions are released before the activity stops.
        presenter.unSubscribe()
        super.onStop()
    }


    /**
     * Every startup path ends in the app version check.
     */
    override fun onClientTokenFinished() {
        loadAppData()
    }

    // Without a stored advertising id, reads it from Adjust first; falls back to fetching a client token.
    private fun loadGoogleAdId(){
        if(prefsHelper.hasGpsAdid()) {
            loadAppData()
        } else {
            Adjust.getGoogleAdId(this, object : OnDeviceIdsRead {
                override fun onGoogleAdIdRead(gpsAdid: String?) {
                    // An empty id is handled the same as a missing one.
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
         * One client shared through the companion, so the token callback reaches it without an
         * activity field.
         */
        val intercomPushClient : IntercomPushClient = IntercomPushClient()


        fun retryInitialization(activity: SplashActivity) {
            activity.startInitialization()
        }


        fun continueAfterAdId(activity: SplashActivity) {
            activity.loadAppData()
        }
    }
}
