/*
 * Keeps the country list in shared preferences under one key and fetches it through a Retrofit
 * ContentService. saveCountries writes the list, loadCountries parses the stored JSON back with
 * Gson, and fetchCountries returns an observable that does its network work on the io scheduler
 * and delivers results on the Android main thread.
 */
package app.splash.data.country;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.common.CountryInfo;
import com.quabevel.android.ui.splash.data.content.ContentService;
import com.quabevel.android.util.SharedPrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CountryStore {
    public ContentService service;
    public SharedPrefsHelper prefs;
    public Gson gson;

    public CountryStore(Retrofit retrofit, SharedPrefsHelper prefs, Gson gson){
        this.service = retrofit.create(ContentService.class);
        this.prefs = prefs;
        this.gson = gson;
    }

    public void saveCountries(List<CountryInfo> countryInfos) {
        prefs.putList("sp.country.info", countryInfos);
    }

    public List<CountryInfo> loadCountries() {
        Type type = new TypeToken<List<CountryInfo>>() {}.getType();
        // The stored JSON is parsed twice, once to test for null and once to return, so a null
        // parse gives callers a new empty list instead of null.
        if(gson.fromJson(prefs.getString("sp.country.info", ""), type) == null) {
            return new ArrayList<>();
        }else {
            return gson.fromJson(prefs.getString("sp.country.info", ""), type);
        }
    }

    public Observable<BaseResponse<List<CountryInfo>>> fetchCountries() {
        return service.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
