/*
 * Builds the LoginRestInterface from the given Retrofit and exposes its login and password-reset
 * calls as Observables whose network work runs on the RxJava io scheduler while results arrive on
 * the Android main thread.
 */
package app.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest
import com.quabevel.android.model.login.LoginResponse
import com.quabevel.android.ui.login.data.LoginRestInterface
import retrofit2.Retrofit
import rx.schedulers.Schedulers
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class LoginRemoteDataSource(retrofit: Retrofit) {
    private val api: LoginRestInterface = retrofit.create(LoginRestInterface::class.java)

    fun login(
            request: AuthenticationRequest
    ): Observable<BaseResponse<LoginResponse>> {
        // subscribeOn moves the request off the main thread; observeOn then delivers results on
        // it, so subscribers may update views directly.
        return api.login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun resetPassword(
            request: ForgotPasswordRequest
    ): Observable<BaseResponse<Boolean>> {
        return api.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
