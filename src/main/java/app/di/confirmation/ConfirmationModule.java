/*
 * Builds a ConfirmationApi from a Retrofit and a ConfirmationRepository around that API; each call
 * returns a new object and nothing is kept between calls.
 */
package app.di.confirmation;

import app.settings.confirmation.ConfirmationApi;
import app.settings.confirmation.ConfirmationRepository;

import retrofit2.Retrofit;

public class ConfirmationModule {

    public ConfirmationApi provideConfirmationApi(Retrofit retrofit) {
        return new ConfirmationApi(retrofit);
    }

    public ConfirmationRepository provideConfirmationRepository(ConfirmationApi api) {
        return new ConfirmationRepository(api);
    }
}
