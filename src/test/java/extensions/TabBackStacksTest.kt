package extensions

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bottom tabs over the content graphs content_navigation_0..2, each with its own back stack, as
 * ContentFragment sets them up. Screens open as plain fragments: the back stacks are the subject here, and the
 * graphs' start screen DestinationStartFragment needs the ContentFragment around it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class TabBackStacksTest {
    class PlainFragments : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment()
    }

    private lateinit var activity: FragmentActivity
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var selected: LiveData<NavController>

    private fun showTabs() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = PlainFragments()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.setup()
        bottomNavigation = BottomNavigationView(activity)
        listOf(R.id.content_navigation_0, R.id.content_navigation_1, R.id.content_navigation_2).forEachIndexed { index, id ->
            bottomNavigation.menu.add(0, id, index, "Tab $index")
        }
        val container = FrameLayout(activity).apply { id = R.id.content_nav_host_fragment }
        activity.setContentView(LinearLayout(activity).apply {
            addView(container)
            addView(bottomNavigation)
        })
        selected = bottomNavigation.setupWithNavController(
            listOf(R.navigation.content_navigation_0, R.navigation.content_navigation_1, R.navigation.content_navigation_2),
            activity.supportFragmentManager,
            Intent()
        )
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun select(itemId: Int) {
        bottomNavigation.selectedItemId = itemId
        idle()
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        showTabs()
        assertEquals(R.id.content_navigation_0, selected.value!!.graph.id)
        assertEquals(R.id.destinationStartFragment, selected.value!!.currentDestination!!.id)

        // Open a screen in the first tab, look at the second, come back
        selected.value!!.navigate(R.id.to_indexFragment)
        idle()
        select(R.id.content_navigation_1)
        assertEquals(R.id.content_navigation_1, selected.value!!.graph.id)
        assertEquals(R.id.destinationStartFragment, selected.value!!.currentDestination!!.id)
        select(R.id.content_navigation_0)
        assertEquals(R.id.content_navigation_0, selected.value!!.graph.id)
        assertEquals(R.id.indexFragment, selected.value!!.currentDestination!!.id)
    }

    @Test
    fun backFromAnotherTabReturnsToTheFirst() {
        showTabs()
        select(R.id.content_navigation_2)
        select(R.id.content_navigation_1)
        // Tabs other than the first are one back stack entry over the first tab, however many were visited
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        activity.supportFragmentManager.popBackStack()
        idle()
        assertEquals(R.id.content_navigation_0, bottomNavigation.selectedItemId)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
