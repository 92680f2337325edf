/*
 * Wraps the confirmation REST interface so that each call returns an Observable doing its work on
 * the RxJava io scheduler and delivering results on the Android main thread. The constructor asks
 * Retrofit once for an implementation of the interface, and all four methods share it. Nothing
 * runs until a caller such as ConfirmationRepository subscribes, and handlers then run on the main
 * thread.
 */
package app.settings.confirmation;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.confirmation.request.CreateNewCardRequest;
import com.quabevel.android.model.confirmation.request.IdentityConfirmationRequest;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.settings.data.confirmation.ConfirmationRestInterface;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmationApi {
    public ConfirmationRestInterface service;

    public ConfirmationApi(Retrofit retrofit) {
        // Retrofit.create builds the interface implementation from its declared methods; making it
        // once here lets every request method reuse it.
        service = retrofit.create(ConfirmationRestInterface.class);
    }

    public Observable<BaseResponse<Object>> submitIdentity(IdentityConfirmationRequest request) {
        return service.createIndentityRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<Object>> createCard(CreateNewCardRequest request) {
        return service.createNewCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<ProfileSummary>> fetchProfileSummary() {
        return service.getProfileSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<UserCard>>> fetchUserCards() {
        return service.getUserCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
