/*
 * Pairs a stored OAID, read and written through SharedPrefsHelper, with a remote fetch that runs
 * on the IO scheduler; saving a fetched value is left to the caller.
 */
package app.advertising.data

import com.quabevel.android.util.SharedPrefsHelper
import rx.Observable
import rx.schedulers.Schedulers

class AdvertisingIdRepository(
    private val remoteDataSource: AdvertisingIdRemoteDataSource,
    private val prefsHelper: SharedPrefsHelper
) {

    fun getOaid(): String = prefsHelper.oaid

    fun fetchOaid(): Observable<String> = remoteDataSource.getAdvertisingId().subscribeOn(
        Schedulers.io()
    )

    fun saveOaid(id: String) {
        prefsHelper.putOaid(id)
    }
}
