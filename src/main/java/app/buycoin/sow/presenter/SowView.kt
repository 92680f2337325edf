/*
 * View contract that SowPresenter casts to; it adds no members to BaseView.
 */
package app.buycoin.sow.presenter

import com.quabevel.android.base.presenter.BaseView

interface SowView : BaseView {
}
