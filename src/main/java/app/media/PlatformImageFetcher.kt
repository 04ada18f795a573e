package app.media

import android.net.Uri
import android.util.Log
import app.config.HttpUtils
import app.config.RetrofitServiceFactory
import app.services.ServiceRegistry
import app.config.parseUrl
import app.settings2.PreferencesStore
import app.util.AppUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import java.io.InputStream

/**
 * A Glide data fetcher implementation for custom image loading with support for
 * coroutine-based fetching, URL resolution, and dynamic service selection.
 *
 *
 * Responsibilities:
 * - Performs asynchronous image loading using coroutines
 * - Extracts and processes custom URL parameters (o4c_art)
 * - Selects between media and image services based on configuration
 * - Supports providing image stream to Glide's loading mechanism
 *
 * @property url The original GlideUrl for the image
 * @property requestedWidth The desired width for the image
 * @property appPreferencesRepository Repository for application preferences
 * @property platformServices Service factory for network operations
 * @property useMediaServices Flag to determine whether to use media or image services
 */
class PlatformImageFetcher(
    private val url: GlideUrl,
    private val requestedWidth: Int,
    private val appPreferencesRepository: PreferencesStore,
    private val platformServices: RetrofitServiceFactory,
    private val useMediaServices: Boolean,
) :
    DataFetcher<InputStream> {
    /**
     * Coroutine job for managing image fetching lifecycle
     */
    var job: Job? = null

    /**
     * Input stream for the fetched image
     */
    var stream: InputStream? = null

    /**
     * REMOTE tells Glide these bytes came from the network, which decides how its disk cache
     * treats them.
     */
    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(
        priority: Priority, callback: DataFetcher.DataCallback<in InputStream?>,
    ) {
        // This try only covers creating and launching the coroutine; failures inside it are
        // handled by the inner try or not at all here.
        try {
            // Create a new coroutine job for this fetch operation
            this.job = Job()
            // The scope is tied to job so cancel() can stop the fetch; callbacks therefore run on
            // the main thread.
            val scope = CoroutineScope(Dispatchers.Main + job!!)
            scope.launch {
                // Parse the original URL
                val urlString = url.toStringUrl()
                var uri: Uri? = if (urlString == null)
                    null
                else
                    Uri.parse(urlString)

                // Extract custom 'o4c_art' parameter if present
                var o4cArt: String?
                try {
                    // getQueryParameter throws on opaque URIs such as "mailto:x"; that case is
                    // logged and treated as having no o4c_art.
                    o4cArt = uri?.getQueryParameter("o4c_art")
                } catch (error: Throwable) {
                    Log.e("ImageFetcher", "Error", error)
                    o4cArt = null
                }

                // If 'o4c_art' exists, remove it from the query parameters
                if (o4cArt != null && uri != null) {
                    // LinkedHashMap keeps the original parameter order; a key repeated in the
                    // query keeps only its first value.
                    val queryParameters = LinkedHashMap<String?, String?>()
                    for (key in uri.getQueryParameterNames()) {
                        if (key == "o4c_art") {
                            continue
                        }
                        queryParameters.put(key, uri.getQueryParameter(key))
                    }

                    // Rebuild the URI without the custom parameter
                    val newUri = uri.buildUpon()
                    // appendQueryParameter re-encodes each value, so the rebuilt query may be
                    // encoded differently from the input.
                    newUri.clearQuery()
                    for (key in queryParameters.keys) {
                        newUri.appendQueryParameter(key, queryParameters.get(key))
                    }
                    uri = newUri.build()
                }

                // If no valid URI, exit coroutine
                if (uri == null) {
                    return@launch
                }

                // Width always moves to the next hundred above: 250 becomes 300, 300 becomes 400,
                // 0 becomes 100.
                try {
                    // Calculate image width (rounded up to the next multiple of 100)
                    val width = ((requestedWidth / 100) + 1) * 100

                    val data: ResponseBody?

                    // Select image loading strategy based on configuration
                    if (this@PlatformImageFetcher.useMediaServices) {
                        // Use media service approach
                        val request = url.toStringUrl().parseUrl()
                        // This path parses the original URL, which still carries o4c_art; a failed
                        // parse leaves data null and ends in onLoadFailed.
                        if (request == null) {
                            data = null
                        } else {
                            data = HttpUtils.getImageData(
                                platformServices,
                                request,
                                width
                            )
                        }
                    } else {
                        // Use dedicated image API
                        val registry = ServiceRegistry(this@PlatformImageFetcher.platformServices)
                        // A null baseUrl throws below and reaches onLoadFailed. The URI is encoded
                        // by hand because loadImage marks "url" as already encoded.
                        val configuration =
                            appPreferencesRepository.getConfiguration()

                        // Create image service and fetch image
                        val imageService = registry.createService(
                            ImageApi::class.java,
                            configuration.baseUrl!!
                        )

                        // Call suspend function directly
                        data = imageService.loadImage(
                            Uri.encode(uri.toString()),
                            width,
                            o4cArt
                        )
                    }


                    // Ensure data is not null
                    AppUtils.requireNonNull(data)

                    // Provide content length and input stream to callback
                    val contentLength = data!!.contentLength()
                    // ContentLengthInputStream lets Glide compare bytes read with the declared
                    // length; the stream is kept so cleanup() can close it.
                    val inputStream = data.source().inputStream()
                    stream = ContentLengthInputStream.obtain(inputStream, contentLength)
                    callback.onDataReady(stream)
                } catch (e: Exception) {
                    // Notify callback of loading failure
                    callback.onLoadFailed(e)
                }
            }
        } catch (throwable: Throwable) {
            // Log any errors during data loading
            Log.e("PlatformImageFetcher", "Error loading data", throwable)
        }
    }

    /**
     * Returns the data type for this fetcher.
     *
     * @return Class representing the data type (InputStream)
     */
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Closes the input stream and releases resources.
     */
    override fun cleanup() {
        // Close the input stream if it exists
        if (stream != null) {
            // Only the stream is closed here; a running job is stopped by cancel().
            stream!!.closeQuietly()
        }
    }

    /**
     * Cancels any ongoing fetch operations.
     */
    override fun cancel() {
        // Cancel the coroutine job if it exists
        if (job != null) {
            // A CancellationException raised inside the inner try is caught there and passed to
            // onLoadFailed.
            job!!.cancel()
        }
    }

    /**
     * Computes hash code for the fetcher.
     *
     * @return Hash code of the object
     */
    override fun hashCode(): Int {
        // Uses default object hash code
        return super.hashCode()
    }
}
