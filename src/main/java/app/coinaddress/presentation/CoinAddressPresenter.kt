/*
 * Drives the coin-address screen. Each public action asks CoinAddressRepository for an Observable,
 * shows progress when it is subscribed and hides it on error or completion. It then hands the
 * BaseResponse payload to a BaseSubscriber, which calls back into CoinAddressView. attachView must
 * run before any load or action: the view is read when each subscriber is built, and every view
 * call is null-safe, so nothing is shown without it. All requests share one subscription field,
 * which unSubscribe cancels.
 */
package app.coinaddress.presentation

import app.coinaddress.data.CoinAddressRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.coinaddress.DefaultCoinAddressRequest
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.util.extension.getDefaultError
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class CoinAddressPresenter(private val repository: CoinAddressRepository) : BasePresenter() {


    /**
     * Null until attachView runs. Every call on it uses ?., so a missing view is skipped rather
     * than throwing.
     */
    private var view: CoinAddressView? = null
    /**
     * Each of the four actions overwrites this, so it refers only to the most recently started
     * request.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException if the attached BaseView is not a CoinAddressView.
        this.view = view as CoinAddressView
    }

    fun loadAddresses(){
        subscription = repository.getAllOwnAddresses()
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doOnCompleted { hideProgress() }
            .subscribe(object:BaseSubscriber<List<MyCoinAddressItem>>(view){
                override fun onSuccess(data: List<MyCoinAddressItem>) {
                    // Empty and non-empty results go to separate view methods, so the empty state
                    // never reaches showAddresses.
                    if(data.isEmpty()){
                        this@CoinAddressPresenter.view?.showEmptyAddresses()
                    }else{
                        this@CoinAddressPresenter.view?.showAddresses(data)
                    }
                }
            })
    }

    fun loadAddressesByCurrency(code:String){
        subscription = repository.getOwnByCryptoCurrency(code)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doOnCompleted { hideProgress() }
            .subscribe(object:BaseSubscriber<List<MyCoinAddressItem>>(view){
                override fun onSuccess(data: List<MyCoinAddressItem>) {
                    if(data.isEmpty()){
                        this@CoinAddressPresenter.view?.showEmptyAddresses()
                    }else{
                        this@CoinAddressPresenter.view?.showAddresses(data)
                    }
                }
            })
    }

    fun setDefaultAddress(walletAddress:MyCoinAddressItem){
        subscription = repository.setDefaultAddress(
            DefaultCoinAddressRequest("${walletAddress.id}")
        )
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doOnCompleted { hideProgress() }
            .subscribe(object:BaseSubscriber<Boolean>(view){
                override fun onSuccess(data:Boolean) {
                    // true hands back the same item that was passed in. false is shown as the
                    // default error rather than as a success.
                    if(data){
                        this@CoinAddressPresenter.view?.showDefaultAddressSet(walletAddress)
                    }else{
                        this@CoinAddressPresenter.view?.showError(getDefaultError())
                    }
                }
            })
    }

    fun deleteAddress(walletId:String){
        subscription = repository.deleteWalletAddress(walletId)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doOnCompleted { hideProgress() }
            .subscribe(object:BaseSubscriber<Boolean>(view){
                override fun onSuccess(data: Boolean) {
                    if (data){
                        this@CoinAddressPresenter.view?.showAddressDeleted()
                    }else{
                        this@CoinAddressPresenter.view?.showError(getDefaultError())
                    }
                }
            })
    }

    private fun showProgress() = view?.showProgress()

    private fun hideProgress() = view?.dismissProgress()

    override fun unSubscribe() {
        // only a still active subscription needs to be cancelled
        if (subscription?.isUnsubscribed?.not().orFalse()) subscription?.unsubscribe()
    }
}
