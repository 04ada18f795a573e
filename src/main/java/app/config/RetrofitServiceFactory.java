/*
 * Creates Retrofit service interfaces from one preconfigured Retrofit builder. Builder.create
 * assembles the OkHttp client with a token-injecting interceptor, an optional login retrier and an
 * optional progress interceptor. It also builds a Moshi instance with null serialization and
 * adapters for TabType and Date. createService then sets a base URL on that shared builder and
 * builds a new Retrofit for each service.
 */
package app.config;

import app.accesstoken.AccessTokenRepository;
import app.auth.AuthDelegate;
import tabs.TabType;
import app.tokeninjection.TokenInjector;
import app.tokenrefresh.LoginHolder;
import app.tokenrefresh.LoginRetrier;

import com.renmetix.androidcore.json.SerializeNulls;
import com.squareup.moshi.Moshi;

import java.util.Date;

import json.date.DateTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory {
    public final Retrofit.Builder builder;

    static {
        new Builder();
    }

    public RetrofitServiceFactory(Retrofit.Builder builder) {
        this.builder = builder;
    }

    /**
     * The base URL is written into the shared builder and stays there until the next call replaces
     * it; each call builds a separate Retrofit instance.
     */
    public final Object createService(Class service, String baseUrl) {
        Retrofit.Builder builder = this.builder;
        builder.baseUrl(baseUrl);
        return builder.build().create(service);
    }

    /**
     * Typed wrapper: the cast turns the untyped result into the requested interface type.
     */
    public final <T> T create(Class<T> service, String baseUrl) {
        return service.cast(createService(service, baseUrl));
    }

    public static final class Builder {
        public static RetrofitServiceFactory create(AccessTokenRepository accessTokenRepository, AuthDelegate authenticationClient, ParamsInterceptor paramsInjector, ProgressListener progressListener, boolean refreshLogin) {
            Intrinsics.checkNotNullParameter(accessTokenRepository, "accessTokenRepository");
            Intrinsics.checkNotNullParameter(authenticationClient, "authenticationClient");
            Intrinsics.checkNotNullParameter(paramsInjector, "paramsInjector");
            // With refreshLogin false, no retrier is created and TokenInjector receives null.
            LoginHolder tokenRefresher = refreshLogin ? new LoginHolder(new LoginRetrier(authenticationClient)) : null;
            TokenInjector tokenInjector = new TokenInjector(accessTokenRepository, paramsInjector, tokenRefresher);
            OkHttpClient.Builder okHttpBuilder = HttpUtils.createOkHttpClientBuilder();
            // The token injector runs as an application interceptor, once per call. The progress
            // interceptor runs at network level and sees each network request, including
            // redirects.
            okHttpBuilder.interceptors().add(tokenInjector);
            if (progressListener != null) {
                okHttpBuilder.networkInterceptors().add(new ProgressInterceptor(progressListener));
            }

            OkHttpClient okHttpClient = new OkHttpClient(okHttpBuilder);
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            // Moshi consults adapters in the order they are added, so the null-serializing factory
            // is asked before the TabType and Date adapters.
            moshiBuilder.add(SerializeNulls.Companion.getFactory());
            moshiBuilder.add(TabType.class, TabType.ADAPTER);
            // nullSafe lets Date fields be null in JSON without reaching DateTypeAdapter.
            moshiBuilder.add(Date.class, new DateTypeAdapter().nullSafe());
            Retrofit.Builder retrofitBuilder = HttpUtils.createMoshiBuilder(moshiBuilder.build());
            retrofitBuilder.client(okHttpClient);
            RetrofitServiceFactory retrofitServiceFactory = new RetrofitServiceFactory(retrofitBuilder);
            return retrofitServiceFactory;
        }

        // Bit 0x10 of flags enables login refresh; no progress listener is attached.
        public static RetrofitServiceFactory createDefault(AccessTokenRepository accessTokenRepository, AuthDelegate authenticationClient, ParamsInterceptor paramsInjector, int flags) {
            // For example, flags 0x12 enables refresh, while 0x0F does not, since bit 0x10 is
            // clear there.
            return create(accessTokenRepository, authenticationClient, paramsInjector, null, (flags & 0x10) != 0);
        }
    }
}
