/*
 * Shows a text insert as a full-span cell using the cell_text_insert layout, with title and
 * subtitle taken from the insert and localized through the cache. A click is dispatched on the
 * insert's action string. "url" reads the "link" parameter, parses it and hands it to navigation
 * as an external URL. "login" opens the login prompt, and any other action only logs a warning.
 * Both actions are launched in GlobalScope, so the click handler returns at once.
 */
package app.insert2

import android.util.Log
import android.view.View
import app.util.AnalyticsUtils
import app.config.parseUrl
import app.insert.ItemInsert
import app.json.selectValue
import com.renmetix.afklmeventapp.R
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextInsertCellItem(private val insert: TextInsertsSource, context: ContextNode) : ItemInsert(insert, context, null) {

    // Falls back to 99 columns when no "columnSpan" parameter is given
    override fun getSpanCount(): Int = (insert.params()?.let { selectValue("columnSpan", it, true).asInt() } ?: 99) ?: super.getSpanCount()
    override fun isFullSpan(): Boolean = true
    /**
     * The body is localized before trimming, so whitespace in the localized text is removed as
     * well; a null body gives a null subtitle.
     */
    override val subtitle: String? get() = insert.body?.let { cache.localize(it).trim() }
    override val title: String? get() = insert.title()?.let { cache.localize(it) }

    override val viewType: Int = R.layout.cell_text_insert

    override fun onClick(view: View) {
        // Matching is exact. In the "url" case, missing params, a missing link or a null parse
        // result makes the click do nothing.
        when (insert.action) {
            "url" -> insert.params()
                    ?.let { selectValue("link", it, true).asType(String::class.java, true) }
                    ?.parseUrl()
                    ?.let { url ->
                        GlobalScope.launch {
                            // The analytics lookup and navigation run on the main dispatcher,
                            // not a background thread.
                            withContext(Dispatchers.Main) {
                                context.rootContext.services.app.navigation.onContentFragment { navigation, fragmentView ->
                                    navigation.handleSelectOnExternalUrl(url, fragmentView)
                                }
                            }
                        }
                    }
            "login" -> {
                GlobalScope.launch(Dispatchers.Main) {
                    context.sessionStore.promptLogin(null)
                }
            }
            else -> Log.w("Insert", "unknown action specified: '${insert.action}'")
        }
    }

}
