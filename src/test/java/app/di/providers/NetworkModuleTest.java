/*
 * Builds the checkout client chain from the real AppModule and NetworkModule providers, with both
 * base URLs pointed at a local server. A client token the server never issued is stored, and then
 * one cryptocurrency request is made. The checks are that the reply still carries code 1000 and
 * data, that the stored token was replaced, and that the new token is one the server holds.
 */
package app.di.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.init.Cryptocurrency;
import com.quabevel.android.ui.splash.data.AppInitRestInterface;
import com.quabevel.android.util.SharedPrefsHelper;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import server.StandInServer;

/** The checkout client's interceptors against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl reports the port it picked.
        server = StandInServer.start(0);
        // Both URLs are set before any module builds its Retrofit, so the built clients read the
        // local address.
        System.setProperty("quabevel.direct.url", server.baseUrl());
        System.setProperty("quabevel.checkout.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void code301FetchesANewClientTokenAndRetriesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule appModule = new AppModule();
        SharedPrefsHelper prefs = appModule.provideSharedPrefsHelper(appModule.provideSharedPreferences(context));
        NetworkModule module = new NetworkModule();
        Gson gson = module.provideGson();
        // The direct Retrofit is built first because the token refresh interceptor for the
        // checkout client takes it as an argument.
        Retrofit direct = module.provideDirectRetrofit(
                module.provideDirectClient(context, module.provideHeadersInterceptor(prefs), module.provideAuthInterceptor()), gson);
        OkHttpClient checkoutClient = module.provideCheckoutClient(context, module.provideHeadersInterceptor(prefs),
                module.provideTokenRefreshInterceptor(prefs, direct, gson));
        Retrofit checkout = module.provideCheckoutRetrofit(checkoutClient, gson);
        // The server holds no such token, so the first checkout call cannot succeed with it.
        prefs.putCheckoutClientToken("expired");

        BaseResponse<List<Cryptocurrency>> reply =
                checkout.create(AppInitRestInterface.class).getAllCryptocurrencies().toBlocking().first();

        assertEquals(1000, reply.getCode());
        assertEquals("BTC", reply.getData().get(0).getCode());
        assertNotEquals("expired", prefs.getCheckoutClientToken());
        // The refreshed token must be a key the server issued, not merely a value different from
        // the expired one.
        assertTrue(server.state.clientTokens.containsKey(prefs.getCheckoutClientToken()));
    }
}
