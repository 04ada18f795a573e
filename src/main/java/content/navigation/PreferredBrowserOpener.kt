/*
 * Opens a URI in one of several ways, chosen by a browser type number. open first turns a type of
 * 0 into the locale settings' defaultBrowserType, matched against candidate types.
 * BrowserType.kindOf then picks the branch: an in-app plugin fragment, a session-bound open action
 * with a custom-tab and alert fallback, or an external VIEW intent. After that, it records a
 * browser_action analytics event when no entry point URL was passed.
 */
package content.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.bookmarks.ConfigUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.a1_2
import app.json.selectValue
import app.ui.ActivityReadyCallback
import app.alerts.AlertParams
import analytics.AnalyticsEventData
import context.PluginContext
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util3.CommonUtils
import util.FragmentUtils
import app.map.MapBuilder
import app.alerts.AlertDialogs
import table.AnalyticsEvents
import browser.BrowserType
import com.renmetix.afklmeventapp.R

class PreferredBrowserOpener(
    private val browserType: Int,
    private val navigation: ContentNavigation,
    private val uri: Uri?,
    private val entryPointUrl: String?,
    private val view: View?,
) {
    suspend fun open() {
        var type = this.browserType
        // 0 means no type was given: use the configured default, else type 2
        if (type == 0) {
            var defaultBrowser: String? = null
            val defaults =
                navigation.rootContext.getAppConfig().getLocaleSettings().getSettings()
            if (defaults != null) {
                defaultBrowser =
                    selectValue("defaultBrowserType", defaults, true).asType(
                        String::class.java,
                        true,
                    )
            }
            // Type 2 is the fallback when no default is configured or no candidate's config value
            // equals the string. The first matching candidate wins.
            type = 2
            if (defaultBrowser != null) {
                for (integer in BrowserType.candidates(3)) {
                    if (ConfigUtils.browserTypeValue(integer) == defaultBrowser) {
                        type = integer
                        break
                    }
                }
            }
        }
        // The type is resolved before this check. A null uri then ends the call, so nothing opens
        // and no analytics event is recorded.
        val uri = this.uri ?: return
        // A kind other than 0, 1 or 2 opens nothing, but the analytics step at the end still runs.
        val kindOf = BrowserType.kindOf(type)
        if (kindOf == 0) {
            val pluginContext = PluginContext(navigation.rootContext)
            pluginContext.shouldHideTabBar = true
            // The plugin fragment gets both the URL and the entry point URL as navigation
            // variables. entryPointUrl may be null here.
            val variables = mapOf("url" to uri.toString(), "entryPointUrl" to this.entryPointUrl)
            val bundle = Bundle()
            bundle.putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(pluginContext.toParcelable(), a1_2.c0(variables)),
            )
            // With a null view the bundle is built but no navigation happens.
            if (this.view != null) kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                FragmentUtils.navigateTo(
                    navController = CommonUtils.findNavController(this@PreferredBrowserOpener.view),
                    R.id.to_pluginFragment,
                    bundle,
                )
            }
        } else if (kindOf == 1) {
            // If binding the session and dispatching OpenUriAction throws, the code falls back to
            // launching a custom tab. If that also throws, it shows an error alert instead.
            try {
                navigation
                    .rootContext
                    .sessionStore
                    .authManager.sessionStorage.config
                    .settings
                    .bind { _, session ->
                    navigation.dispatcher
                        .dispatch(OpenUriAction(session, uri))
                }
            } catch (error: Throwable) {
                try {
                    a1_2.i(
                        navigation
                            .dispatcher
                            .actions,
                        ActivityReadyCallback { dispatchTarget ->
                            CustomTabsIntent.Builder()
                                .apply { MapBuilder.configure(this, dispatchTarget) }
                                .build()
                                .launchUrl(dispatchTarget, uri)
                        })
                } catch (error2: Throwable) {
                    val dialogHandler = this.navigation.dialogHandler
                    this.navigation.context
                    AlertDialogs.showAlert(
                        dialogHandler,
                        AlertParams(
                            "Error",
                            "No compatible browser set as default, or error connecting to browser",
                            "OK", null, 24,
                        ), null, 6,
                    )
                }
            }
        } else if (kindOf == 2) {
            a1_2.i(
                navigation
                    .dispatcher
                    .actions,
                ActivityReadyCallback { dispatchTarget ->
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // The activity starts only when some installed app resolves the VIEW intent.
                    // Otherwise the link does nothing, with no error shown.
                    if (intent.resolveActivity(dispatchTarget.getApplicationContext().getPackageManager()) != null) {
                        dispatchTarget.startActivity(intent)
                    }
                })
        }
        // The browser_action event is recorded only when entryPointUrl is null. It carries the uri
        // as its message and is added with sync set to false.
        if (this.entryPointUrl == null) {
            this.navigation
                .rootContext
                .analytics
                .add(
                    change =
                    AnalyticsEvents.create(
                        body = "\n      \"type\": \"browser_action\",\n      \"msg\": \"${uri}\"\n    ".trimIndent(),
                        table = "event",
                    ),
                    sync = false,
                )
        }
    }
}
