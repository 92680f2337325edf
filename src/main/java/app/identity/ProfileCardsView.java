/*
 * Receives ProfileCardsPresenter's two independent results: the user's card list and the profile
 * summary.
 */
package app.identity;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.login.ProfileSummary;

import java.util.List;

public interface ProfileCardsView extends BaseView {
    void showUserCards(List<UserCard> body);

    void showProfileSummary(ProfileSummary body);
}
