/*
 * Reads the device advertising ID from the HMS identifier client inside an Observable, so the
 * lookup runs only on subscription; a null result or any thrown error becomes an empty string.
 */
package app.advertising.data

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import rx.Observable
import rx.functions.Func1

class AdvertisingIdRemoteDataSource(private val context: Context) {

    fun getAdvertisingId(): Observable<String> {
        return Observable.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context)?.id ?: ""
        }.onErrorReturn(EmptyOnErrorFunc)
    }

    private object EmptyOnErrorFunc : Func1<Throwable, String> {
        override fun call(t: Throwable): String = ""
    }
}
