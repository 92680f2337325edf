/*
 * Builds the reference API from a Retrofit instance and wraps it in a repository; the repository
 * method takes the API method's result.
 */
package app.di.module.api;

import app.settings.reference.ReferenceApi;
import app.settings.reference.ReferenceRepository;

import retrofit2.Retrofit;

public class ApiModule {

    public ReferenceApi provideApiService(Retrofit retrofit) {
        return new ReferenceApi(retrofit);
    }

    public ReferenceRepository provideApiRepository(ReferenceApi apiService) {
        return new ReferenceRepository(apiService);
    }
}
