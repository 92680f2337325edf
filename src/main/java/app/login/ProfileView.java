/*
 * Receives the fetched profile summary that ProfilePresenter pushes after login.
 */
package app.login;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.login.ProfileSummary;

public interface ProfileView extends BaseView {
    void showProfile(ProfileSummary profileSummary);
}
