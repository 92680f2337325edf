package com.quabevel.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;
import com.quabevel.android.ui.buycoin.activity.PayWithBalanceActivity;
import com.quabevel.android.ui.buycoin.activity.PayWithCreditCardActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentSelectionActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.buycoin.activity.ThreeDSecureActivity;
import com.quabevel.android.ui.common.WebViewActivity;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.ui.qr.ScanQRActivity;
import com.quabevel.android.ui.register.RegisterActivity;
import com.quabevel.android.ui.splash.SplashActivity;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.SharedPrefsHelper;

import org.threeten.bp.zone.ZoneRulesInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import app.advertising.data.AdvertisingIdRemoteDataSource;
import app.advertising.data.AdvertisingIdRepository;
import app.advertising.usecase.AdvertisingIdUseCase;
import app.assets.AssetStreamLoader;
import app.buycoin.checkout.CheckoutPresenter;
import app.buycoin.inject.CoinBuyActivityInjector;
import app.buycoin.inject.PayWithBalanceActivityInjector;
import app.buycoin.inject.PayWithCreditCardActivityInjector;
import app.buycoin.inject.PaymentMethodsActivityInjector;
import app.buycoin.inject.PaymentSelectionActivityInjector;
import app.buycoin.inject.SowActivityInjector;
import app.buycoin.inject.ThreeDSecureActivityInjector;
import app.buycoin.payment.OrderInfoPresenter;
import app.buycoin.payment.PaymentPresenter;
import app.buycoin.sow.presenter.SowPresenter;
import app.coinaddress.data.CoinAddressRepository;
import app.di.common.ApiClientFactory;
import app.di.common.ApiRepositoryFactory;
import app.di.common.CommonModule;
import app.di.module.client.ClientModule;
import app.di.module.client.ClientRepositoryFactory;
import app.di.module.client.ClientServiceFactory;
import app.di.module.client.DataSourceFactory;
import app.di.module.client.DataSourceServiceFactory;
import app.di.providers.AppModule;
import app.di.providers.ContextProvider;
import app.di.providers.GsonProvider;
import app.di.providers.InterceptorProvider;
import app.di.providers.NetworkModule;
import app.di.providers.OkHttpClientProvider;
import app.di.providers.PrefsInterceptorProvider;
import app.di.providers.PreferenceStringProvider;
import app.di.providers.RetrofitInterceptorProvider;
import app.di.providers.RetrofitProvider;
import app.di.providers.SecondOkHttpClientProvider;
import app.di.providers.SecondRetrofitProvider;
import app.di.providers.SharedPreferencesProvider;
import app.di.providers.SharedPrefsHelperProvider;
import app.init.data.AppInitRepository;
import app.login.LoginPresenter;
import app.login.ProfilePresenter;
import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryDataSource;
import app.login.data.ProfileSummaryRepository;
import app.login.di.LoginActivityInjector;
import app.login.di.PasscodeActivityInjector;
import app.payment.list.PaymentBalanceAdapter;
import app.payment.list.PaymentMethodAdapter;
import app.qr.ScanQRActivityInjector;
import app.qr.handler.HandlerModule;
import app.qr.handler.MainHandlerFactory;
import app.register.RegisterActivityInjector;
import app.register.di.RegisterRepositoryFactory;
import app.register.di.RegisterServiceFactory;
import app.register.di.RegisterServiceModule;
import app.register.presenter.RegisterPresenter;
import app.splash.SplashActivityInjector;
import app.splash.data.country.CountryRepository;
import app.splash.data.country.CountryStore;
import app.splash.di.SplashDataModule;
import app.splash.di.SplashDataSourceFactory;
import app.splash.di.SplashRepositoryFactory;
import app.splash.presenter.SplashPresenter;
import checkout.data.CheckoutRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.DoubleCheck;
import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import i.k.a.f.b.g.d.submit.SubmitPaymentPresenter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class QuabevelApp extends Application implements HasAndroidInjector {

    private static AppComponent appComponent;
    // The zone rules can be set once per process, before the first date-time use.
    private static final AtomicBoolean zoneRulesSet = new AtomicBoolean();

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!zoneRulesSet.getAndSet(true)) {
            ZoneRulesInitializer.setInitializer(new AssetStreamLoader(this, "org/threeten/bp/TZDB.dat"));
        }
        appComponent = new AppComponent(this);
        QuabevelSupport.init(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent.androidInjector;
    }

    /**
     * The application's bindings, wired by hand from the generated providers and factories. Application-wide
     * objects are single instances; each screen gets new presenters and repositories.
     */
    public static final class AppComponent {

        private final Provider<Context> contextProvider;
        private final Provider<SharedPrefsHelper> prefsProvider;
        private final Provider<Gson> gsonProvider;
        private final Provider<Retrofit> retrofitProvider;
        private final Provider<Retrofit> secondRetrofitProvider;
        final DispatchingAndroidInjector<Object> androidInjector;

        AppComponent(Application application) {
            AppModule appModule = new AppModule();
            NetworkModule networkModule = new NetworkModule();
            contextProvider = ContextProvider.create(appModule, () -> application);
            Provider<SharedPreferences> preferencesProvider =
                    DoubleCheck.provider(SharedPreferencesProvider.create(appModule, contextProvider));
            prefsProvider = DoubleCheck.provider(SharedPrefsHelperProvider.create(appModule, preferencesProvider));
            gsonProvider = DoubleCheck.provider(GsonProvider.create(networkModule));
            // Both clients send the headers first; the direct one adds the user's token, the checkout one the
            // client token, refreshed through the direct Retrofit.
            Provider<OkHttpClient> directClient = DoubleCheck.provider(OkHttpClientProvider.create(networkModule,
                    contextProvider, PrefsInterceptorProvider.create(networkModule, prefsProvider),
                    InterceptorProvider.create(networkModule)));
            retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(networkModule, directClient, gsonProvider));
            Provider<OkHttpClient> checkoutClient = DoubleCheck.provider(SecondOkHttpClientProvider.create(networkModule,
                    contextProvider, PrefsInterceptorProvider.create(networkModule, prefsProvider),
                    RetrofitInterceptorProvider.create(networkModule, prefsProvider, retrofitProvider, gsonProvider)));
            secondRetrofitProvider =
                    DoubleCheck.provider(SecondRetrofitProvider.create(networkModule, checkoutClient, gsonProvider));

            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
            injectors.put(SplashActivity.class, () -> (AndroidInjector.Factory<SplashActivity>) activity -> a -> {
                SplashActivityInjector.injectPresenter(a, new SplashPresenter(appInitRepository(),
                        countryRepository(), advertisingIdUseCase(), prefsProvider.get()));
                SplashActivityInjector.injectPrefsHelper(a, prefsProvider.get());
            });
            injectors.put(RegisterActivity.class, () -> (AndroidInjector.Factory<RegisterActivity>) activity -> a ->
                    RegisterActivityInjector.injectPresenter(a, new RegisterPresenter(registerRepository())));
            injectors.put(LoginActivity.class, () -> (AndroidInjector.Factory<LoginActivity>) activity -> a ->
                    LoginActivityInjector.injectPresenter(a, new LoginPresenter(loginRepository(), profileSummaryRepository())));
            injectors.put(PasscodeActivity.class, () -> (AndroidInjector.Factory<PasscodeActivity>) activity -> a ->
                    PasscodeActivityInjector.injectPresenter(a, new ProfilePresenter(loginRepository(), profileSummaryRepository())));
            // Sign-in: passcode, forgot password
            // Main screen and its tabs
            // Buying
            injectors.put(CoinBuyActivity.class, () -> (AndroidInjector.Factory<CoinBuyActivity>) activity -> a ->
                    CoinBuyActivityInjector.setPresenter(a, new CheckoutPresenter(checkoutRepository(),
                            profileSummaryRepository(), appInitRepository(), prefsProvider.get())));
            injectors.put(PaymentSelectionActivity.class, () -> (AndroidInjector.Factory<PaymentSelectionActivity>) activity -> a ->
                    PaymentSelectionActivityInjector.setRouter(a, new OrderInfoPresenter(checkoutRepository(),
                            coinAddressRepository(), profileSummaryRepository())));
            injectors.put(ScanQRActivity.class, () -> (AndroidInjector.Factory<ScanQRActivity>) activity -> a ->
                    ScanQRActivityInjector.injectHandler(a, MainHandlerFactory.create(new HandlerModule()).get()));
            // Payment
            injectors.put(PaymentMethodsActivity.class, () -> (AndroidInjector.Factory<PaymentMethodsActivity>) activity -> a -> {
                PaymentMethodsActivityInjector.setPresenter(a, new PaymentMethodAdapter());
                PaymentMethodsActivityInjector.setRouter(a, new PaymentPresenter(checkoutRepository(), profileSummaryRepository()));
            });
            injectors.put(PayWithBalanceActivity.class, () -> (AndroidInjector.Factory<PayWithBalanceActivity>) activity -> a -> {
                PayWithBalanceActivityInjector.setInteractor(a, new PaymentBalanceAdapter());
                PayWithBalanceActivityInjector.setCurrency(a, PreferenceStringProvider.create(appModule, preferencesProvider).get());
                PayWithBalanceActivityInjector.setRouter(a, new SubmitPaymentPresenter(checkoutRepository(),
                        profileSummaryRepository(), prefsProvider.get()));
            });
            injectors.put(PayWithCreditCardActivity.class, () -> (AndroidInjector.Factory<PayWithCreditCardActivity>) activity -> a -> {
                PayWithCreditCardActivityInjector.setCardToken(a, PreferenceStringProvider.create(appModule, preferencesProvider).get());
                PayWithCreditCardActivityInjector.setRouter(a, new PaymentStatusPresenter(checkoutRepository(),
                        profileSummaryRepository(), prefsProvider.get()));
            });
            injectors.put(ThreeDSecureActivity.class, () -> (AndroidInjector.Factory<ThreeDSecureActivity>) activity -> a ->
                    ThreeDSecureActivityInjector.setRouter(a, new PaymentStatusPresenter(checkoutRepository(),
                            profileSummaryRepository(), prefsProvider.get())));
            injectors.put(SowActivity.class, () -> (AndroidInjector.Factory<SowActivity>) activity -> a ->
                    SowActivityInjector.setRouter(a, new SowPresenter()));
            // Balances
            // Settings: coin addresses, card confirmation, references
            // Settings: 2FA, password, my information
            // Identity verification
            // Screens that ask for injection but have no members to inject.
            injectors.put(WebViewActivity.class, () -> (AndroidInjector.Factory<Object>) activity -> a -> { });
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

        public Context getContext() {
            return contextProvider.get();
        }

        AppInitRepository appInitRepository() {
            SplashDataModule module = new SplashDataModule();
            return SplashDataSourceFactory.create(module,
                    SplashRepositoryFactory.create(module, retrofitProvider, secondRetrofitProvider)).get();
        }

        CountryRepository countryRepository() {
            return new CountryRepository(new CountryStore(secondRetrofitProvider.get(), prefsProvider.get(),
                    gsonProvider.get()));
        }

        AdvertisingIdUseCase advertisingIdUseCase() {
            return new AdvertisingIdUseCase(new AdvertisingIdRepository(
                    new AdvertisingIdRemoteDataSource(contextProvider.get()), prefsProvider.get()));
        }

        LoginRepository loginRepository() {
            CommonModule module = new CommonModule();
            return ApiRepositoryFactory.create(module, ApiClientFactory.create(module, retrofitProvider)).get();
        }

        ProfileSummaryRepository profileSummaryRepository() {
            return new ProfileSummaryRepository(
                    new ProfileSummaryDataSource(retrofitProvider.get(), prefsProvider.get(), gsonProvider.get()));
        }

        register.data.RegisterRepository registerRepository() {
            RegisterServiceModule module = new RegisterServiceModule();
            return RegisterRepositoryFactory.create(module, RegisterServiceFactory.create(module, retrofitProvider)).get();
        }

        CheckoutRepository checkoutRepository() {
            ClientModule module = new ClientModule();
            return DataSourceFactory.create(module, DataSourceServiceFactory.create(module, secondRetrofitProvider)).get();
        }

        CoinAddressRepository coinAddressRepository() {
            ClientModule module = new ClientModule();
            return ClientRepositoryFactory.create(module, ClientServiceFactory.create(module, retrofitProvider)).get();
        }
    }
}
