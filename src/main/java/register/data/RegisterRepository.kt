/*
 * Passes registration requests straight to RegisterRemoteDataSource, keeping its threading; a null
 * request is forwarded unchanged.
 */
package register.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import rx.Observable

class RegisterRepository(
    private val registerRemoteDataSource: RegisterRemoteDataSource
) {

    fun register(request: AuthenticationRequest?): Observable<BaseResponse<Any>> = registerRemoteDataSource.register(request)

}
