/*
 * An Application that, on create, installs a time-zone rules loader once per process and builds
 * AppComponent, the hand-wired object graph the screens draw from. AppComponent keeps cached
 * providers for context, preferences, Gson and two Retrofit instances. It maps each activity or
 * fragment class to an injector that fills that screen's presenter, adapter or other fields. Its
 * repository methods build new objects on every call over the shared Retrofit instances. Screens
 * reach the graph through androidInjector() or getAppComponent(), and both need onCreate to have
 * run.
 */
package com.quabevel.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quabevel.android.ui.balances.BalancesHistoryActivity;
import com.quabevel.android.ui.balances.BalancesHistoryDetailActivity;
import com.quabevel.android.ui.balances.DepositBankDetailActivity;
import com.quabevel.android.ui.balances.DepositConditionsActivity;
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity;
import com.quabevel.android.ui.balances.WithdrawBankAccountDetailActivity;
import com.quabevel.android.ui.balances.WithdrawMoneyInputActivity;
import com.quabevel.android.ui.balances.WithdrawSuccessActivity;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;
import com.quabevel.android.ui.buycoin.activity.PayWithBalanceActivity;
import com.quabevel.android.ui.buycoin.activity.PayWithCreditCardActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentSelectionActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.buycoin.activity.ThreeDSecureActivity;
import com.quabevel.android.ui.buycoin.fragment.CoinListFragment;
import com.quabevel.android.ui.common.WebViewActivity;
import com.quabevel.android.ui.login.ForgotPasswordActivity;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.qr.ScanQRActivity;
import com.quabevel.android.ui.register.RegisterActivity;
import com.quabevel.android.ui.settings.SettingsFragment;
import com.quabevel.android.ui.settings.activity.CoinAddressActivity;
import com.quabevel.android.ui.settings.activity.UpdateCoinAddressActivity;
import com.quabevel.android.ui.settings.activity.confirmation.FirstConfirmationActivity;
import com.quabevel.android.ui.settings.activity.confirmation.SecondConfirmationActivity;
import com.quabevel.android.ui.settings.activity.marketingpreferences.MarketingPreferencesActivity;
import com.quabevel.android.ui.settings.activity.myinfo.MyInformationActivity;
import com.quabevel.android.ui.settings.activity.references.BonusListActivity;
import com.quabevel.android.ui.settings.activity.references.BuyCoinWithReferenceActivity;
import com.quabevel.android.ui.settings.activity.references.ReferencesActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationSuccessActivity;
import com.quabevel.android.ui.settings.activity.updatepassword.UpdatePasswordActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressDocumentSelectionActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressDocumentUploadActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressInformationActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycIDSelectionActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadConfirmationActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityConfirmActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadSuccessActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUserInformationActivity;
import com.quabevel.android.ui.splash.SplashActivity;
import com.quabevel.android.ui.transaction.ChildTransactionFragment;
import com.quabevel.android.ui.transaction.TransactionFragment;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.SharedPrefsHelper;

import org.threeten.bp.zone.ZoneRulesInitializer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;
import app.advertising.data.AdvertisingIdRemoteDataSource;
import app.advertising.data.AdvertisingIdRepository;
import app.advertising.usecase.AdvertisingIdUseCase;
import app.assets.AssetStreamLoader;
import app.balances.BalancesBaseInjector;
import app.balances.BalancesFragment;
import app.balances.BalancesHistoryActivityInjector;
import app.balances.BalancesHistoryDetailActivityInjector;
import app.balances.VerifyTwoFaCodeActivityInjector;
import app.balances.WithdrawBankAccountDetailActivityInjector;
import app.balances.WithdrawMoneyInputActivityInjector;
import app.balances.history.BalanceClosePresenter;
import app.balances.history.BalanceHistoryPresenter;
import app.balances.inject.module.BalancesApiFactory;
import app.balances.inject.module.BalancesModule;
import app.balances.inject.module.BalancesRemoteModule;
import app.balances.inject.module.BalancesRepositoryFactory;
import app.balances.inject.module.BalancesRepositoryModule;
import app.balances.inject.module.BalancesStoreFactory;
import app.balances.withdraw.WithdrawFeePresenter;
import app.balances.withdraw.WithdrawPresenter;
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
import app.coinaddress.presentation.CoinAddressPresenter;
import app.di.common.ApiClientFactory;
import app.di.common.ApiRepositoryFactory;
import app.di.common.CommonModule;
import app.di.confirmation.ConfirmationApiFactory;
import app.di.confirmation.ConfirmationModule;
import app.di.confirmation.ConfirmationRepositoryFactory;
import app.di.module.api.ApiModule;
import app.di.module.api.ApiServiceFactory;
import app.di.module.client.ClientModule;
import app.di.module.client.DataSourceFactory;
import app.di.module.client.DataSourceServiceFactory;
import app.di.module.profile.ProfileModule;
import app.di.module.profile.ProfileRepositoryFactory;
import app.di.module.profile.ProfileServiceFactory;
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
import app.di.reference.ReferenceApiFactory;
import app.di.reference.ReferenceModule;
import app.di.reference.ReferenceRepositoryFactory;
import app.forgotpassword.ForgotPasswordPresenter;
import app.identity.IdentityConfirmationPresenter;
import app.identity.ProfileCardsPresenter;
import app.init.data.AppInitRepository;
import app.login.LoginPresenter;
import app.login.ProfilePresenter;
import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryDataSource;
import app.login.data.ProfileSummaryRepository;
import app.login.di.ForgotPasswordActivityInjector;
import app.login.di.LoginActivityInjector;
import app.login.di.PasscodeActivityInjector;
import app.main.MainActivityInjector;
import app.main.adapter.MainPagerAdapterInjector;
import app.main.adapter.MarketingConsentBottomSheet;
import app.password.PasswordPresenter;
import app.payment.list.PaymentBalanceAdapter;
import app.payment.list.PaymentMethodAdapter;
import app.profile.ProfileUpdatePresenter;
import app.profile.verify.IdentityVerificationPresenter;
import app.profile.verify.KycAddressPresenter;
import app.profile.verify.UserDetailsPresenter;
import app.qr.ScanQRActivityInjector;
import app.qr.handler.HandlerModule;
import app.qr.handler.MainHandlerFactory;
import app.reference.ReferencePresenter;
import app.reference.bonus.BonusPresenter;
import app.reference.placeholder.PlaceholderPresenter;
import app.register.RegisterActivityInjector;
import app.register.di.RegisterRepositoryFactory;
import app.register.di.RegisterServiceFactory;
import app.register.di.RegisterServiceModule;
import app.register.presenter.RegisterPresenter;
import app.settings.SettingsFragmentInjector;
import app.settings.activity.CoinAddressActivityInjector;
import app.settings.activity.UpdateCoinAddressActivityInjector;
import app.settings.activity.confirmation.FirstConfirmationActivityInjector;
import app.settings.activity.confirmation.SecondConfirmationActivityInjector;
import app.settings.activity.marketingpreferences.MarketingPreferencesActivityInjector;
import app.settings.activity.myinfo.MyInformationActivityInjector;
import app.settings.activity.references.BonusListActivityInjector;
import app.settings.activity.references.BuyCoinWithReferenceActivityInjector;
import app.settings.activity.references.ReferencesActivityInjector;
import app.settings.activity.twofa.TwoFaVerificationActivityInjector;
import app.settings.activity.updatepassword.UpdatePasswordActivityInjector;
import app.settings.activity.verifyidentity.KycAddressDocumentUploadActivityInjector;
import app.settings.activity.verifyidentity.KycAddressInformationActivityInjector;
import app.settings.activity.verifyidentity.KycSelfieUploadConfirmationActivityInjector;
import app.settings.activity.verifyidentity.KycUploadIdentityActivityInjector;
import app.settings.activity.verifyidentity.KycUserInformationActivityInjector;
import app.settings.confirmation.ConfirmationRepository;
import app.settings.marketingconsent.MarketingConsentPresenter;
import app.settings.reference.ReferenceRepository;
import app.settings.twofa.TwoFaPresenter;
import app.splash.SplashActivityInjector;
import app.splash.data.country.CountryRepository;
import app.splash.data.country.CountryStore;
import app.splash.di.SplashDataModule;
import app.splash.di.SplashDataSourceFactory;
import app.splash.di.SplashRepositoryFactory;
import app.splash.presenter.SplashPresenter;
import app.transaction.ChildTransactionFragmentInjector;
import app.transaction.TransactionFragmentInjector;
import app.transaction.data.TransactionRepository;
import app.transaction.di.ProvideTransactionApiFactory;
import app.transaction.di.ProvideTransactionRepositoryFactory;
import app.transaction.di.TransactionModule;
import app.transaction.presenter.TransactionPresenter;
import app.verifyidentity.data.VerifyIdentityRepository;
import checkout.data.CheckoutRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.DoubleCheck;
import i.k.a.f.b.g.d.status.PaymentStatusPresenter;
import i.k.a.f.b.g.d.submit.SubmitPaymentPresenter;
import i.k.a.f.balances.data.BalancesRepository;
import i.k.a.f.balances.ui.BalancesPresenter;
import i.k.a.f.balances.ui.CreateWithdrawPresenter;
import marketing.preferences.MarketingPreferencesPresenter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
/**
 * HasAndroidInjector is what dagger.android looks up on the Application when a screen asks to be
 * injected.
 */
public class QuabevelApp extends Application implements HasAndroidInjector {

    /**
     * Static and replaced on every onCreate, so it points at the graph of the most recently
     * created application. It is null until the first onCreate.
     */
    private static AppComponent appComponent;
    // The zone rules can be set once per process, before the first date-time use.
    private static final AtomicBoolean zoneRulesSet = new AtomicBoolean();

    /**
     * Returns null before onCreate.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAndSet returns the previous flag, so only the first onCreate in the process installs
        // the loader. Later calls skip it but still rebuild appComponent below.
        if (!zoneRulesSet.getAndSet(true)) {
            // The rules come from the org/threeten/bp/TZDB.dat entry, which AssetStreamLoader
            // opens with this application.
            ZoneRulesInitializer.setInitializer(new AssetStreamLoader(this, "org/threeten/bp/TZDB.dat"));
        }
        // Replaces any component from an earlier onCreate in the same process.
        appComponent = new AppComponent(this);
        QuabevelSupport.init(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Used by dagger.android for every injected screen. Before onCreate, appComponent is null
        // and this throws a NullPointerException.
        return appComponent.androidInjector;
    }

    /**
     * The application's bindings, wired by hand from the generated providers and factories. Application-wide
     * objects are single instances; each screen gets new presenters and repositories.
     */
    public static final class AppComponent {

        /**
         * Built over a supplier that returns the Application given to the constructor; it is left
         * unscoped.
         */
        private final Provider<Context> contextProvider;
        /**
         * A single cached SharedPrefsHelper shared by presenters, repositories and both clients'
         * interceptors.
         */
        private final Provider<SharedPrefsHelper> prefsProvider;
        private final Provider<Gson> gsonProvider;
        /**
         * Retrofit over the direct client; most repositories below use it.
         */
        private final Provider<Retrofit> retrofitProvider;
        /**
         * Retrofit over the checkout client. The country, checkout and app-init repositories go
         * through it.
         */
        private final Provider<Retrofit> secondRetrofitProvider;
        /**
         * Serves activities and fragments alike; fragmentInjector() returns this same object cast
         * to Fragment.
         */
        final DispatchingAndroidInjector<Object> androidInjector;

        /**
         * Order matters: each provider is built from the ones created before it. The screen map at
         * the end calls the repository methods, which read these fields only when a screen is
         * injected.
         */
        AppComponent(Application application) {
            AppModule appModule = new AppModule();
            NetworkModule networkModule = new NetworkModule();
            // appModule and networkModule are created once here and shared by every provider built
            // from them, including the PreferenceStringProvider created in the pay screens'
            // injectors.
            contextProvider = ContextProvider.create(appModule, () -> application);
            // DoubleCheck makes the wrapped provider create its object on the first get and return
            // that same object afterwards, from any thread.
            Provider<SharedPreferences> preferencesProvider =
                    DoubleCheck.provider(SharedPreferencesProvider.create(appModule, contextProvider));
            prefsProvider = DoubleCheck.provider(SharedPrefsHelperProvider.create(appModule, preferencesProvider));
            gsonProvider = DoubleCheck.provider(GsonProvider.create(networkModule));
            // Both clients send the headers first; the direct one adds the user's token, the checkout one the
            // client token, refreshed through the direct Retrofit.
            Provider<OkHttpClient> directClient = DoubleCheck.provider(OkHttpClientProvider.create(networkModule,
                    contextProvider, PrefsInterceptorProvider.create(networkModule, prefsProvider),
                    InterceptorProvider.create(networkModule)));
            // Must exist before the checkout client, because that client's
            // RetrofitInterceptorProvider takes retrofitProvider. DoubleCheck keeps it to one
            // Retrofit, so token refreshes go through the same instance the direct repositories
            // use.
            retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(networkModule, directClient, gsonProvider));
            // PrefsInterceptorProvider.create is called again here, so this client gets its own
            // unscoped interceptor provider rather than the direct client's.
            Provider<OkHttpClient> checkoutClient = DoubleCheck.provider(SecondOkHttpClientProvider.create(networkModule,
                    contextProvider, PrefsInterceptorProvider.create(networkModule, prefsProvider),
                    RetrofitInterceptorProvider.create(networkModule, prefsProvider, retrofitProvider, gsonProvider)));
            secondRetrofitProvider =
                    DoubleCheck.provider(SecondRetrofitProvider.create(networkModule, checkoutClient, gsonProvider));

            // Keyed by screen class. Each value is a Provider whose Factory ignores the instance
            // given to create and returns an injector lambda. dagger.android then calls inject
            // with that screen, named a or f below. Presenters, adapters and repositories are
            // built inside inject, so every injection, including a recreated activity, gets new
            // ones.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
            // Splash gets both a presenter and the cached prefs helper, and the presenter receives
            // that same helper instance.
            injectors.put(SplashActivity.class, () -> (AndroidInjector.Factory<SplashActivity>) activity -> a -> {
                SplashActivityInjector.injectPresenter(a, new SplashPresenter(appInitRepository(),
                        countryRepository(), advertisingIdUseCase(), prefsProvider.get()));
                SplashActivityInjector.injectPrefsHelper(a, prefsProvider.get());
            });
            injectors.put(RegisterActivity.class, () -> (AndroidInjector.Factory<RegisterActivity>) activity -> a ->
                    RegisterActivityInjector.injectPresenter(a, new RegisterPresenter(registerRepository())));
            // Login and passcode get app.login presenters over new login and profile summary
            // repositories. PasscodeActivity's ProfilePresenter is a different class from the
            // ProfilePresenter types that settings and identity upload get below.
            injectors.put(LoginActivity.class, () -> (AndroidInjector.Factory<LoginActivity>) activity -> a ->
                    LoginActivityInjector.injectPresenter(a, new LoginPresenter(loginRepository(), profileSummaryRepository())));
            injectors.put(PasscodeActivity.class, () -> (AndroidInjector.Factory<PasscodeActivity>) activity -> a ->
                    PasscodeActivityInjector.injectPresenter(a, new ProfilePresenter(loginRepository(), profileSummaryRepository())));
            // Sign-in: passcode, forgot password
            injectors.put(ForgotPasswordActivity.class, () -> (AndroidInjector.Factory<ForgotPasswordActivity>) activity -> a ->
                    ForgotPasswordActivityInjector.injectPresenter(a, new ForgotPasswordPresenter(loginRepository())));
            // Main screen and its tabs
            injectors.put(MainActivity.class, () -> (AndroidInjector.Factory<MainActivity>) activity -> a ->
                    MainActivityInjector.injectFragmentInjector(a, fragmentInjector()));
            // MainActivity and TransactionFragment both receive fragmentInjector(), the same
            // dispatcher, so fragments resolved through them use this map as well. A new fragment
            // class needs its own entry here.
            injectors.put(TransactionFragment.class, () -> (AndroidInjector.Factory<TransactionFragment>) fragment -> f ->
                    TransactionFragmentInjector.injectAndroidInjector(f, fragmentInjector()));
            // Each child fragment gets its own presenter over a new transaction repository.
            injectors.put(ChildTransactionFragment.class, () -> (AndroidInjector.Factory<ChildTransactionFragment>) fragment -> f ->
                    ChildTransactionFragmentInjector.injectPresenter(f, new TransactionPresenter(transactionRepository())));
            // The adapter comes from BalancesStoreFactory with a new BalancesRepositoryModule on
            // each injection. The presenter is built over a new balances repository.
            injectors.put(BalancesFragment.class, () -> (AndroidInjector.Factory<BalancesFragment>) fragment -> f -> {
                BalancesBaseInjector.injectBalancesAdapter(f, BalancesStoreFactory.create(new BalancesRepositoryModule()).get());
                BalancesBaseInjector.injectPresenter(f, new BalancesPresenter(balancesRepository()));
            });
            // Sets the presenter field directly rather than through an injector helper. The
            // presenter is app.buycoin.view.CheckoutPresenter, not the imported
            // app.buycoin.checkout.CheckoutPresenter that CoinBuyActivity gets, although both take
            // the same four arguments.
            injectors.put(CoinListFragment.class, () -> (AndroidInjector.Factory<CoinListFragment>) fragment -> f ->
                    f.presenter = new app.buycoin.view.CheckoutPresenter(checkoutRepository(), profileSummaryRepository(),
                            appInitRepository(), prefsProvider.get()));
            // app.ui.profile.ProfilePresenter is written in full because
            // app.login.ProfilePresenter holds the imported short name.
            injectors.put(SettingsFragment.class, () -> (AndroidInjector.Factory<SettingsFragment>) fragment -> f ->
                    SettingsFragmentInjector.injectPresenter(f,
                            new app.ui.profile.ProfilePresenter(loginRepository(), profileSummaryRepository())));
            // The bottom sheet's presenter is set through
            // MainPagerAdapterInjector.injectPresenter.
            injectors.put(MarketingConsentBottomSheet.class, () -> (AndroidInjector.Factory<MarketingConsentBottomSheet>) fragment -> f ->
                    MainPagerAdapterInjector.injectPresenter(f, new MarketingPreferencesPresenter(profileSummaryRepository())));
            // Buying
            injectors.put(CoinBuyActivity.class, () -> (AndroidInjector.Factory<CoinBuyActivity>) activity -> a ->
                    CoinBuyActivityInjector.injectPresenter(a, new CheckoutPresenter(checkoutRepository(),
                            profileSummaryRepository(), appInitRepository(), prefsProvider.get())));
            // Order info needs the checkout, coin address and profile summary repositories. The
            // checkout repository goes through secondRetrofitProvider; the other two go through
            // retrofitProvider.
            injectors.put(PaymentSelectionActivity.class, () -> (AndroidInjector.Factory<PaymentSelectionActivity>) activity -> a ->
                    PaymentSelectionActivityInjector.injectPresenter(a, new OrderInfoPresenter(checkoutRepository(),
                            coinAddressRepository(), profileSummaryRepository())));
            // Each scan screen gets a handler built from a new HandlerModule.
            injectors.put(ScanQRActivity.class, () -> (AndroidInjector.Factory<ScanQRActivity>) activity -> a ->
                    ScanQRActivityInjector.injectHandler(a, MainHandlerFactory.create(new HandlerModule()).get()));
            // Payment
            injectors.put(PaymentMethodsActivity.class, () -> (AndroidInjector.Factory<PaymentMethodsActivity>) activity -> a -> {
                PaymentMethodsActivityInjector.injectPaymentMethodsAdapter(a, new PaymentMethodAdapter());
                PaymentMethodsActivityInjector.injectPresenter(a, new PaymentPresenter(checkoutRepository(), profileSummaryRepository()));
            });
            injectors.put(PayWithBalanceActivity.class, () -> (AndroidInjector.Factory<PayWithBalanceActivity>) activity -> a -> {
                PayWithBalanceActivityInjector.injectBalancesAdapter(a, new PaymentBalanceAdapter());
                // A new, unscoped PreferenceStringProvider over the cached SharedPreferences is
                // created and read on every injection.
                PayWithBalanceActivityInjector.injectDeviceId(a, PreferenceStringProvider.create(appModule, preferencesProvider).get());
                PayWithBalanceActivityInjector.injectPresenter(a, new SubmitPaymentPresenter(checkoutRepository(),
                        profileSummaryRepository(), prefsProvider.get()));
            });
            // Gets the device ID the same way as PayWithBalanceActivity, and a
            // PaymentStatusPresenter like ThreeDSecureActivity's. Each screen's presenter is a
            // separate instance.
            injectors.put(PayWithCreditCardActivity.class, () -> (AndroidInjector.Factory<PayWithCreditCardActivity>) activity -> a -> {
                PayWithCreditCardActivityInjector.injectDeviceId(a, PreferenceStringProvider.create(appModule, preferencesProvider).get());
                PayWithCreditCardActivityInjector.injectPresenter(a, new PaymentStatusPresenter(checkoutRepository(),
                        profileSummaryRepository(), prefsProvider.get()));
            });
            injectors.put(ThreeDSecureActivity.class, () -> (AndroidInjector.Factory<ThreeDSecureActivity>) activity -> a ->
                    ThreeDSecureActivityInjector.injectPresenter(a, new PaymentStatusPresenter(checkoutRepository(),
                            profileSummaryRepository(), prefsProvider.get())));
            // SowPresenter takes no dependencies.
            injectors.put(SowActivity.class, () -> (AndroidInjector.Factory<SowActivity>) activity -> a ->
                    SowActivityInjector.injectPresenter(a, new SowPresenter()));
            // Balances
            injectors.put(BalancesHistoryActivity.class, () -> (AndroidInjector.Factory<BalancesHistoryActivity>) activity -> a -> {
                // The adapter field is filled from BalancesRepositoryFactory with a new
                // BalancesModule. The presenter is built from the balances and profile summary
                // repositories.
                BalancesHistoryActivityInjector.injectAdapter(a, BalancesRepositoryFactory.create(new BalancesModule()).get());
                BalancesHistoryActivityInjector.injectPresenter(a, new BalanceHistoryPresenter(balancesRepository(), profileSummaryRepository()));
            });
            injectors.put(BalancesHistoryDetailActivity.class, () -> (AndroidInjector.Factory<BalancesHistoryDetailActivity>) activity -> a ->
                    BalancesHistoryDetailActivityInjector.injectPresenter(a, new BalanceClosePresenter(balancesRepository())));
            injectors.put(WithdrawMoneyInputActivity.class, () -> (AndroidInjector.Factory<WithdrawMoneyInputActivity>) activity -> a ->
                    WithdrawMoneyInputActivityInjector.injectPresenter(a, new WithdrawFeePresenter(balancesRepository())));
            injectors.put(WithdrawBankAccountDetailActivity.class, () -> (AndroidInjector.Factory<WithdrawBankAccountDetailActivity>) activity -> a ->
                    WithdrawBankAccountDetailActivityInjector.injectPresenter(a, new WithdrawPresenter(balancesRepository(), profileSummaryRepository())));
            // The withdraw screens each get a presenter over a new balances repository.
            // CreateWithdrawPresenter also takes the checkout repository, which goes through
            // secondRetrofitProvider.
            injectors.put(VerifyTwoFaCodeActivity.class, () -> (AndroidInjector.Factory<VerifyTwoFaCodeActivity>) activity -> a ->
                    VerifyTwoFaCodeActivityInjector.injectPresenter(a, new CreateWithdrawPresenter(balancesRepository(), checkoutRepository())));
            // Settings: coin addresses, card confirmation, references
            injectors.put(CoinAddressActivity.class, () -> (AndroidInjector.Factory<CoinAddressActivity>) activity -> a ->
                    CoinAddressActivityInjector.injectPresenter(a, new CoinAddressPresenter(coinAddressRepository())));
            // app.settings.coinaddress.CoinAddressPresenter is written in full because
            // CoinAddressActivity's app.coinaddress.presentation.CoinAddressPresenter holds the
            // short name. This one takes five dependencies, including the cached prefs helper.
            injectors.put(UpdateCoinAddressActivity.class, () -> (AndroidInjector.Factory<UpdateCoinAddressActivity>) activity -> a ->
                    UpdateCoinAddressActivityInjector.injectPresenter(a, new app.settings.coinaddress.CoinAddressPresenter(
                            coinAddressRepository(), checkoutRepository(), profileSummaryRepository(), appInitRepository(),
                            prefsProvider.get())));
            // Each confirmation screen gets a presenter over its own new confirmation repository.
            injectors.put(FirstConfirmationActivity.class, () -> (AndroidInjector.Factory<FirstConfirmationActivity>) activity -> a ->
                    FirstConfirmationActivityInjector.injectPresenter(a, new ProfileCardsPresenter(confirmationRepository())));
            injectors.put(SecondConfirmationActivity.class, () -> (AndroidInjector.Factory<SecondConfirmationActivity>) activity -> a ->
                    SecondConfirmationActivityInjector.injectPresenter(a, new IdentityConfirmationPresenter(confirmationRepository())));
            // ReferencesActivity and BonusListActivity each get their own reference repository.
            // BuyCoinWithReferenceActivity uses only the checkout repository.
            injectors.put(ReferencesActivity.class, () -> (AndroidInjector.Factory<ReferencesActivity>) activity -> a ->
                    ReferencesActivityInjector.injectPresenter(a, new ReferencePresenter(referenceRepository())));
            injectors.put(BonusListActivity.class, () -> (AndroidInjector.Factory<BonusListActivity>) activity -> a ->
                    BonusListActivityInjector.injectPresenter(a, new BonusPresenter(referenceRepository())));
            injectors.put(BuyCoinWithReferenceActivity.class, () -> (AndroidInjector.Factory<BuyCoinWithReferenceActivity>) activity -> a ->
                    BuyCoinWithReferenceActivityInjector.injectPresenter(a, new PlaceholderPresenter(checkoutRepository())));
            // Settings: 2FA, password, my information
            injectors.put(TwoFaVerificationActivity.class, () -> (AndroidInjector.Factory<TwoFaVerificationActivity>) activity -> a ->
                    TwoFaVerificationActivityInjector.injectPresenter(a, new TwoFaPresenter(profileSummaryRepository())));
            // Password updates need both the profile summary and login repositories.
            injectors.put(UpdatePasswordActivity.class, () -> (AndroidInjector.Factory<UpdatePasswordActivity>) activity -> a ->
                    UpdatePasswordActivityInjector.injectPresenter(a, new PasswordPresenter(profileSummaryRepository(), loginRepository())));
            // Combines the profile summary repository with a country repository that reads through
            // the checkout Retrofit.
            injectors.put(MyInformationActivity.class, () -> (AndroidInjector.Factory<MyInformationActivity>) activity -> a ->
                    MyInformationActivityInjector.injectPresenter(a, new ProfileUpdatePresenter(profileSummaryRepository(),
                            countryRepository())));
            // MarketingConsentPresenter here is a different class from the
            // MarketingPreferencesPresenter that the bottom sheet above gets.
            injectors.put(MarketingPreferencesActivity.class, () -> (AndroidInjector.Factory<MarketingPreferencesActivity>) activity -> a ->
                    MarketingPreferencesActivityInjector.injectPresenter(a, new MarketingConsentPresenter(profileSummaryRepository())));
            // Identity verification
            injectors.put(KycUserInformationActivity.class, () -> (AndroidInjector.Factory<KycUserInformationActivity>) activity -> a ->
                    KycUserInformationActivityInjector.injectPresenter(a,
                            new UserDetailsPresenter(countryRepository(), profileSummaryRepository())));
            // Address entry needs the identity, country and profile summary repositories.
            injectors.put(KycAddressInformationActivity.class, () -> (AndroidInjector.Factory<KycAddressInformationActivity>) activity -> a ->
                    KycAddressInformationActivityInjector.injectPresenter(a,
                            new KycAddressPresenter(verifyIdentityRepository(), countryRepository(), profileSummaryRepository())));
            // app.profile.verify.ProfilePresenter is a third class with that simple name, so it is
            // written in full.
            injectors.put(KycUploadIdentityActivity.class, () -> (AndroidInjector.Factory<KycUploadIdentityActivity>) activity -> a ->
                    KycUploadIdentityActivityInjector.injectPresenter(a,
                            new app.profile.verify.ProfilePresenter(verifyIdentityRepository(), profileSummaryRepository())));
            // KycSelfieUploadConfirmationActivity and KycAddressDocumentUploadActivity use the
            // same presenter class, each with its own instance and repositories.
            injectors.put(KycSelfieUploadConfirmationActivity.class, () -> (AndroidInjector.Factory<KycSelfieUploadConfirmationActivity>) activity -> a ->
                    KycSelfieUploadConfirmationActivityInjector.injectPresenter(a,
                            new IdentityVerificationPresenter(verifyIdentityRepository(), profileSummaryRepository())));
            injectors.put(KycAddressDocumentUploadActivity.class, () -> (AndroidInjector.Factory<KycAddressDocumentUploadActivity>) activity -> a ->
                    KycAddressDocumentUploadActivityInjector.injectPresenter(a,
                            new IdentityVerificationPresenter(verifyIdentityRepository(), profileSummaryRepository())));
            // Screens that ask for injection but have no members to inject.
            for (Class<?> screen : Arrays.asList(DepositConditionsActivity.class, DepositBankDetailActivity.class,
                    WithdrawSuccessActivity.class, TwoFaVerificationInfoActivity.class,
                    TwoFaVerificationSuccessActivity.class, KycIDSelectionActivity.class,
                    KycUploadIdentityConfirmActivity.class, KycSelfieUploadActivity.class,
                    KycAddressDocumentSelectionActivity.class, KycUploadSuccessActivity.class, WebViewActivity.class)) {
                // An injector that does nothing. DispatchingAndroidInjector throws for a class it
                // has no factory for, so without an entry these screens would fail when they ask
                // for injection.
                injectors.put(screen, () -> (AndroidInjector.Factory<Object>) activity -> a -> { });
            }
            // Built last, from the finished map. The second, empty map is for string-keyed
            // factories, and there are none. Injectors that call fragmentInjector() read this
            // field at injection time, so it can be assigned after they are created.
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
        }

        /**
         * Returns the Application passed in, through the unscoped context provider.
         */
        public Context getContext() {
            return contextProvider.get();
        }

        /**
         * Builds a new repository on each call from a new SplashDataModule. It is the only
         * repository here given both Retrofit instances.
         */
        AppInitRepository appInitRepository() {
            SplashDataModule module = new SplashDataModule();
            return SplashDataSourceFactory.create(module,
                    SplashRepositoryFactory.create(module, retrofitProvider, secondRetrofitProvider)).get();
        }

        /**
         * CountryStore reads through the checkout Retrofit and also receives the prefs helper and
         * Gson.
         */
        CountryRepository countryRepository() {
            return new CountryRepository(new CountryStore(secondRetrofitProvider.get(), prefsProvider.get(),
                    gsonProvider.get()));
        }

        /**
         * Built over a remote data source that uses the application context, plus the cached prefs
         * helper.
         */
        AdvertisingIdUseCase advertisingIdUseCase() {
            return new AdvertisingIdUseCase(new AdvertisingIdRepository(
                    new AdvertisingIdRemoteDataSource(contextProvider.get()), prefsProvider.get()));
        }

        /**
         * Builds a new module and factory chain on every call, over the direct Retrofit.
         */
        LoginRepository loginRepository() {
            CommonModule module = new CommonModule();
            return ApiRepositoryFactory.create(module, ApiClientFactory.create(module, retrofitProvider)).get();
        }

        /**
         * Every presenter that needs profile data gets its own ProfileSummaryRepository and data
         * source. They share only the cached Retrofit, prefs helper and Gson.
         */
        ProfileSummaryRepository profileSummaryRepository() {
            return new ProfileSummaryRepository(
                    new ProfileSummaryDataSource(retrofitProvider.get(), prefsProvider.get(), gsonProvider.get()));
        }

        /**
         * The return type is written in full as register.data.RegisterRepository. It goes through
         * the direct Retrofit.
         */
        register.data.RegisterRepository registerRepository() {
            RegisterServiceModule module = new RegisterServiceModule();
            return RegisterRepositoryFactory.create(module, RegisterServiceFactory.create(module, retrofitProvider)).get();
        }

        @SuppressWarnings("unchecked")
        DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // Casts through a wildcard because the one dispatcher holds entries for activities and
            // fragments alike. Lookup goes by the injected instance's class, so a fragment works
            // as long as its class has an entry in the map.
            return (DispatchingAndroidInjector<Fragment>) (DispatchingAndroidInjector<?>) androidInjector;
        }

        TransactionRepository transactionRepository() {
            TransactionModule module = new TransactionModule();
            // Built from a new TransactionModule over the direct Retrofit.
            return ProvideTransactionRepositoryFactory.create(module,
                    ProvideTransactionApiFactory.create(module, retrofitProvider)).get();
        }

        BalancesRepository balancesRepository() {
            // Wraps a balances API built from a new BalancesRemoteModule over the direct Retrofit.
            return new BalancesRepository(BalancesApiFactory.create(new BalancesRemoteModule(), retrofitProvider).get());
        }

        CheckoutRepository checkoutRepository() {
            ClientModule module = new ClientModule();
            // Built over secondRetrofitProvider, unlike most repositories here. Its requests go
            // through the checkout client and its interceptors.
            return DataSourceFactory.create(module, DataSourceServiceFactory.create(module, secondRetrofitProvider)).get();
        }

        CoinAddressRepository coinAddressRepository() {
            ReferenceModule module = new ReferenceModule();
            // The coin address repository comes from ReferenceModule's factories, while
            // referenceRepository below uses ApiModule. Both go through the direct Retrofit.
            return ReferenceRepositoryFactory.create(module, ReferenceApiFactory.create(module, retrofitProvider)).get();
        }

        ConfirmationRepository confirmationRepository() {
            ConfirmationModule module = new ConfirmationModule();
            // Built from a new ConfirmationModule over the direct Retrofit.
            return ConfirmationRepositoryFactory.create(module, ConfirmationApiFactory.create(module, retrofitProvider)).get();
        }

        ReferenceRepository referenceRepository() {
            ApiModule module = new ApiModule();
            // Uses app.di.module.api.ApiRepositoryFactory, written in full because the imported
            // ApiRepositoryFactory is the app.di.common one that loginRepository uses.
            return app.di.module.api.ApiRepositoryFactory.create(module, ApiServiceFactory.create(module, retrofitProvider)).get();
        }

        VerifyIdentityRepository verifyIdentityRepository() {
            ProfileModule module = new ProfileModule();
            // Built from ProfileModule's factories over the direct Retrofit; each identity
            // presenter gets its own.
            return ProfileRepositoryFactory.create(module, ProfileServiceFactory.create(module, retrofitProvider)).get();
        }
    }
}
