/*
 * Passes country operations straight to CountryStore: saving and loading the cached list and
 * fetching it from the network. It adds no logic of its own, so behaviour on empty or missing data
 * comes from the store.
 */
package app.splash.data.country;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.common.CountryInfo;

import java.util.List;

import rx.Observable;

public class CountryRepository {
    public CountryStore store;

    public CountryRepository(CountryStore store){
        this.store = store;
    }

    public void saveCountries(List<CountryInfo> countriesResponse) {
        store.saveCountries(countriesResponse);
    }

    public List<CountryInfo> loadCountries() {
        return store.loadCountries();
    }

    public Observable<BaseResponse<List<CountryInfo>>> fetchCountries(){
        return store.fetchCountries();
    }
}
