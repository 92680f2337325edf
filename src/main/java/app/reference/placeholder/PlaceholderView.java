/*
 * View type with no methods beyond BaseView, used as the target of PlaceholderPresenter's view
 * cast.
 */
package app.reference.placeholder;

import com.quabevel.android.base.presenter.BaseView;

public interface PlaceholderView extends BaseView {
}
