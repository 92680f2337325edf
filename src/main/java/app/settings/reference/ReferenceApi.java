/*
 * Wraps the reference REST interface. fetchBonuses passes a map of parameters through to the list
 * call, while fetchSummary takes none. Both return Observables that run the request on the io
 * scheduler and emit on the Android main thread.
 */
package app.settings.reference;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.references.BonusResponse;
import com.quabevel.android.model.references.ReferenceSummaryModel;
import com.quabevel.android.ui.settings.data.reference.ReferenceRestInterface;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReferenceApi {
    public ReferenceRestInterface service;

    public ReferenceApi(Retrofit retrofit) {
        // Retrofit makes one interface implementation here, and both methods share it.
        service = retrofit.create(ReferenceRestInterface.class);
    }


    public Observable<BaseResponse<BonusResponse>> fetchBonuses (HashMap<String, Object> params) {
        return service.referenceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<ReferenceSummaryModel>> fetchSummary () {
        return service.referenceSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
