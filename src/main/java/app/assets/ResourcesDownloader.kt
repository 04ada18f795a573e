/*
 * Downloads resources over HTTP using the installer's settings and streams the response body into
 * the extractor; errors are logged, not thrown.
 */
package app.assets

import android.util.Log
import app.config.downloadResource
import qk.t_2
import okhttp3.HttpUrl as q_2
import app.assets.AssetExtractor as RemoteResourcesInstaller

class ResourcesDownloader(
    private val request: q_2,
    private val installer: RemoteResourcesInstaller,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (!t_2.C0(request.host, "vendor.example", false)) {
            // Nothing is fetched here; the Int from Log.e is returned as the result.
            return Log.e("ResourcesInstaller", "Resources url error - unknown host: $request")
        }
        return try {
            Log.i("ResourcesInstaller", "Downloading remote resources..")
            val response = downloadResource(installer.settings, request)
            RemoteResourcesInstaller.extract(installer, response.byteStream())
        } catch (e: Throwable) {
            // Download or extraction failures end here; the caller receives Log.e's Int.
            Log.e("ResourcesInstaller", "Error downloading resources", e)
        }
    }
}
