/*
 * Chooses where the OAID comes from: a non-empty stored value is returned as is, while on devices
 * whose lowercased brand is "huawei" with nothing stored it is fetched remotely and saved as it
 * arrives.
 */
package app.advertising.usecase

import android.os.Build
import app.advertising.data.AdvertisingIdRepository
import rx.Observable
import rx.functions.Func1
import java.util.Locale

class AdvertisingIdUseCase(private val advertisingIdRepository: AdvertisingIdRepository) {

    fun getLocalOaid(): String {
        return advertisingIdRepository.getOaid()
    }

    fun getOaid(): Observable<String> {
        // The OAID is only fetched remotely on Huawei devices when none is stored yet
        if (isOaidEmpty() && Build.BRAND.lowercase(Locale.ROOT) == "huawei") {
            // The identity mapping passes the value through unchanged, and an empty string from a
            // failed fetch is persisted too, so the next call still finds it empty and fetches
            // again.
            return advertisingIdRepository.fetchOaid().map(IdentityStringFunc).doOnNext {
                persistOaid(
                    it
                )
            }
        }

        return Observable.just(getLocalOaid())
    }


    fun isOaidEmpty(): Boolean = advertisingIdRepository.getOaid().isEmpty()

    fun persistOaid(id: String) = advertisingIdRepository.saveOaid(id)

    private object IdentityStringFunc : Func1<String, String> {
        override fun call(t: String): String {
            return t.passThrough()
        }

        private fun String.passThrough() = this
    }
}
