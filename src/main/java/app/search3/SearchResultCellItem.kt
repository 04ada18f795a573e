/*
 * A grid cell for one search result: it shows the title and summary, each cut to 500 characters
 * and then trimmed, styles itself through SearchResultStyleState, and opens the result's url on
 * click. Grid diffing treats two cells as the same item when their SearchResult2 values are equal,
 * and as the same content when their urls match.
 */
package app.search3

import android.net.Uri
import android.view.View
import com.renmetix.afklmeventapp.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.grid2.CellItem
import app.theme2.StyleResolver
import context.ContextNode
import context.SearchContext
import app.article.SearchResult2

class SearchResultCellItem(
    private val host: SearchContext,
    @JvmField val searchResult: SearchResult2
) : CellItem(host) {

    override val context: ContextNode get() = host

    override val viewType = R.layout.cell_search_result_item

    override fun createStyleState(): StyleResolver {
        return SearchResultStyleState(host)
    }

    override fun onClick(view: View) {
        // Launched on GlobalScope, so the open is not tied to any view lifecycle and is not
        // cancelled when the cell goes away.
        GlobalScope.launch {
            // A malformed url is opened as a null uri
            host.navigator.openUriDefault(
                try {
                    Uri.parse(searchResult.url)
                } catch (e: Throwable) {
                    null
                },
                view = view
            )
        }
    }

    override fun isSameItem(other: CellItem): Boolean {
        return other is SearchResultCellItem && other.searchResult == searchResult
    }

    override fun isSameContent(other: CellItem): Boolean {
        return other is SearchResultCellItem && other.searchResult.url == searchResult.url
    }

    val url get() = searchResult.url

    override val title: String? get() = searchResult.title?.take(500)?.trim()
    override val subtitle: String? get() = searchResult.summary?.take(500)?.trim()

}
