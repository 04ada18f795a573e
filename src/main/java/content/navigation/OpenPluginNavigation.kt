package content.navigation

import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.a1_2

import app.config.JsonConverter
import app.json.selectValue as getValueAt
import app.config.getJson
import app.plugin.Plugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rh.k_2

class OpenPluginNavigation(
    private val plugin: Plugin,
    private val navigation: ContentNavigation,
    private val view: View,
) {

    /**
     * Resolves the plugin's entry point over the network, stores it per plugin and opens it. Only
     * a thrown error falls back to the cached entry point.
     */
    suspend operator fun invoke() {
        try {
            val pluginUrl = plugin.url
                .newBuilder()
                .addQueryParameter("redirect", false.toString())
                .addQueryParameter("app_scheme", k_2.j0(JsonConverter.APP_SCHEME))
                .build()

            val response = getJson(
                platformServices = navigation.rootContext.services.app.platformServices,
                pluginUrl,
            ) ?: return
            // A null response or a missing entrypointUrl returns without opening anything and
            // without trying the cache.
            val endPoint = getValueAt("entrypointUrl", response, true).cast(String::class.java, true) ?: return

            val endPointUri = Uri.parse(endPoint) ?: return
            val plugins =
                navigation.rootContext.services.app.crashReporter.getEntryPoints()
                    .toMutableMap()
            // Replaces only this plugin's entry, so other plugins' cached entry points are kept.
            plugins[plugin.uniqueIdentifier] = endPoint
            navigation.rootContext.services.app.crashReporter.preferences.edit()
                .putString("pluginEntryPointUrl", a1_2.c0(plugins))
                .apply()

            navigation.openUri(
                uri = endPointUri,
                plugin.browserType,
                view,
                plugin.url.toString(),
            )
        } catch (exception: Throwable) {
            Log.e("ContentNavigation", "load pluginUrl failed", exception)
            // Retry with the entry point cached for this plugin
            Log.w("ContentNavigation", "falling back to cache")
            // With no cached entry for this plugin, nothing opens.
            val uriString = navigation.rootContext.services.app.crashReporter.getEntryPoints()[plugin.uniqueIdentifier] ?: return
            val uri = Uri.parse(uriString) ?: return
            navigation.openUri(
                uri = uri,
                plugin.browserType,
                view,
                plugin.url.toString(),
            )
        } finally {
            // Runs on every exit, including the early returns, so loading is always cleared on the
            // main thread.
            withContext(Dispatchers.Main) {
                OpenPluginHideLoading(navigation).invoke()
            }
        }
    }


}
