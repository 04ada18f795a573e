/*
 * Starts the held intent from the activity passed to onActivityReady.
 */
package app.ui

import android.content.Intent
import com.renmetix.androidcore.CoreActivity

class StartActivityAction(private val intent: Intent) : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) = activity.startActivity(intent)
}
