/*
 * Suspending callable that opens the given plugin, anchored to a view, through the host's data
 * source.
 */
package app.navbar

import android.view.View
import app.plugin.Plugin
import context.ContextNode
import kotlinx.coroutines.coroutineScope

class BarButtonClickLambda(
    private val host: ContextNode,
    private val button: Plugin,
    private val anchorView: View
) {
    suspend operator fun invoke() {
        // coroutineScope suspends until this block and any children it starts complete.
        coroutineScope {
            host.createDataSource().openPlugin(button, anchorView)
        }
    }
}
