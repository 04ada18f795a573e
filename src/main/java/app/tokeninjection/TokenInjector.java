package app.tokeninjection;

import app.accesstoken.AccessTokenRepository;
import app.config.ParamsInterceptor;
import app.tokenrefresh.LoginHolder;
import app.tokenrefresh.TokenRefreshCoroutineKt;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of every platform call: adds the common params (ParamsInterceptor) and the
 * signed-in user's token header. When the platform answers 401 to a call that carried a token and a
 * refresher is set, the session is renewed once and the call is repeated with the new token.
 */
public final class TokenInjector implements Interceptor {
    public static final String TOKEN_HEADER = "x-iz-auth-token-user";

    public final AccessTokenRepository accessTokenRepository;
    public final ParamsInterceptor paramsInjector;
    public final LoginHolder tokenRefresher;

    public TokenInjector(AccessTokenRepository accessTokenRepository, ParamsInterceptor paramsInjector, LoginHolder tokenRefresher) {
        this.accessTokenRepository = accessTokenRepository;
        this.paramsInjector = paramsInjector;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // ParamsInterceptor takes GET, DELETE, PUT and POST; a PATCH (messenger's conversation update) goes as it is.
        Request request = chain.request().method().equals("PATCH") ? chain.request() : this.paramsInjector.intercept(chain.request());
        String token = this.accessTokenRepository.getAccessToken();
        Response response = chain.proceed(withToken(request, token));
        if (response.code() != 401 || token == null || this.tokenRefresher == null) {
            return response;
        }
        // Callers that arrive while a renewal runs wait for that one (HotRepeatable).
        boolean renewed;
        try {
            renewed = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> TokenRefreshCoroutineKt.refreshToken(this.tokenRefresher.login, continuation));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (!renewed) {
            return response;
        }
        response.close();
        return chain.proceed(withToken(request, this.accessTokenRepository.getAccessToken()));
    }

    private static Request withToken(Request request, String token) {
        if (token == null) {
            return request;
        }
        return request.newBuilder().header(TOKEN_HEADER, token).build();
    }
}
