/*
 * Builds shared app objects in a chain: the application Context opens a private preferences file
 * named PREF, which backs a SharedPrefsHelper and stores a random per-install identifier that is
 * created once and reused afterwards.
 */
package app.di.providers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.quabevel.android.util.SharedPrefsHelper
import java.util.UUID

class AppModule {
    fun provideAppContext(application: Application): Context {
        return application.applicationContext
    }

    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
    }

    fun provideSharedPrefsHelper(sharedPreferences: SharedPreferences): SharedPrefsHelper {
        return SharedPrefsHelper(sharedPreferences)
    }

    fun getDeviceFraudCookie(sharedPreferences: SharedPreferences): String {
        var cookie = sharedPreferences.getString("DEVICE_FRAUD_COOKIE", "")
        // A missing key and a stored empty string are treated alike, and either way a new UUID
        // replaces it.
        if (cookie.isNullOrEmpty()) {
            // Generate new ID for device
            cookie = UUID.randomUUID().toString()
            // apply() writes in the background, so the value returns without waiting for disk.
            sharedPreferences
                .edit()
                .putString("DEVICE_FRAUD_COOKIE", cookie)
                .apply()
        }

        return cookie
    }

}
