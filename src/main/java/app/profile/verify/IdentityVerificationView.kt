/*
 * Callbacks for showing an assembled request, a final success, or a possibly-null error message.
 */
package app.profile.verify

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.verifyidentity.request.VerificationRequest

interface IdentityVerificationView : BaseView {

    fun showError2(message: String?)
    fun showVerificationRequest(request: VerificationRequest)
    fun showSuccess()
}
