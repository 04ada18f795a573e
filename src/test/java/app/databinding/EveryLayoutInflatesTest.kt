package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.renmetix.afklmeventapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout in data-binding form inflates through DataBindingUtil into its binding class
 * (the mapper's class reads the processed layout's tagged views, each of the view class it casts it to).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EveryLayoutInflatesTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The layouts in processed data-binding form: their root is tagged layout/<name>_0.
        // The layouts in processed data-binding form (root tagged layout/<name>_0); those hosting a navigation
        // graph start its screens, which the screen tests reach through the app.
        val texts = java.io.File("src/main/res/layout").listFiles()!!.associate { it.name.removeSuffix(".xml") to it.readText() }
        val mapped = R.layout::class.java.fields.filter { field ->
            texts[field.name]?.let { it.contains("android:tag=\"layout/") && !it.contains("navGraph") } == true
        }
        assertTrue(mapped.size > 170)
        val failures = mapped.mapNotNull { field ->
            val id = field.getInt(null)
            try {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, FrameLayout(activity), false)
                if (binding == null) "${field.name}: no binding" else null
            } catch (e: Throwable) {
                "${field.name}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
