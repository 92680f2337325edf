/*
 * Passes the three app-init requests straight through to AppInitRemoteDataSource with no caching
 * or transformation. Threading therefore comes from the data source: IO for the work and the main
 * thread for results.
 */
package app.init.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.init.AppVersionResponse
import com.quabevel.android.model.init.Cryptocurrency
import rx.Observable

class AppInitRepository(
    private val remoteDataSource: AppInitRemoteDataSource
) {

    fun getCryptocurrencies(): Observable<BaseResponse<List<Cryptocurrency>>> =
        remoteDataSource.getCryptocurrencies()

    fun getAppVersion(): Observable<AppVersionResponse> =
        remoteDataSource.getAppVersion()

    fun getClientToken(): Observable<BaseResponse<String>> =
        remoteDataSource.getClientToken()

}
