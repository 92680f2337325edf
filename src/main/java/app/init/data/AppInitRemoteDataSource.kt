/*
 * Creates the same AppInitRestInterface on two Retrofit instances. Cryptocurrencies and the
 * version manifest go through the checkout instance, while the client token goes through the
 * other. Each call subscribes on the IO scheduler and delivers on the Android main thread.
 */
package app.init.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.init.AppVersionResponse
import com.quabevel.android.model.init.Cryptocurrency
import com.quabevel.android.ui.splash.data.AppInitRestInterface
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AppInitRemoteDataSource(
    retrofit: Retrofit,
    checkoutRetrofit: Retrofit
) {

    private val appInitService: AppInitRestInterface =
        retrofit.create(AppInitRestInterface::class.java)

    private val checkoutAppInitService: AppInitRestInterface =
        checkoutRetrofit.create(AppInitRestInterface::class.java)


    fun getCryptocurrencies(): Observable<BaseResponse<List<Cryptocurrency>>> =
        checkoutAppInitService.getAllCryptocurrencies()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())



    /**
     * The manifest URL comes from a system property with a built-in default. The current time in
     * milliseconds is appended as the v query parameter, so each request URL differs from the last
     * and a cached copy is not reused.
     */
    fun getAppVersion(): Observable<AppVersionResponse> =
        checkoutAppInitService.getAppVersionWithUrl(System.getProperty("quabevel.manifest.url", "https://storage.app.example/mobile/android-version-manifest.json") + "?v=${System.currentTimeMillis()}")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    fun getClientToken(): Observable<BaseResponse<String>> =
        appInitService.getClientToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
