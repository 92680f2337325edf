/*
 * Wraps each coin-address call of the Retrofit-built CoinAddressRestInterface in an Observable
 * that does its network work on the io scheduler and delivers results on the Android main thread.
 * CoinAddressRepository forwards to these methods unchanged, and CoinAddressPresenter subscribes
 * to them, so every caller receives BaseResponse values on the UI thread.
 */
package app.coinaddress.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.coinaddress.CreateCoinAddressRequest
import com.quabevel.android.model.coinaddress.DefaultCoinAddressRequest
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.coinaddress.UpdateCoinAddressRequest
import com.quabevel.android.ui.settings.data.CoinAddressRestInterface
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CoinAddressRemoteDataSource(retrofit: Retrofit) {
    /**
     * Retrofit builds the interface implementation once, when this object is constructed, and
     * every method below shares it.
     */
    private val api: CoinAddressRestInterface = retrofit.create(CoinAddressRestInterface::class.java)

    /**
     * subscribeOn moves the request off the caller's thread and observeOn returns the result to
     * the main thread. Every call in this class repeats these two steps; without subscribeOn the
     * request would run on whatever thread subscribes.
     */
    fun createWalletAddress(request: CreateCoinAddressRequest):
            Observable<BaseResponse<String>> {
        return api.createWalletAddress(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteWalletAddress(walletId:String):
            Observable<BaseResponse<Boolean>> {
        return api.deleteWalletAddress(walletId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllOwnAddresses():Observable<BaseResponse<List<MyCoinAddressItem>>>{
        return api.getAllOwnAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOwnByCryptoCurrency(code:String):
            Observable<BaseResponse<List<MyCoinAddressItem>>>{
        return api.getOwnByCryptoCurrency(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setDefaultAddress(request: DefaultCoinAddressRequest):
            Observable<BaseResponse<Boolean>>{
        return api.setDefaultAddress(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateWalletAddress(request: UpdateCoinAddressRequest):
            Observable<BaseResponse<String>> {
        return api.updateWalletAddress(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
