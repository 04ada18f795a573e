package app.core

import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.renmetix.afklmeventapp.R
import content.navigation.ContentNavigation
import context.ContextNode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ContentNavigator(private val activityHolder: CoreLiveData) {
    /**
     * Resumes with null when the content container has no navigation tag. Resuming twice throws,
     * so this relies on one callback per call.
     */
    suspend fun awaitCurrentContent(): ContextNode? = suspendCoroutine { continuation ->
        activityHolder.dispatch { activity ->
            val contentContainer = activity.findViewById<ViewGroup>(R.id.content_container)!!
            val navigation = contentContainer.getTag(R.id.content_container_navigation) as ContentNavigation?
            continuation.resume(navigation?.rootContext)
        }
    }

    suspend fun onContentFragment(action: suspend (navigation: ContentNavigation, view: View) -> Unit) {
        // Lookup failures are logged and become null, so the action is skipped instead of throwing
        // to the caller.
        val result = suspendCoroutine<Pair<ContentNavigation, View>?> { continuation ->
            activityHolder.dispatch { activity ->
                try {
                    val contentContainer = activity.findViewById<ViewGroup>(R.id.content_container)!!
                    val navigation = contentContainer.getTag(R.id.content_container_navigation) as ContentNavigation?
                    if (navigation != null) {
                        val view = activity.findViewById<View>(R.id.content_nav_host_fragment)!!
                        continuation.resume(Pair(navigation, view))
                    } else {
                        // The new exception is created only to log a stack trace and is never
                        // thrown.
                        Log.w("Navigation", "Could not navigate in content area", IllegalStateException())
                        continuation.resume(null)
                    }
                } catch (e: Throwable) {
                    Log.e("Navigation", "Could not navigate in content area", e)
                    continuation.resume(null)
                }
            }
        }
        // The action runs after the continuation resumes, outside the observer callback, so it may
        // suspend.
        if (result != null) {
            action(result.first, result.second)
        }
    }

    /**
     * Opens a link in the default browser type from the current content screen; a null uri (a
     * link that did not parse) opens nothing.
     */
    suspend fun openUriDefault(uri: Uri?, view: View?) {
        if (uri == null) return
        onContentFragment { navigation, _ -> navigation.openUri(uri, 0, view) }
    }

    /**
     * Posted through the activity holder; returns without waiting for the navigation to happen.
     */
    fun navigate(destination: Int) {
        activityHolder.dispatch { activity ->
            activity.findNavController(R.id.nav_host_fragment).navigate(destination)
        }
    }

    /** One-off content events; the model emits them after a login, the activity observes them. */
    val events = ContentNavigatorEvents()
}

/** A content event: resetContent asks the activity to rebuild the content tabs (after a login). */
class ContentNavigatorEvent(val resetContent: Boolean)

class ContentNavigatorEvents : androidx.lifecycle.MutableLiveData<ContentNavigatorEvent>() {
    /** Posted, as the model emits from its coroutines. */
    fun show(event: ContentNavigatorEvent) = postValue(event)
}
