/*
 * Makes the registration network call through a Retrofit-built RegisterRestInterface. It
 * subscribes on the io scheduler and delivers results on the Android main thread, so subscribers
 * can update views directly.
 */
package register.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import com.quabevel.android.ui.register.data.RegisterRestInterface
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegisterRemoteDataSource(retrofit: Retrofit) {

    private val registerRestInterface: RegisterRestInterface = retrofit.create(RegisterRestInterface::class.java)

    fun register(request: AuthenticationRequest?): Observable<BaseResponse<Any>> =
        registerRestInterface.register(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
