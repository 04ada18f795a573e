/*
 * Drives a plugin screen. Init reads tabType, url and entryPointUrl from the optional arguments
 * and tries to build a Plugin. Whether that succeeds sets the analytics content type, the
 * page-view source, the controller's visibility code and the tab bar state, assigned in that order
 * because later values reuse earlier ones. globalRefresh fires refreshSignal and then starts a
 * full session refresh on the IO dispatcher, and onCleared reaches the controller's urlProvider to
 * delete a pending camera URI.
 */
package plugin

import android.os.Bundle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.PageViewEventData
import app.config.HttpUtils
import app.json.selectValue
import app.navbar.NavBarItem.IconButtonItem
import app.navbar.SectionConfig
import app.plugin.Plugin
import app.plugin.PluginWebController
import app.plugin.WebViewChromeClient
import app.strings.TextKey
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tabs.TabType

/**
 * Viewmodel для плагинов
 */

class PluginViewModel(
    val context: ContextNode,
    val arguments: Map<String, Any>?,
    val sectionConfig: SectionConfig
) : BaseViewModel(context) {

    var savedState: Bundle? = null

    /**
     * The identity map re-exposes the session store's isRefreshing as a derived LiveData.
     */
    val screenState = context.sessionStore.isRefreshing.map { it }
    val refreshSignal = SingleLiveEvent<Any>()

    /**
     * True when arguments are null; otherwise whatever selectValue finds under that key, read with
     * dot notation.
     */
    val swipeToRefreshEnabled = arguments?.let { selectValue("swipeToRefreshEnabled", it, bDotNotation = true).asBoolean() } ?: true

    val emptyErrorTitle = context.translator.translate(TextKey.EMPTY_ERROR_TITLE)
    val emptyErrorMessage = context.translator.translate(TextKey.EMPTY_ERROR_MESSAGE)
    val emptyImage by lazy {
        LocalImageResource(null, "empty_channel.png")
    }

    val pageController: PluginWebController

    val contentType: Int
    val pageSource: PageViewEventData
    val refreshAction: IconButtonItem

    init {
        val tabType = arguments
            ?.let { selectValue("tabType", it, bDotNotation = true).getAs(String::class.java, false) }
            ?.let { TabType.TabTypeLookup.fromJsonValue(it) }
        // Parsing runs for every non-URL tab type that has arguments; a missing tabType yields
        // null, which differs from URL, so parsing still runs.
        val plugin: Plugin? = if (tabType != TabType.URL && arguments != null) {
            // Try to build the plugin from its url first, otherwise from the raw arguments
            selectValue("url", arguments, bDotNotation = true).getAs(String::class.java, false)
                ?.let { url -> HttpUtils.parseUrl(url) }
                ?.let { url -> Plugin.PluginParser.fromUrl(url, context.appConfig, 0, null) }
                ?: Plugin.PluginParser.fromData(arguments, context.appConfig, 0)
        } else null
        contentType = if (plugin == null) {
            10
        } else {
            9
        }

        val entryPointUrl = if (plugin == null || arguments == null) {
            null
        } else {
            selectValue("entryPointUrl", arguments, bDotNotation = true).getAs(String::class.java, true)?.let {
                HttpUtils.parseUrl(it)
            }
        }

        // Example: a plugin with no entryPointUrl gives code 4 with plugin.url as text; no plugin
        // gives code 5 with the raw url argument, or an empty string.
        pageSource = if (plugin != null) {
            PageViewEventData(
                4,
                (entryPointUrl ?: plugin.url).toString()
            )
        } else {
            PageViewEventData(
                5, arguments?.let { selectValue("url", it, bDotNotation = true).getAs(String::class.java, true) } ?: ""
            )
        }

        val hideTabBar = context.shouldHideTabBar
        val visibility = if (plugin != null) {
            if (hideTabBar) 3 else 1
        } else {
            0
        }

        pageController = PluginWebController(context, arguments, plugin, visibility)

        val sessionStore = context.sessionStore
        // The tab bar is shown unless the context hides it.
        if (hideTabBar) sessionStore.hideTabBar() else sessionStore.showTabBar()

        // Its click lambda routes through globalRefresh.
        refreshAction = IconButtonItem(
            Icon.REFRESH, null, "refresh", { globalRefresh() }, null, false, null, true, 114
        )
    }

    /**
     * The cast throws if urlProvider holds anything other than a WebViewChromeClient, null
     * included.
     */
    override fun onCleared() {
        val urlProvider = pageController.urlProvider.value
        val webClient = urlProvider as WebViewChromeClient
        webClient.deletePendingCameraUri()
    }

    /**
     * Both event overrides return values fixed in init, so they never change later.
     */
    override fun getEventExtra(): PageViewEventData {
        return pageSource
    }

    override fun getEventType(): Int {
        return contentType
    }

    /**
     * refreshSignal fires before the launch; runCatching drops any failure from
     * initiateFullRefresh, and the job is cancelled with viewModelScope when the view model is
     * cleared.
     */
    fun globalRefresh() {
        refreshSignal.value = null
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                context.sessionStore.initiateFullRefresh(false)
            }
        }
    }
}
