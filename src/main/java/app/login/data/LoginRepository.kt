package app.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest
import com.quabevel.android.model.login.LoginResponse
import u.e_2

/**
 * Passes requests straight to the remote source; nothing is cached, retried or changed at this
 * level.
 */
class LoginRepository(
        private val remoteDataSource: LoginRemoteDataSource
) {

    fun login(
            registerRequest: AuthenticationRequest
    ): e_2<BaseResponse<LoginResponse>> {
        return remoteDataSource.login(registerRequest)
    }

    fun resetPassword(
            request: ForgotPasswordRequest
    ): e_2<BaseResponse<Boolean>> {
        return remoteDataSource.resetPassword(request)
    }

}
