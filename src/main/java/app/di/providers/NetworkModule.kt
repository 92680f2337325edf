/*
 * Builds the OkHttp clients and Retrofit instances for two backends, each with a base URL read
 * from a system property or a built-in default, and the interceptors that put headers and tokens
 * on every request. A client gets a shared builder with one concurrent async request and 60-second
 * timeouts, then the common interceptor, then one backend-specific interceptor. The checkout token
 * interceptor reads tokens from SharedPrefsHelper through addCheckoutAuthHeaders. When a response
 * body reports code 301, it fetches a new client token through the given Retrofit, stores it and
 * resends the request once.
 */
package app.di.providers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.ui.splash.data.AppInitRestInterface
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.isBearerTokenRequestForOrder
import com.quabevel.android.util.pref.UserPrefUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Build
import com.adjust.sdk.Adjust
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetworkModule {
    /**
     * The Retrofit passed here is only used to fetch a new client token when a response reports
     * code 301.
     */
    fun provideTokenRefreshInterceptor(
        prefHelper: SharedPrefsHelper,
        retrofit: Retrofit,
        gson: Gson,
    ): Interceptor = TokenRefreshInterceptor(prefHelper, gson, retrofit)

    // On error code 301 fetches a new checkout client token and retries the request once.
    inner class TokenRefreshInterceptor internal constructor(
        private val helper: SharedPrefsHelper,
        private val gson: Gson,
        private val retrofit: Retrofit,
    ) : Interceptor {
        // Runs one call at a time per instance, so concurrent requests cannot start separate token
        // refreshes; other calls wait until the current request and any retry finish.
        @Synchronized
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(addCheckoutAuthHeaders(chain, helper))

            // Only 200 skips the check; every other status, including other 2xx codes, goes on to
            // inspect the body.
            if (response.code == 200) {
                return response
            }

            if (response.body == null) {
                return response
            }

            try {
                // Reads at most 2048 bytes without consuming the body, so the caller can still
                // read the response. A longer JSON body gets cut off, fails to parse, and the
                // catch returns the response unchanged.
                val source = response.peekBody(2048)
                val baseResponse: BaseResponse<*> = gson.fromJson(source?.string(), BaseResponse::class.java)
                if (baseResponse.code == 301) {
                    // The token call runs synchronously on the current thread before the original
                    // request is retried.
                    var clientToken = runBlocking {
                        retrofit.create(AppInitRestInterface::class.java)
                            .getClientTokenCall()
                            .execute()
                    }
                    // If the token call does not return 200, the original 301 response is returned
                    // as it is.
                    if (clientToken.code() == 200) {
                        val newTokenResponse = clientToken.body()
                        val data = newTokenResponse?.data
                        // With a null token, nothing is stored and the retry sends the old client
                        // token again.
                        if (data != null) {
                            helper.putCheckoutClientToken(data)
                        }
                        // Releases the first response before the chain is asked for a second one.
                        response.close()
                        response = chain.proceed(addCheckoutAuthHeaders(chain, helper))
                    }
                }
            } catch (e: Exception) {
                // Any failure in parsing, the token call or the retry returns the response held at
                // that point.
                return response
            }

            return response
        }
    }

    fun provideDirectRetrofit(
        okHttpClient: OkHttpClient,gson: Gson): Retrofit {
        // The property overrides the default base URL, for example when a test setup points at
        // another host.
        return createRetrofit(okHttpClient, gson, System.getProperty("quabevel.direct.url", "https://direct-api.acme.example/"))
    }

    fun provideDirectClient(
        context: Context,
        normalInterceptor: Interceptor,
        directInterceptor: Interceptor,
    ): OkHttpClient {
        // The normal interceptor is added first, so it runs before the direct interceptor.
        return createHttpClientBuilder(context, normalInterceptor)
            .addInterceptor(directInterceptor)
            .build()
    }

    fun provideCheckoutRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return createRetrofit(okHttpClient, gson, System.getProperty("quabevel.checkout.url", "https://checkout-api.acme.example/"))
    }

    fun provideCheckoutClient(
        context: Context,
        normalInterceptor: Interceptor,
        checkoutInterceptor: Interceptor,
    ): OkHttpClient {
        return createHttpClientBuilder(context, normalInterceptor)
            .addInterceptor(checkoutInterceptor)
            .build()
    }

    fun createHttpClientBuilder(context: Context, interceptor: Interceptor): OkHttpClient.Builder {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
        val dispatcher = Dispatcher().apply {
            // Async calls on this client run one at a time and the rest wait in the queue.
            // Synchronous execute() calls are not limited by this setting.
            maxRequests = 1
        }
        builder.dispatcher(dispatcher)
        builder.connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(interceptor)
        return builder
    }

    fun provideGson(): Gson {
        return GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    fun createRetrofit(okHttpClient: OkHttpClient, gson: Gson, url:String): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(url)
            .client(okHttpClient)
            .build()
    }

    fun addCheckoutAuthHeaders(chain: Interceptor.Chain, helper: SharedPrefsHelper): Request {
        val request = chain.request()
        // addHeader appends, so a header already on the incoming request stays next to the added
        // one.
        val newRequest = request.newBuilder()
        val clientToken = helper.checkoutClientToken
        val checkoutToken = helper.checkoutAuthToken
        // An empty token adds no header. With an empty client token and a set checkout token, only
        // Authorization is sent.
        if (clientToken.isNotEmpty()) newRequest.addHeader("API-TOKEN", clientToken)
        if (checkoutToken.isNotEmpty()) newRequest.addHeader("Authorization", checkoutToken)
        // header replaces, so on order requests the user bearer token takes the place of the
        // checkout token in the Authorization header.
        if (request.isBearerTokenRequestForOrder()) {
            val token = UserPrefUtil.getUserToken()
            if (!token.isNullOrEmpty()) {
                newRequest.header("Authorization", "Bearer $token")
            }
        }
        return newRequest.build()
    }


    /**
     * Adds "Bearer <token>" as Authorization only when a user token is stored; otherwise the
     * request goes out unchanged.
     */
    class AuthTokenInterceptor internal constructor() : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request()
            val builder = newRequest.newBuilder()

            val token = UserPrefUtil.getUserToken()
            if (!token.isNullOrEmpty()) {
                builder.addHeader("Authorization", "Bearer $token").build()
            }

            return chain.proceed(builder.build())
        }
    }

    fun provideAuthInterceptor(): Interceptor {
        return AuthTokenInterceptor()
    }

    fun provideHeadersInterceptor(prefHelper: SharedPrefsHelper): Interceptor {
        return HeadersInterceptor(prefHelper)
    }

    class HeadersInterceptor internal constructor(
        private val prefHelper: SharedPrefsHelper
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request()
            val builder = newRequest.newBuilder()

            // Fixed headers sent on every request, whether or not the user is logged in.
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("Channel", "mobile-android")
            builder.addHeader("Language", "en")
            builder.addHeader("Accept-Language", "en")

            // The value has the form "Acme Mobile App/v1.2.8/ANDROID <OS release>/<brand>
            // <model>", built from the device's Build fields.
            builder.addHeader(
                "User-Agent", "Acme Mobile App/v1.2.8/ANDROID "
                        + Build.VERSION.RELEASE + "/"
                        + Build.BRAND + " " + Build.MODEL)

            if (UserPrefUtil.hasRecaptchaToken()) {
                val token = UserPrefUtil.getRecaptchaToken()
                builder.addHeader("Recaptcha", token)
            }

            // The adid is cached in prefs. On the first request without one, it is read from the
            // Adjust SDK and stored. If Adjust has none yet, no header is sent and the lookup
            // repeats on the next request.
            if (prefHelper.hasAdid()) {
                builder.addHeader("adid", prefHelper.adid)
            } else {
                val adjustAdid = Adjust.getAdid()
                if (adjustAdid != null) {
                    prefHelper.putAdid(adjustAdid)
                    builder.addHeader("adid", adjustAdid)
                }
            }

            // gps_adid and oaid are only sent when already stored; this interceptor never fetches
            // them itself.
            if (prefHelper.hasGpsAdid()) {
                builder.addHeader("gps_adid", prefHelper.gpsAdid)
            }

            if (prefHelper.hasOaid()) {
                builder.addHeader("oaid", prefHelper.oaid)
            }

            return chain.proceed(builder.build())
        }
    }
}
