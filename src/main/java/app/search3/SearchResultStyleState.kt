package app.search3

import app.theme2.StyleResolver
import context.ContextNode

/**
 * The style of a search result cell: the context's "searchResultCell" style config (view type 31)
 * under the cell's own values.
 */
class SearchResultStyleState(context: ContextNode) : StyleResolver(context, null, null) {
    override fun getBaseStyleId(): Int = 31
}
