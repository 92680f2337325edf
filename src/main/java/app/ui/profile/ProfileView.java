/*
 * Adds to the base view one callback that receives a loaded profile summary.
 */
package app.ui.profile;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.login.ProfileSummary;

public interface ProfileView extends BaseView {

    void showProfileSummary(ProfileSummary summary);
}
