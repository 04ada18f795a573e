/*
 * Resolves an article detail page's style: it picks and compiles an HTML template, maps configured
 * meta-field and toolbar names to objects, and renders the page. The template is built lazily on
 * the first render. Both name lists accept either plain strings or maps with a "type" entry.
 */
package app.article.bridge

import android.util.Log
import context.ArticleContext
import app.navbar.NavigationBarBuilder
import app.theme2.StyleKey
import app.theme2.TextSize
import app.theme2.FontSizeSet
import app.json.selectValue
import ui.chip.ToolbarAction
import java.io.StringWriter

class ArticleDetailPageStyle(internal val context3: ArticleContext, el: Map<String, Any?>? = null) : NavigationBarBuilder(context3, el) {

    override fun getThemeResId(): Int = 44
    override fun getDefaultColumnSpan(): Int = 35
    private val engine by lazy { context3.rootContext.services.app.workManager }
    /**
     * Built once, on the first renderHtmlTemplate call; whichever source wins gives raw text,
     * which the work manager's getTemplate compiles.
     */
    private val template by lazy {
        val engine2 = context3.rootContext.services.app.messaging
        // Style template first (remote copy, then bundled), then the context's default template, then a built-in fallback.
        val template = getString(StyleKey.TEMPLATE)?.let { n ->
            (remoteConfig.templates.value as Map<String, String>?)?.get(n)?.let { engine2.loadTemplate(it, false) ?: engine2.loadTemplate(it, true) ?: engine2.loadTemplate(n, true) }
            ?: engine2.loadTemplate(n, true)
        }
        (template ?: (remoteConfig.templates.value as Map<String, String>?)?.get(context3.styleName)?.let { engine2.loadTemplate(it, false) ?: engine2.loadTemplate(it, true) } ?: engine2.loadTemplate(context3.styleName, true) ?: run {
            // Reached only when every lookup returns null; the built-in markup still has title,
            // body and expendables slots.
            Log.e("Detail", "Using fallback string... problem?")
            "<html dir=\"auto\">\n<head>{{ head }}</head>\n<body>\n<article>\n<h1>{{ title }}</h2>\n{{ body }}\n{{ expendables }}\n</article>\n</body>\n</html>"
        }).let(engine::getTemplate)
    }

    /**
     * Recomputed on each read. Names that match no FieldKind are dropped, and a missing setting
     * yields an empty list; date and relativeDate differ only in the first DateMetaField argument,
     * 1 versus 0.
     */
    val metaFields: List<MetaField>
        get() = try {
            // If reading the setting as a plain string list throws, the catch reads it as a list
            // of maps and takes each map's "type" string instead.
            getStringList(StyleKey.META_FIELDS)?.mapNotNull { inString ->
                FieldKind.entries.find { fieldKind -> fieldKind.name == inString }?.let {
                    when (it) {
                        FieldKind.calendar -> CalendarMetaField(context as ArticleContext)
                        FieldKind.location -> LocationMetaField(context as ArticleContext)
                        FieldKind.date -> DateMetaField(1, context as ArticleContext)
                        FieldKind.relativeDate -> DateMetaField(0, context as ArticleContext)
                    }
                }
            }
        } catch (t: Throwable) {
            (resolveProperty(StyleKey.META_FIELDS).cast(List::class.java, true) as List<Map<String, Any?>>?)?.mapNotNull { el2 ->
                selectValue("type", el2, true).cast(String::class.java, true)?.let { fieldName ->
                    FieldKind.entries.find { fieldKind -> fieldKind.name == fieldName }?.let {
                        when (it) {
                            FieldKind.calendar -> CalendarMetaField(context as ArticleContext)
                            FieldKind.location -> LocationMetaField(context as ArticleContext)
                            FieldKind.date -> DateMetaField(1, context as ArticleContext)
                            FieldKind.relativeDate -> DateMetaField(0, context as ArticleContext)
                        }
                    }
                }
            }
        }
            ?: listOf()

    /**
     * Uses the same two-format parsing as metaFields but matches on ToolbarAction.key; unlike
     * metaFields, it returns null rather than an empty list when the setting is absent.
     */
    fun getCodesFor(key: StyleKey): ArrayList<ToolbarAction>? = try {
        getStringList(key)?.mapNotNullTo(ArrayList()) { ToolbarAction.entries.firstOrNull { code -> code.key == it } }
    } catch (t: Throwable) {
        (resolveProperty(key).cast(List::class.java, true) as List<Map<String, Any?>>?)?.mapNotNullTo(ArrayList()) { el2 ->
            selectValue("type", el2, true).cast(String::class.java, true)?.let { fieldName ->
                ToolbarAction.entries.find { fieldKind -> fieldKind.key == fieldName }
            }
        }
    }

    suspend fun renderHtmlTemplate(): String {
        context3.apply {
            // Template data is built from the context for this style; the output collects in
            // memory and comes back as one string.
            val data = buildTemplateData(this@ArticleDetailPageStyle)
            val n = StringWriter()
            // The first access here triggers the lazy template load.
            template.write(n, data)
            return n.toString()
        }
    }

    /** A font key's value for the page's CSS variables: its font family, quoted. */
    fun cssValue(key: StyleKey): String = "\"${getFontFamily(key)}\""

    /** The text size chosen for this style (small, normal or large). */
    fun textStyles(): TextSize = fontSizeLookup.value as TextSize
}

/** A line height given for the normal text size, scaled as the body font is for this size (19 at 14px). */
fun TextSize.lineHeight(base: Int): Int =
    Math.round(base * (FontSizeSet.defaultFonts[StyleKey.BODY_FONT]?.sizes?.get(this) ?: 14f) / 14f)
