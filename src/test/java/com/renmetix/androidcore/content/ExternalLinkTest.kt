package com.renmetix.androidcore.content

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C8: the News index's text insert links to an outside address (action "url", params.link); a tap on it
 * opens that address in the browser the config prefers, with no defaultBrowserType the app's own browser
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExternalLinkTest {
    private fun grid(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { grid(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aTapOnTheTextInsertOpensItsLinkInTheBrowserScreen() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            val grid = grid(app.currentScreen()!!.requireView())!!
            val browser = app.idleUntil(20) {
                app.currentScreen() as? PluginFragment ?: run {
                    grid.scrollToPosition(grid.adapter!!.itemCount - 1)
                    app.tapText("Getting there")
                    null
                }
            }!!
            val params = browser.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!
            assertTrue(params, params.contains("\"url\":\"https://maps.example.com/route\""))
        }
    }
}
