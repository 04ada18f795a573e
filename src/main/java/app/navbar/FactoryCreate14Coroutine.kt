/*
 * Creates a data source on the caller's dispatcher, then runs the article selector with the query,
 * context, data source and view on the IO dispatcher.
 */
package app.navbar

import android.view.View
import content.navigation.ArticleSelectorCoroutine
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun factoryCreate14(
    context: ContextNode,
    view: View,
    query: String
) {
    coroutineScope {
        val ds = context.createDataSource()
        withContext(Dispatchers.IO) { ArticleSelectorCoroutine(query, context, ds, view) }
    }
}
