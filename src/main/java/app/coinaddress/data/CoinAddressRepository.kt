/*
 * Passes each coin-address operation straight through to CoinAddressRemoteDataSource, adding no
 * caching, mapping or threading of its own. The data source already sets the io and main-thread
 * schedulers, so CoinAddressPresenter can subscribe to these Observables and touch its view
 * directly.
 */
package app.coinaddress.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.coinaddress.CreateCoinAddressRequest
import com.quabevel.android.model.coinaddress.DefaultCoinAddressRequest
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.coinaddress.UpdateCoinAddressRequest
import rx.Observable

/**
 * Holds only the remote source, so no state is kept between calls.
 */
class CoinAddressRepository(private val remoteDataSource: CoinAddressRemoteDataSource) {

    fun createWalletAddress(request: CreateCoinAddressRequest):
            Observable<BaseResponse<String>> {
        return remoteDataSource.createWalletAddress(request)
    }

    fun deleteWalletAddress(walletId:String):
            Observable<BaseResponse<Boolean>> {
        return remoteDataSource.deleteWalletAddress(walletId)
    }

    fun getAllOwnAddresses():Observable<BaseResponse<List<MyCoinAddressItem>>>{
        return remoteDataSource.getAllOwnAddresses()
    }

    /**
     * code goes to the data source unchanged; this layer does not check for an empty or blank
     * value.
     */
    fun getOwnByCryptoCurrency(code:String):
            Observable<BaseResponse<List<MyCoinAddressItem>>>{
        return remoteDataSource.getOwnByCryptoCurrency(code)
    }

    fun setDefaultAddress(request: DefaultCoinAddressRequest):
            Observable<BaseResponse<Boolean>>{
        return remoteDataSource.setDefaultAddress(request)
    }

    fun updateWalletAddress(request: UpdateCoinAddressRequest):
            Observable<BaseResponse<String>> {
        return remoteDataSource.updateWalletAddress(request)
    }

}
