/*
 * Hosts plugin web content. Construction enables JavaScript, DOM storage, zoom and multiple
 * windows, forces dark rendering in night mode, and prefers cache when offline at that moment.
 * setParams compares the incoming InlinePluginParams with the stored ones to decide whether to
 * reload, and picks the user agent and headers. setRefresh re-enters setParams with the stored
 * params to force a reload. setWebController wires in the clients, the JavaScript bridge, a
 * download listener and a stream of scripts run in the page, and onDetachedFromWindow unregisters
 * that stream.
 */
package com.renmetix.androidcore.engine.plugin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer

import c2.b_2

import app.ui.SingleLiveEvent

import network.encode
import app.config.isNetworkAvailable

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import app.bookmarks.ConfigUtils.browserTypeValue as getPlacementName

import app.plugin.InlinePluginParams
import plugin.PluginDownloadListener
import app.plugin.PluginWebController
import app.plugin.WebSettingsHelper

@SuppressLint("SetJavaScriptEnabled")
class PluginWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs, 0) {

    /**
     * The last value passed to setParams, which the next call compares against.
     */
    private var params: InlinePluginParams? = null
    /**
     * True only during a setRefresh call; while set, both checks in setParams pass, so the page
     * reloads even when nothing changed.
     */
    private var suppressParamsUpdate = false

    /**
     * Stays false until the first setRefresh call, so that first call never reloads.
     */
    private var hasRefreshed: Boolean = false
    /**
     * Copied from refreshOnFocus of the latest non-null params; when true, the next setParams call
     * reloads even with equal params.
     */
    private var forceReload: Boolean = false

    private var liveDataSource: SingleLiveEvent<String>? = null // keep reference, see source code doc
    /**
     * Each script posted to the controller's message source runs in the current page, and its
     * result is discarded.
     */
    private val observer = Observer<String> { script ->
        evaluateJavascript(script, null)
    }

    init {

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true

            builtInZoomControls = true
            displayZoomControls = false
            allowContentAccess = true
            setSupportMultipleWindows(true)

            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                // When h5.a_2.C("FORCE_DARK") is true, dark mode is forced through the compat
                // boundary; otherwise only Android 10 and later use WebSettingsHelper. Either
                // exception thrown here aborts construction.
                if (h5.a_2.C("FORCE_DARK")) {
                    if (!b_2.FORCE_DARK.i()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    val compatConverter = c2.c_2.a_2.a
                    gp.a_2.a(
                        WebSettingsBoundaryInterface::class.java,
                        (compatConverter.t as WebkitToCompatConverterBoundaryInterface).convertSettings(this)
                    ).setForceDark(2)
                    if (h5.a_2.C("FORCE_DARK_STRATEGY")) {
                        if (!b_2.FORCE_DARK_STRATEGY.i()) {
                            throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                        }
                        gp.a_2.a(
                            WebSettingsBoundaryInterface::class.java,
                            (compatConverter.t as WebkitToCompatConverterBoundaryInterface).convertSettings(this)
                        ).setForceDarkBehavior(1)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsHelper.enableForceDark(this)
                }
            }
            // Connectivity is checked once: with no connection, cached responses are used even if
            // stale. The mode is not reset when the connection returns.
            val hasConnection = isNetworkAvailable(context)
            if (!hasConnection) cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

    }

    /**
     * The container name is looked up only for a non-zero container, so null params or container 0
     * end the joined string with "Container:popup".
     */
    private fun getCustomUserAgentString(params: InlinePluginParams?): String {
        var activeTabName: String? = null
        val activeTabContainer = params?.container ?: 0
        if (activeTabContainer != 0) {
            activeTabName = getPlacementName(activeTabContainer)
        }
        return arrayOf(
            "Vendor:ExampleVendor",
            "Platform:" + "android",
            "Device:" + "phone",
            "OS Version: " + Build.VERSION.SDK_INT,
            "Device Model: " + Build.MANUFACTURER + " - " + Build.MODEL,
            "CV:" + "3.3.1",
            "Browser:ChromeWebView",
            "Container:" + (activeTabName ?: "popup")
        ).joinToString(separator = "/")
    }

    fun setParams(params: InlinePluginParams?) {
        if (suppressParamsUpdate || params != this.params || forceReload) {
            if (params != null) {
                // Set before the load check, so refreshOnFocus both forces this load and makes the
                // next call reload too.
                forceReload = params.refreshOnFocus
                // For example, the same URL with a new access token reloads, so the new header is
                // sent.
                if (url == null || getUrl() != params.url || suppressParamsUpdate || forceReload || params.accessToken != this.params?.accessToken) {

                    if (params.useCustomUserAgent) {
                        getSettings().setUserAgentString(getCustomUserAgentString(params));
                    }
                    // An access token takes precedence: with one present, no udid headers are sent
                    // even if sendUdid is true. sendUdid without a udid adds no headers.
                    val headers = when {
                        params.accessToken != null -> {
                            val token = params.accessToken
                            mapOf(Pair("x-iz-auth-token-user", token))
                        }

                        params.sendUdid -> {
                            val udid = params.udid
                            val headers = when {
                                udid != null -> {
                                    val didu = (udid + "SALT_PLACEHOLDER").encode()
                                    mapOf(
                                        Pair("udid", udid),
                                        Pair("didu", didu)
                                    )
                                }
                                else -> null
                            }
                            headers
                        }
                        else -> null
                    }
                    if (headers != null) {
                        loadUrl(params.url, headers)
                    } else {
                        loadUrl(params.url)
                    }
                }
            }
            // Stored even when null or when nothing was loaded.
            this.params = params
        }
    }

    fun setWebController(controller: PluginWebController?) {
        // A null controller leaves the current clients, bridge and script source unchanged.
        if (controller != null) {
            setWebViewClient(controller.clientLazy.value as android.webkit.WebViewClient)
            setWebChromeClient(controller.urlProvider.value as android.webkit.WebChromeClient?)
            // Detaching from the previous source first means only the newest controller's scripts
            // run in this view.
            liveDataSource?.removeObserver(observer)
            liveDataSource = controller.messages
            liveDataSource?.observeForever(observer)
            addJavascriptInterface(controller, "pluginBridge")
            setDownloadListener(PluginDownloadListener(this, controller))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // according to source code doc of observeForever, using this for long time may leak memory
        // just retain a reference to the live data and de-register here
        liveDataSource?.removeObserver(observer)
    }

    /**
     * The argument is unused and only the call count matters: the first call just sets
     * hasRefreshed, and each later one reloads the stored params' URL.
     */
    fun setRefresh(value: Any?) {
        if (hasRefreshed) {
            suppressParamsUpdate = true
            params?.let{ setParams(it)}
            suppressParamsUpdate = false
        }
        hasRefreshed = true
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
