package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block once the fragment's view is started (suspends until then; cancelled with the view). */
suspend fun <T> whenViewReady(fragment: Fragment, block: suspend CoroutineScope.() -> T): T =
    fragment.viewLifecycleOwner.whenStarted(block)

/** Launches block in the fragment's scope once the fragment is started. */
fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchWhenStarted(block)
