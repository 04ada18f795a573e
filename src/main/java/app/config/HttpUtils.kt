/*
 * Turns an absolute HttpUrl into a per-call Retrofit request. Each fetch helper splits the URL
 * into a scheme-host-port base, an encoded path and a map of query values. It then gets an
 * HttpService for that base from the RetrofitServiceFactory and runs the call inside rethrow, so
 * failures other than cancellation become ConfigException. The other functions build the OkHttp
 * and Retrofit builders, check connectivity and parse URL strings.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

public suspend fun downloadResource(platformServices: RetrofitServiceFactory, url: HttpUrl): ResponseBody {
    val path = url.encodedPath
    val queryParameters = LinkedHashMap<String, String>()
    // queryParameter returns the first decoded value for a name, so ?a=1&a=2 sends only a=1, and a
    // bare ?flag with no value gives null and is dropped.
    for (name in url.queryParameterNames) {
        val value = url.queryParameter(name) ?: continue
        queryParameters[name] = value
    }
    // The scheme, host and port form the base URL.
    val baseUrl = url.scheme + "://" + url.host + ":" + url.port
    val client = GenericPlatformClient(platformServices.create(HttpService::class.java, baseUrl) as HttpService)
    return rethrow { client.service.downloadFile(path, queryParameters) }
}

public suspend fun getImageData(platformServices: RetrofitServiceFactory, url: HttpUrl, width: Int?): ResponseBody {
    val path = url.encodedPath
    val queryParameters = LinkedHashMap<String, String>()
    for (name in url.queryParameterNames) {
        val value = url.queryParameter(name) ?: continue
        queryParameters[name] = value
    }
    val baseUrl = url.scheme + "://" + url.host + ":" + url.port
    val client = GenericPlatformClient(platformServices.create(HttpService::class.java, baseUrl) as HttpService)
    // Retrofit leaves out a @Query whose value is null, so h is never sent and w is sent only when
    // width is non-null.
    return rethrow { client.service.fetchImage(path, width, null, queryParameters) }
}

public suspend fun getJson(platformServices: RetrofitServiceFactory, url: HttpUrl): Map<String, Any>? {
    val path = url.encodedPath
    val queryParameters = LinkedHashMap<String, String>()
    for (name in url.queryParameterNames) {
        val value = url.queryParameter(name) ?: continue
        queryParameters[name] = value
    }
    val baseUrl = url.scheme + "://" + url.host + ":" + url.port
    val client = GenericPlatformClient(platformServices.create(HttpService::class.java, baseUrl) as HttpService)
    // Failures of fetchJson reach rethrow and become ConfigException, while a null body or
    // unparseable JSON just returns null.
    return rethrow {
        val body = client.service.fetchJson(path, queryParameters)
        var json: Map<String, Any>? = null
        if (body != null) {
            // A body that cannot be parsed yields null.
            try {
                json = client.jsonAdapter.fromJson(body)
            } catch (e: Throwable) {
            }
        }
        json
    }
}

public fun createOkHttpClientBuilder(): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
    // OkHttp gives up after two minutes waiting for a read and four for a connect.
    builder.readTimeout(2, TimeUnit.MINUTES)
    builder.connectTimeout(4, TimeUnit.MINUTES)
    // As a network interceptor, the certificate transparency check runs on each request that
    // actually reaches the network.
    builder.addNetworkInterceptor(
        certificateTransparencyInterceptor {
            setLogListService(a3.a_2.a("https://www.gstatic.com/ct/log_list/v3/"))
        }
    )
    return builder
}

/**
 * Retrofit consults converter factories in the order they were added, so String results such as
 * fetchJson's are handled by the scalars converter before Moshi is tried.
 */
public fun createMoshiBuilder(moshi: Moshi): Retrofit.Builder =
    Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addConverterFactory(PlainStringConverterFactory(moshi))

public fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // activeNetworkInfo is null when there is no default network, which counts as unavailable.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * Parses this string as an [HttpUrl], or returns null if it is not a valid http(s) URL.
 */
public fun String.parseUrl(): HttpUrl? {
    var url: HttpUrl? = null
    // toHttpUrl throws IllegalArgumentException for malformed or non-http(s) input; catching it
    // leaves the result null.
    try {
        url = toHttpUrl()
    } catch (e: IllegalArgumentException) {
    }
    return url
}

/** The helpers above as Java and Kotlin callers name them: HttpUtils.parseUrl(...) and the rest. */
object HttpUtils {
    /**
     * JvmStatic lets Java call these as static HttpUtils methods rather than through INSTANCE.
     */
    @JvmStatic
    fun createOkHttpClientBuilder(): OkHttpClient.Builder = app.config.createOkHttpClientBuilder()

    @JvmStatic
    fun createMoshiBuilder(moshi: Moshi): Retrofit.Builder = app.config.createMoshiBuilder(moshi)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = app.config.isNetworkAvailable(context)

    @JvmStatic
    fun parseUrl(url: String): HttpUrl? = url.parseUrl()

    @JvmStatic
    suspend fun getImageData(platformServices: RetrofitServiceFactory, url: HttpUrl, width: Int?): ResponseBody =
        app.config.getImageData(platformServices, url, width)
}
