/*
 * Passes confirmation calls through to ConfirmationApi unchanged, except that fetching the profile
 * summary also saves the returned data to user preferences.
 */
package app.settings.confirmation;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.confirmation.request.CreateNewCardRequest;
import com.quabevel.android.model.confirmation.request.IdentityConfirmationRequest;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.pref.UserPrefUtil;

import java.util.List;

import rx.Observable;

public class ConfirmationRepository {
    public ConfirmationApi api;

    public ConfirmationRepository(ConfirmationApi api) {
        this.api = api;
    }

    public Observable<BaseResponse<Object>> submitIdentity(IdentityConfirmationRequest request) {
        return api.submitIdentity(request);
    }

    public Observable<BaseResponse<Object>> createCard(CreateNewCardRequest request) {
        return api.createCard(request);
    }

    public Observable<BaseResponse<ProfileSummary>> fetchProfileSummary () {
        return api.fetchProfileSummary()
                .doOnNext(response -> UserPrefUtil.putProfileSummary(response.getData()));
    }

    public Observable<BaseResponse<List<UserCard>>> fetchUserCards () {
        return api.fetchUserCards();
    }
}
