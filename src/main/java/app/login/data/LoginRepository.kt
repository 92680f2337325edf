/*
 * Passes login and password-reset requests unchanged to LoginRemoteDataSource and returns its
 * Observables as they are, so the io and main-thread scheduling set there carries through this
 * layer untouched.
 */
package app.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest
import com.quabevel.android.model.login.LoginResponse
import rx.Observable

class LoginRepository(
        private val remoteDataSource: LoginRemoteDataSource
) {

    fun login(
            registerRequest: AuthenticationRequest
    ): Observable<BaseResponse<LoginResponse>> {
        return remoteDataSource.login(registerRequest)
    }

    fun resetPassword(
            request: ForgotPasswordRequest
    ): Observable<BaseResponse<Boolean>> {
        return remoteDataSource.resetPassword(request)
    }

}
