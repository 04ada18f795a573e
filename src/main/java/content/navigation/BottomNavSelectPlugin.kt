/*
 * Finds the bottom-navigation tab whose plugin has the same url as the given plugin and writes
 * that tab's index into the shared IntRef, once the activity is ready. The caller suspends on the
 * continuation and reads the index after resume.
 */
package content.navigation

import app.util.AnalyticsUtils
import app.config.parseUrl
import app.json.selectValue
import app.plugin.Plugin
import app.ui.ActivityReadyCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import tabs.TabType

internal class BottomNavSelectPlugin(
    val continuation: Continuation<Unit>,
    val plugin: Plugin,
    val selectedIndex: Ref.IntRef,
    val contentNavigation: ContentNavigation,
) : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
        val bottomNavigationView =
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        AnalyticsUtils.getTabs(bottomNavigationView).forEachIndexed { index, tab ->
            when (tab.type) {
                // Only plugin tabs are compared; tabs of any other type and plugin tabs without
                // params are skipped.
                TabType.PLUGIN -> {
                    tab.params?.let {
                        // The plugin is first parsed from a "url" string in the params. If the
                        // value is missing, is not a string or does not parse, it is built from
                        // the params data instead.
                        selectValue("url", it, true).castTo(
                            String::class.java,
                            false
                        )?.parseUrl()?.let { url ->
                            Plugin.PluginParser.fromUrl(url, contentNavigation.config, 0, null)
                        }
                            ?: Plugin.PluginParser.fromData(it, contentNavigation.config, 0)
                    }?.also {pluginTab ->
                        if(pluginTab.url!=plugin.url) return@also

                        // A later match overwrites an earlier one. With no match the index keeps
                        // its earlier value.
                        selectedIndex.element = index
                    }
                }
                else -> null
            }

        }

        continuation.resume(Unit)
    }

}
