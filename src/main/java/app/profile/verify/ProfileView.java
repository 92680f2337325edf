/*
 * View contract through which ProfilePresenter delivers a fetched or cached profile summary.
 */
package app.profile.verify;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.login.ProfileSummary;

public interface ProfileView extends BaseView {
    void showProfileSummary(ProfileSummary summary);
}
