/*
 * Defines the base for one cell in a styled grid, carrying its context node, an optional parameter
 * map and an optional click handler. Styling is resolved once, lazily, from the "style" entry of
 * the params. The has* checks combine that style's show flags with whether the matching text is
 * present. Clicks go to the supplied handler, or otherwise to content navigation on the main
 * thread.
 */
package app.grid2

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.json.selectValue
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import content.navigation.ContentNavigation
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class CellItem(
    open val context: ContextNode,
    val params: Map<String, Any?>? = null,
    val onClickHandler: ((View, ContextNode) -> Unit)? = null
) {
    // The form the Java cells call: the trailing int is the Kotlin default-argument mask, and the
    // click handler is always left at its default there.
    constructor(context: ContextNode, params: Map<String, Any?>?, defaults: Int) : this(context, params, null)

    var flagged = false
    /**
     * Built on first access and then cached for the item's life, so the params read through
     * getStyleMap at that moment decide the style. Subclasses change it by overriding
     * createStyleState.
     */
    val styleState: StyleResolver by lazy {
        createStyleState()
    }
    open fun createStyleState(): StyleResolver = StyleResolver(context, getStyleMap(), null)
    abstract val viewType: Int
    /**
     * Returns true if two items represent the same logical entity.
     */
    abstract fun isSameItem(other: CellItem): Boolean

    /**
     * Returns true if two items have the same content.
     */
    abstract fun isSameContent(other: CellItem): Boolean

    /**
     * A supplied handler runs synchronously with this cell's context. Without one, navigation is
     * launched in GlobalScope on the main dispatcher, so it runs after this call returns and is
     * not cancelled with any screen.
     */
    open fun onClick(view: View) {
        if (onClickHandler != null) {
            onClickHandler.invoke(view, context)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                ContentNavigation(context.rootContext).handleSelect(
                    context = context,
                    view = view,
                    true
                )
            }
        }
    }
    open fun isFullSpan(): Boolean {
        return styleState.isPreferFullSpan()
    }

    open fun getSpanCount(): Int {
        return styleState.preferredColumnSpan
    }

    /**
     * The list passes its minimum column width here; this default ignores it and returns the
     * style's preferred column span.
     */
    open fun getSpanCountFor(listWidth: Float?): Int {
        return getSpanCount()
    }
    open val title: String? = null
    open val subtitle: String? = null
    open val caption: String? = null
    open val footer:String? = null
    open val badge: String? = null
    val palette
        get() = context.appConfig
    val cache
        get() = context.translator


    /**
     * Yields null when there are no params; otherwise the "style" entry is selected and returned
     * as a map.
     */
    fun getStyleMap(): Map<String, Any>? {
        return params?.let { selectValue("style", it, true).getAs(Map::class.java, true) as Map<String, Any>? }
    }
    /**
     * Each check needs both a style flag and non-empty text. Subtitle is gated by the body flag,
     * caption by the date flag and footer by the meta flag.
     */
    fun hasTitle(): Boolean {
        return styleState.shouldShowTitle() && !title.isNullOrEmpty()
    }

    fun hasSubtitle(): Boolean {
        return styleState.shouldShowBody() && !subtitle.isNullOrEmpty()
    }

    fun hasCaption(): Boolean {
        return styleState.shouldShowDate() && !caption.isNullOrEmpty()
    }
    fun hasFooter(): Boolean {
        return styleState.shouldShowMeta() && !footer.isNullOrEmpty()
    }
    /**
     * The translator's text wins; only a null lookup falls back to the bundled string resource.
     */
    val genericOpenDetailDescription: String
        get() = context.translator.lookup("contentDescriptions.genericOpenDetail")
            ?: context.rootContext.services.app.context.getString(R.string.generic_open_detail)
    val userAvatarDescription: String
        get() = context.translator.lookup("contentDescriptions.userAvatar")
            ?: context.rootContext.services.app.context.getString(R.string.user_avatar)

    val editMenuDescription: String
        get() = context.translator.lookup("contentDescriptions.editMenu")
            ?: context.rootContext.services.app.context.getString(R.string.edit_menu)

    val loading = MutableLiveData(false)
}
