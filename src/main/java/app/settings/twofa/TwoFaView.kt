/*
 * Callbacks for the two-factor presenter: show generated setup data and confirm that two-factor is
 * enabled.
 */
package app.settings.twofa

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse

interface TwoFaView : BaseView {
    fun showGeneratedTwoFa(generatedTwoFa: GeneratedTwoFaResponse)

    fun onTwoFaEnabled()
}
