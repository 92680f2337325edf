/*
 * Declares one Retrofit GET that fetches the list of CountryInfo records, wrapped in BaseResponse,
 * as an rx Observable.
 */
package com.quabevel.android.ui.splash.data.content;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.common.CountryInfo;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ContentService {

  @GET("v1/merchant/countries")
  Observable<BaseResponse<List<CountryInfo>>> getCountries();
}
