package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.setCasedText
import app.ui.setVisible
import com.renmetix.afklmeventapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start screen's and the navigation shell's layouts inflate in the processed data-binding form
 * their binding classes read: the root tagged layout/<name>_0 and each bound view tagged binding_N
 * with the view class the binding casts slot N to; the adapters the bindings call reach the views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class ShellLayoutsTest {

    private fun ViewGroup.slot(n: Int): View = findViewWithTag("binding_$n")

    @Test
    fun activityCoreGivesProgressBarBindingItsSlotAndHostsTheNavHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As CoreActivity does, through its content view.
        activity.setContentView(R.layout.activity_core)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as FrameLayout
        assertEquals("layout/activity_core_0", root.tag)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)

        // ProgressBarBinding hands CoreApplicationModel.loading to this adapter.
        val progress = root.slot(1) as ProgressBar
        setVisible(progress, false)
        assertEquals(View.GONE, progress.visibility)
        setVisible(progress, true)
        assertEquals(View.VISIBLE, progress.visibility)
    }

    @Test
    fun contentEmptyViewHasTheSlotsOfSwipeRefreshBinding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.content_empty_view, null) as SwipeRefreshLayout
        assertEquals("layout/content_empty_view_0", root.tag)
        assertTrue(root.slot(1) is ImageView)
        assertNotNull(root.findViewById<View>(R.id.innerLayout))

        // The title and subtitle slots take the view model's texts as the binding passes them.
        val title = root.slot(2) as TextView
        setCasedText(title, "No connection", true, false)
        assertEquals("NO CONNECTION", title.text.toString())
        val subtitle = root.slot(3) as TextView
        setCasedText(subtitle, "Pull To Refresh", false, true)
        assertEquals("pull to refresh", subtitle.text.toString())
    }
}
