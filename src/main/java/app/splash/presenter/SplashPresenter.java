/*
 * Drives the splash startup. checkAppVersion clears stored tokens and requests the app version.
 * The reply may show a forced update or a maintenance notice; otherwise it starts
 * loadCountriesAndStart, which chains the client-token, cryptocurrency and country requests,
 * caches each result and then opens home. fetchClientToken separately requests an advertising ID
 * and tells the view when the lookup has ended, whether it succeeded or failed. All three methods
 * store their subscription in one field, so unSubscribe cancels only the most recent one.
 */
package app.splash.presenter;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.common.CountryInfo;
import com.quabevel.android.model.init.AppVersionResponse;
import com.quabevel.android.model.init.Cryptocurrency;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.SharedPrefsHelper;
import com.quabevel.android.util.pref.CurrencyPrefUtil;
import com.quabevel.android.util.pref.UserPrefUtil;

import app.init.data.AppInitRepository;
import app.splash.data.country.CountryRepository;
import app.advertising.usecase.AdvertisingIdUseCase;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends BasePresenter{

    public AppInitRepository dataSource;
    public CountryRepository countryRepository;
    public AdvertisingIdUseCase tokenRepository;
    public SharedPrefsHelper prefs;
    public SplashView view;

    public Subscription subscription;

    public SplashPresenter(
            AppInitRepository dataSource,
            CountryRepository countryRepository,
            AdvertisingIdUseCase tokenRepository,
            SharedPrefsHelper sharedPrefsHelper) {

        this.dataSource = dataSource;
        this.countryRepository = countryRepository;
        this.tokenRepository = tokenRepository;
        this.prefs = sharedPrefsHelper;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (SplashView) view;
    }

    public void loadCountriesAndStart() {
        // This runs before any request, so the old access token is gone even if the chain later
        // fails.
        UserPrefUtil.removeAccessToken();

        // The three requests run in sequence. Each flatMap stores the previous response and
        // returns the next request. A failure at any step ends the chain as an error, and
        // onSuccess is never reached.
        subscription = dataSource.getClientToken()
                .flatMap(clientTokenResponse -> saveClientToken(clientTokenResponse))
                .flatMap(cryptocurrenciesResponse -> cacheCryptocurrencies(cryptocurrenciesResponse))
                .subscribe(new BaseSubscriber<List<CountryInfo>>(view) {
                    @Override
                    public void onSuccess(List<CountryInfo> responses) {
                        countryRepository.saveCountries(responses);

                        QuabevelSupport.registerUnidentifiedUser();
                        // Each successful start stores a new random session id before home opens.
                        prefs.putUserSessionId(UUID.randomUUID().toString());
                        view.showHome();
                    }
                });
    }

    private Observable<BaseResponse<List<Cryptocurrency>>> saveClientToken(BaseResponse clientTokenResponse) {
        // The token response data must be a String. Any other type throws ClassCastException
        // inside flatMap, which ends the chain as an error.
        prefs.putCheckoutClientToken((String) clientTokenResponse.getData());
        return dataSource.getCryptocurrencies();
    }

    private Observable<BaseResponse<List<CountryInfo>>> cacheCryptocurrencies(BaseResponse cryptocurrenciesResponse) {
        // The data is handed on as a raw List, with no check on its element type.
        CurrencyPrefUtil.putCryptocurrencyList((List) cryptocurrenciesResponse.getData());
        return countryRepository.fetchCountries();
    }

    public void checkAppVersion() {
        prefs.clearTokens();

        subscription = dataSource.getAppVersion()
                .subscribe(new Subscriber<AppVersionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wraps the throwable's message in a new BaseResponse so the view's error
                        // path receives the same type it gets for server errors. The message can
                        // be null.
                        BaseResponse errorResponse = new BaseResponse();
                        errorResponse.setMessage(e.getMessage());

                        view.showError(errorResponse);
                    }

                    @Override
                    public void onNext(AppVersionResponse baseResponse) {
                        // The flag is a boxed value, and only a non-null one is stored, so a reply
                        // without it leaves the saved setting unchanged.
                        if (baseResponse.getShowDepositBankInfo() != null) {
                            UserPrefUtil.setShowDepositBankInfo(baseResponse.getShowDepositBankInfo());
                        }

                        //App Version
                        if (baseResponse.isForceUpdate()) {
                            // A forced update takes priority over maintenance: when both are set,
                            // only the update prompt shows. The maintenance flag is checked for
                            // null before it is unboxed.
                            view.showForceUpdate(baseResponse.getForceUpdateMessage(), baseResponse.getAppUrl());
                        } else if (baseResponse.getMaintenaceMode() != null && baseResponse.getMaintenaceMode()) {
                            view.showMaintenance(baseResponse.getInfoMessage());
                        } else {
                            // Startup continues only when neither a forced update nor maintenance
                            // applies. This call replaces the subscription field with its own.
                            loadCountriesAndStart();
                        }
                    }
                });
    }

    public void fetchClientToken() {
        // observeOn moves both callbacks to the main thread, because both of them call the view.
        subscription = tokenRepository.getOaid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // An error is handled the same way as success, so a failed ID lookup still
                        // lets the splash continue. The ID value itself is not used.
                        view.onClientTokenFinished();
                    }

                    @Override
                    public void onNext(String s) {
                        view.onClientTokenFinished();
                    }
                });
    }

    @Override
    public void unSubscribe() {
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
