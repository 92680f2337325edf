/*
 * Forwards bonus and summary requests to ReferenceApi without change, so results keep that class's
 * threading: work on the io scheduler, delivery on the Android main thread, and nothing sent
 * before a subscription.
 */
package app.settings.reference;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.references.BonusResponse;
import com.quabevel.android.model.references.ReferenceSummaryModel;

import java.util.HashMap;

import rx.Observable;

public class ReferenceRepository {
    public ReferenceApi api;

    public ReferenceRepository(ReferenceApi api) {
        this.api = api;
    }

    public Observable<BaseResponse<BonusResponse>> fetchBonuses(HashMap<String, Object> params) {
        return api.fetchBonuses(params);
    }

    public Observable<BaseResponse<ReferenceSummaryModel>> fetchSummary() {
        return api.fetchSummary();
    }

}
