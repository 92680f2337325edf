/*
 * Wraps the Intercom SDK in static calls for startup, registering users, logout and opening the
 * messenger. init must run before the other calls, since they all go through Intercom.client().
 */
package com.quabevel.android.util

import android.app.Application
import android.util.Log
import com.quabevel.android.model.login.ProfileSummary
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

object QuabevelSupport {

    private const val USER_ATTRUBUTE_KEY = "source"

    @JvmStatic
    fun init(app: Application, apiKey: String, appId: String) {
        Intercom.initialize(app, apiKey, appId)
        // The log level is set to debug on every init, whatever the build.
        Intercom.setLogLevel(Log.DEBUG)
    }

    @JvmStatic
    fun logout() {
        Intercom.client().logout()
    }

    @JvmStatic
    fun registerIdentifiedUser(profileSummary: ProfileSummary) {
        // A null email is sent as an empty string rather than being left out.
        val registration = Registration.create()
                .withEmail(profileSummary.email.orEmpty())
        Intercom.client().registerIdentifiedUser(registration)
    }

    @JvmStatic
    fun registerUnidentifiedUser() {
        Intercom.client().registerUnidentifiedUser()
    }

    @JvmStatic
    fun startConversation() {
        Intercom.client().displayMessenger()
    }
}
