/*
 * Builds a data source from the context and opens a screen with it.
 */
package app.navbar

import android.view.View
import context.ContextNode
import kotlinx.coroutines.coroutineScope

suspend fun factoryCreate10(
    context: ContextNode,
    view: View
) {
    coroutineScope {
        val ds = context.createDataSource()
        ds.openScreen(view, context)
    }
}
