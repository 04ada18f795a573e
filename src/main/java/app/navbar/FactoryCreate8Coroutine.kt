/*
 * Builds a data source from the context and has it open the notification center for the view.
 */
package app.navbar

import android.view.View
import context.ContextNode
import kotlinx.coroutines.coroutineScope

suspend fun factoryCreate8(
    context: ContextNode,
    view: View
) {
    coroutineScope {
        val ds = context.createDataSource()
        ds.openNotificationCenter(view, context)
    }
}
