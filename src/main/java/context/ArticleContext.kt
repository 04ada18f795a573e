/*
 * Wraps one ArticleDetail as a node in the context tree and derives from it what screens need:
 * observable article, author and like/comment state, toolbar actions, share and universal links,
 * feed cells, and the value map for the article detail HTML template. Article, author and source
 * are read through articleDetail on every access, while database observers, counters and
 * configurations are built lazily on first use and then kept. buildTemplateData pulls together
 * renderedContentHtml, renderedExpendables, theme CSS variables and style-dependent blocks. The
 * companion's create picks the concrete subclass from the parent channel and the source type.
 * toggleLike updates its LiveData at once and writes the change on an IO coroutine afterwards.
 */
package context

import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.a1_2
import app.bricks.BricksCell
import app.articles2.CarouselArticleItem as ImageCarouselItem
import app.feed.cell.ArticleCell
import cells.CellLayouts
import app.feed.cell.ArticleRowItem as DetailArticleCell
import app.feed.cell.FlexArticleCell as HeroArticleCell
import app.feed.cell.ArticleListRowCell as ListArticleCell
import app.articles2.CarouselArticleItem as OverlayArticleCell
import app.feed.cell.ArticleThumbCell as TileArticleCell
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import app.articlecomments.CommentsRepository
import app.feed.cell.CompactArticleCell
import app.json.findValue
import app.config.DateUtils2 as Hashing
import app.content.ArticleBundle
import app.content.ArticleWithAuthors
import app.cells.NikosBoxModel as DetailStyle
import app.ui.SingleLiveEvent
import app.bookmarks.BookmarksConfiguration
import app.bookmarks.ChatConfig as CommentsConfiguration
import app.bookmarks.UploadConfig as EditConfiguration
import app.bookmarks.ModeConfig as LikesConfiguration
import app.bookmarks.ArticleMetadataConfig as ShareConfiguration
import app.markup.HtmlElement
import app.markup.HtmlTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import links.LinkHosts
import app.article.blocks.MediaType
import app.article.Article2 as Article
import app.article.ContactProfile as AuthorProfile
import app.article.Source
import net.time4j.ClockUnit
import net.time4j.PrettyTime
import net.time4j.format.TextWidth
import app.profiles.ProfileField
import app.feed.PostType as SourceType
import app.article.bridge.ArticleDetailPageStyle as Style
import app.article.bridge.lineHeight
import app.list.BaseContentList as FeedStyle
import app.list.BookmarksList as GridStyle
import app.list.CompactRowPage as ListStyle
import app.grid2.LayoutType
import app.strings.TextKey
import app.theme2.Icon
import app.theme2.StyleKey
import app.theme2.StyleResolver
import app.theme2.ThemeConfig
import ui.chip.ToolbarItem
import ui.chip.ToolbarAction as ToolbarItemType
import app.util.AppUtils
import java.util.Locale
import kotlin.math.ceil

/**
 * articleDetail can be reassigned; getters such as article and source follow the new value, but
 * lazy members keep what they captured on first access.
 */
open class ArticleContext(
    @JvmField var articleDetail: ArticleDetail,
    parent: ContextNode
) : ContextNode(parent) {

    val styleContext: ArticleStyleContext by lazy { ArticleStyleContext(this) }

    /**
     * The row is keyed by the article id, channel id and channel category read on first access, so
     * a later change to articleDetail does not re-key it.
     */
    private val articleSource by lazy {
        database.articleDao().observeArticle(article.id, article.channelId, article.channelCategory)
    }

    /**
     * Null when the detail carries no author profile; otherwise the contact whose lookup key
     * equals the author's uid is observed and passed through a1_2.r.
     */
    private val authorSource by lazy {
        author?.let { a1_2.r(database.contactDao().observeContactByLookupKey(it.uid)) }
    }

    /**
     * Stays null whenever authorSource is null; otherwise each contact emission is mapped by
     * AuthorProfileMapper with this context.
     */
    val authorProfile by lazy {
        authorSource?.let { it.map(AuthorProfileMapper(this)) }
    }

    /**
     * Maps each emission of the observed article row through ArticleStateMapper; the androidx map
     * transformation only subscribes to the source while it has active observers.
     */
    val articleState by lazy {
        articleSource.map(ArticleStateMapper(this))
    }

    /**
     * Seeded once from the article's like count, with 0 for null; toggleLike changes it in memory
     * and never re-reads the article.
     */
    val likesCountLive: MutableLiveData<Int> by lazy { MutableLiveData(article.numberOfLikes ?: 0) }

    val likedLive: MutableLiveData<Boolean> by lazy { MutableLiveData(article.liked) }

    /**
     * Seeded once from the article's comment count, 0 when that count is null.
     */
    val commentsCount: MutableLiveData<Int> by lazy { MutableLiveData(article.numberOfComments ?: 0) }

    /**
     * Reading commentsCount here forces the lazy value during construction, so both names always
     * refer to the same LiveData instance.
     */
    @JvmField
    val commentsCountData: MutableLiveData<Int> = commentsCount

    val reactions: CommentsRepository by lazy { CommentsRepository(this) }

    /**
     * Fallback for type when the config has no "config.type" entry or it matches no ContextType2
     * key.
     */
    val defaultType: ContextType2 = ContextType2.ARTICLE_DETAIL

    open val styleName: String = "default"

    /**
     * Computed once at construction, so a later articleDetail change does not update it; a null
     * title becomes an empty string.
     */
    open val headline: String = titleText.orEmpty()

    val bookmarksConfiguration: BookmarksConfiguration by lazy { BookmarksConfiguration(appConfig, this) }

    /**
     * Another name for bookmarksConfiguration, returning the same lazily built instance.
     */
    val cellActions: BookmarksConfiguration get() = bookmarksConfiguration

    val likesConfiguration by lazy { LikesConfiguration(appConfig, this) }

    val commentsConfiguration by lazy { CommentsConfiguration(appConfig, this) }

    private val editConfiguration by lazy { EditConfiguration(this) }

    val shareConfiguration by lazy { ShareConfiguration(appConfig, this) }

    /**
     * Created without an initial value, so it reads null until a caller sets it.
     */
    val loading = ObservableField<Boolean>()

    val events = SingleLiveEvent<Any>()

    val article: Article
        get() = articleDetail.article

    val author: AuthorProfile?
        get() = articleDetail.authorsProfile

    val source: Source
        get() = articleDetail.source

    /**
     * Recomputed on each read: the "articleCellType" config value is cast to String and compared
     * with each CellLayouts key; a missing entry, a non-string value or an unknown key all give
     * HERO_CELL.
     */
    open val cellType: CellLayouts
        get() {
            val type = appConfig.findConfig(this, "articleCellType", null)

            return type?.castTo(String::class.java, true)?.let {
                CellLayouts.values().firstOrNull { cellName ->
                    cellName.key == it
                }
            } ?: CellLayouts.HERO_CELL
        }

    /**
     * Walks the context chain and takes the first ChannelContext found. For a "filtered_channel"
     * its parent is returned instead; a null parent gives null, and a parent of another type
     * raises ClassCastException at the cast.
     */
    fun findChannelContext(): ChannelContext? {
        val iterator = ContextIterator(this, false)
        val channelContext = iterator.asSequence().firstOrNull {
            it is ChannelContext
        } as ChannelContext?
        if (channelContext == null || channelContext.channel.category != "filtered_channel") {
            return channelContext
        }
        // A filtered channel stands for its parent channel
        return channelContext.parent as ChannelContext?
    }

    /**
     * Recomputed on each read from the "config.type" value, matched against ContextType2 keys,
     * with defaultType when nothing matches.
     */
    val type: ContextType2
        get() = appConfig.findConfigForContext(this, "config.type")
            ?.castTo(String::class.java, true)
            ?.let { type ->
                ContextType2.values().firstOrNull {
                    it.key == type
                }
            } ?: defaultType

    open val titleText: String?
        get() = article.title

    /** The title callers show for this article (related-articles block, calendar insert), as ChannelContext gives its own. */
    override fun getSubtitle(): String? = titleText

    fun universalLink(): String? {
        val builder = LinkHosts.HOSTS.firstOrNull()?.let { Uri.parse("https://$it/").buildUpon() } ?: return null
        val includeMagazineId = appConfig.getLocaleSettings().settings?.let {
            findValue("includeMagazineIdInUniversalLink", it, true) as Boolean?
        } ?: true
        if (includeMagazineId) {
            builder.appendPath(rootContext.services.app.networkClient.configuration.magazine)
        }
        val includeChannelId = appConfig.getLocaleSettings().settings?.let {
            findValue("includeChannelIdInArticleUniversalLink", it, true) as Boolean?
        } ?: false
        if (includeChannelId) {
            builder.appendPath("c").appendPath(article.channelId.toString())
        }
        val includeSourceId = appConfig.getLocaleSettings().settings?.let {
            findValue("includeSourceIdInArticleUniversalLink", it, true) as Boolean?
        } ?: false
        if (includeSourceId) {
            builder.appendPath("s").appendPath(source.id.toString())
        }
        builder.appendPath("a").appendPath(article.id.toString())
        return builder.toString()
    }

    /**
     * Checks only the direct parent, unlike findChannelContext, and does nothing when that parent
     * is not a ChannelContext.
     */
    fun openSource(view: View) {
        val channelContext = parent as? ChannelContext
        if (channelContext != null) {
            createDataSource().openSources(channelContext, listOf(source), view)
        }
    }

    /**
     * Returns the first non-null of meta "shareurl", meta "link" and article.link; meta values
     * that are not strings are skipped by the safe casts.
     */
    fun shareLink(): String? =
        article.valueFromMeta("shareurl", true) as? String
            ?: article.valueFromMeta("link", true) as? String
            ?: article.link

    /** The article's page on the platform's host: https://<host>/<magazine>/c/<channel>/a/<article>. */
    val defaultUrl: String?
        get() = articleUrl(LinkHosts.HOSTS.firstOrNull())

    /** The same page on the platform's alternative host (its second one), else on the default host. */
    val alternativeUrl: String?
        get() = articleUrl(LinkHosts.HOSTS.getOrNull(1)) ?: defaultUrl

    /**
     * Unlike universalLink, every segment is always present; a null host gives null, and a null
     * magazine from the configuration falls back to the fixed segment "243".
     */
    private fun articleUrl(host: String?): String? = host?.let {
        Uri.parse("https://$it/").buildUpon()
            .appendPath(rootContext.services.app.networkClient.getConfiguration().magazine ?: "243")
            .appendPath("c").appendPath(article.channelId.toString())
            .appendPath("a").appendPath(article.id.toString())
            .toString()
    }

    /**
     * A non-null work UUID turns off share, bookmark, comments, like and edit in
     * isActionAvailable.
     */
    fun hasWorkUuid(): Boolean = article.workUUID != null

    /**
     * The parent's own parcelable is nested inside this one, so the chain above this node is
     * carried along with the detail and the tab-bar flag.
     */
    override fun toParcelable(): ContextParcelable = ContextParcelable(
        ContextType.ARTICLE,
        articleDetail,
        parent?.toParcelable(),
        shouldHideTabBar
    )

    /**
     * Compares only the articles through isEqual; the subclass and the parent are ignored, so two
     * different ArticleContext subclasses wrapping an equal article count as the same.
     */
    override fun isSameContext(other: ContextNode): Boolean {
        return other is ArticleContext && article.isEqual(other.article)
    }

    /**
     * Keeps the caller's order and drops unavailable or unsupported actions instead of leaving
     * gaps. For a reader who is not the author, with likes in mode 2, [SHARE, EDIT, LIKE] gives a
     * share button and a like toggle tagged LIKE_MODERN.
     */
    fun buildActions(actions: List<ToolbarItemType>): ArrayList<ToolbarItem> {
        val actBuilder = ArrayList<ToolbarItem>()

        for (action in actions) {
            val actionView = when {
                !isActionAvailable(action) -> null
                action == ToolbarItemType.SHARE -> {
                    ToolbarItem.IconButton(Icon.SHARE.toLocalImage(), null, action)
                }

                action == ToolbarItemType.BOOKMARK -> {
                    ToolbarItem.Toggle(Icon.ADD_TO_BOOKMARKS, action)
                }

                action == ToolbarItemType.COMMENTS -> {
                    ToolbarItem.IconButton(Icon.COMMENTS.toLocalImage(), null, action)
                }

                action == ToolbarItemType.LIKE -> {
                    // Only mode 1 keeps the LIKE tag; any other mode tags the toggle LIKE_MODERN,
                    // which isActionAvailable treats the same way.
                    if (likesConfiguration.mode == 1) {
                        ToolbarItem.Toggle(Icon.LIKE, action)
                    } else {
                        ToolbarItem.Toggle(Icon.LIKE, ToolbarItemType.LIKE_MODERN)
                    }
                }

                action == ToolbarItemType.EDIT -> {
                    ToolbarItem.IconButton(Icon.EDIT.toLocalImage(), null, action)
                }

                else -> {
                    null
                }
            }

            actionView?.also {
                actBuilder.add(it)
            }
        }

        return actBuilder
    }

    /**
     * Flips likedLive (null counts as not liked) and adjusts the count before the write starts.
     * For example, 3 likes becomes 2 when unliking, and a null count becomes 1 when liking or 0
     * when unliking. The write runs on GlobalScope, unbound to any lifecycle, and nothing here
     * reverts the LiveData if it fails.
     */
    fun toggleLike() {
        if (!likesConfiguration.isEnabled()) return

        if (likedLive.value == true) {
            a1_2.i(likedLive, false)
            a1_2.i(likesCountLive, likesCountLive.value?.minus(1) ?: 0)
            GlobalScope.launch(Dispatchers.IO) {
                updatePelveLin(this@ArticleContext, false)
            }
        } else {
            a1_2.i(likedLive, true)
            a1_2.i(likesCountLive, likesCountLive.value?.plus(1) ?: 1)
            GlobalScope.launch(Dispatchers.IO) {
                updatePelveLin(this@ArticleContext, true)
            }
        }
    }

    /**
     * Both entries use item id 0 and differ only in order (0 for edit, 1 for delete), so the item
     * id alone does not tell them apart in EditMenuClickListener.
     */
    fun showEditMenu(view: View) {
        val menuBuilder = PopupMenu(view.context, view)
        menuBuilder.menu.add(0, 0, 0, translator.translate(TextKey.SOCIAL_WALL_EDIT_DIALOG_EDIT))
        menuBuilder.menu.add(0, 0, 1, translator.translate(TextKey.SOCIAL_WALL_EDIT_DIALOG_DELETE))

        menuBuilder.setOnMenuItemClickListener(EditMenuClickListener(this, view))

        menuBuilder.show()
    }

    /**
     * Values are inserted into a LinkedHashMap and copied with toMap, so the template sees them in
     * insertion order. Keys such as formattedDate, authorName, sourceTitle, readingTime,
     * featuredMedia, metaFields, authorDetailBox, tags and relatedArticles exist only when the
     * style enables them and data is present.
     */
    open suspend fun buildTemplateData(style: Style): Map<String, Any> {
        val values = LinkedHashMap<String, Any>()
        values["showIntro"] = style.getBoolean2(StyleKey.SHOW_INTRO) ?: true
        values["article"] = article
        values["content"] = renderedContentHtml()
        // Meta is converted with a1_2.d0; an article without meta yields an empty map, so the key
        // is always present.
        values["meta"] = article.meta?.let { a1_2.d0(it) } ?: emptyMap<String, Any>()

        val baseHead = """
      <meta name="viewport" content="height=device-height, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0"/>
      <meta charset="UTF-8">
      <link rel="stylesheet" href="${AppUtils.buildResourceUrl("core.css")}">
      <link rel="stylesheet" href="${AppUtils.buildResourceUrl("project.css")}">
      <script type="text/javascript" src="${AppUtils.buildResourceUrl("intersection-observer.js")}"></script>
      <script type="text/javascript" src="${AppUtils.buildResourceUrl("jquery-3.4.1.min.js")}"></script>
      <script type="text/javascript" src="${AppUtils.buildResourceUrl("core.js")}"></script>
    """.trimIndent()

        // Each key of rootContext.services.app.analytics.cache.a becomes one line through
        // FontFaceTransform; lines are joined with the indentation used inside the style block.
        val fontFaces = rootContext.services.app.analytics.cache.a.keys
            .joinToString("\n    ", transform = FontFaceTransform)
        val fontsHead = """
    <style>
    /* Custom fonts */
    $fontFaces
    </style>
  """.trimIndent()

        // CSS variables for every themed color (hex and rgb) and value
        val colorKeys = ThemeConfig.colorKeys
        // Capacity covers two lines per color key, one per font key, and the line-height and
        // corner-radius lines.
        val variables = ArrayList<String>(colorKeys.size * 2 + ThemeConfig.fontKeys.size + 2)
        // Masks off alpha and pads to six hex digits: 0xFF0000FF gives "ff" from toHexString,
        // padded to "#0000ff".
        variables.addAll(colorKeys.map { key ->
            "--${key.label}: #${Integer.toHexString(style.resolveColor(key) and 0xffffff).padStart(6, '0')};"
        })
        // Splits the same colors into decimal channels for CSS rgb()/rgba(): 0xFF336699 gives
        // "--rgb-label: 51, 102, 153;".
        variables.addAll(colorKeys.map { key ->
            val color = style.resolveColor(key)
            "--rgb-${key.label}: ${(color and 0xff0000) ushr 16}, ${(color and 0xff00) ushr 8}, ${color and 0xff};"
        })
        variables.addAll(ThemeConfig.fontKeys.map { key -> "--${key.label}: ${style.cssValue(key)};" })
        variables.add("--htmlLineHeight: ${style.textStyles().lineHeight(19)};")
        variables.add("--cornerRadius: ${style.cornerRadius}px;")
        // trimMargin strips only lines that start with the "|" margin; the joined variable lines
        // begin with "--" and are kept unchanged.
        val rootVariables = """
        |<style>
        |:root {
        |${variables.joinToString("\n")}
        |}
        |</style>
        """.trimMargin()

        // The widget script is added only when "enableWidgets" is true in the locale settings
        // (default false) and the article has media of type WIDGET.
        val widgetsEnabled = appConfig.getLocaleSettings().settings?.let {
            findValue("enableWidgets", it, true) as Boolean?
        } ?: false
        val widgetsHead = if (widgetsEnabled && article.hasMediaOfType(MediaType.WIDGET)) {
            // The navigation state's uid is used first; without it, the device's ANDROID_ID secure
            // setting is used.
            val uid = navigationState?.uid
                ?: Settings.Secure.getString(rootContext.services.app.context.contentResolver, "android_id")
            val magazineId = rootContext.services.app.networkClient.configuration.magazine
            // Widget profile signed over magazine id and user id
            val signature = Hashing.digest(listOf(magazineId, uid, "WIDGET_SIGNING_SECRET").joinToString("::"))
            // When a1_2.c0 returns null, widgetsHead stays null and listOfNotNull leaves it out of
            // the head.
            a1_2.c0(mapOf("mag" to magazineId, "uid" to uid, "sig" to signature))?.let { profile ->
                """
          <script type="application/json" id="o4c-widget-profile">$profile</script>
          <script type="text/javascript" charset="utf-8" src="o4c-html-resource://?name=widgets.js"></script>
        """.trimIndent()
            }
        } else {
            null
        }
        // Parts are joined in a fixed order: base styles and scripts, custom fonts, root
        // variables, then the optional widget scripts.
        values["head"] = listOfNotNull(baseHead, fontsHead, rootVariables, widgetsHead).joinToString("\n")

        values["expendables"] = renderedExpendables()

        values["shareLink"] = shareLink() ?: ""
        // The share URL is percent-encoded into the url parameter of the o4c-external-link scheme;
        // with no link both this and shareLink become empty strings.
        values["externalLink"] = shareLink()?.let { "o4c-external-link://?url=${Uri.encode(it)}" } ?: ""
        values["showReadMoreButton"] = style.getBoolean2(StyleKey.SHOW_READ_MORE_BUTTON) ?: false
        values["readMoreButtonLabel"] = translator.translate(TextKey.READ_MORE)
        values["showTags"] = style.getBoolean2(StyleKey.SHOW_TAGS) ?: false
        if (style.shouldShowDate()) {
            values["formattedDate"] = style.formatDate(article.cdate)
        }
        if (style.shouldShowAuthor()) {
            // The key is set only if either name exists; the profile's full name is preferred over
            // the article's authorName.
            if (author?.fullName != null || article.authorName != null) {
                values["authorName"] = author?.fullName ?: article.authorName ?: ""
            }
        }
        if (style.getBoolean2(StyleKey.SHOW_SOURCE) ?: false) {
            values["sourceTitle"] = source.localizedTitle(translator)
        }
        if (style.getBoolean2(StyleKey.SHOW_READING_TIME) ?: false) {
            // Reading time at 240 words per minute
            val minutes = ceil(article.numberOfWords / 240.0f)
            val readingTime = PrettyTime.of(Locale.getDefault())
                .print(minutes.toLong(), ClockUnit.MINUTES, TextWidth.WIDE)
            values["readingTime"] = readingTime
        }
        // Unlike the other flags, featured media is shown unless the style explicitly returns
        // false; a null flag counts as shown.
        if (style.getBoolean2(StyleKey.SHOW_FEATURED_MEDIA) != false) {
            article.featuredMediaItem?.let { featuredMediaItem ->
                featuredMediaItem.renderFeatured(this)?.let { values["featuredMedia"] = it }
            }
        }

        if (style.metaFields.isNotEmpty()) {
            // Fields without text are skipped. The icon color is formatted as upper-case hex
            // without alpha, so 0xFF336699 becomes "336699".
            val fields = style.metaFields.mapNotNull { field ->
                field.text?.let { text ->
                    val iconName = field.fieldKind?.iconName
                    val color = String.format("%06X", style.resolveColor(StyleKey.ICON_COLOR) and 0xffffff)
                    "<p class=\"metaField\" style=\"background-image:url('o4c-icon://?name=$iconName&color=$color')\">$text</p>"
                }
            }
            values["metaFields"] = fields.joinToString("\n")
        }

        // The box is built only when the style enables it and an author profile exists; otherwise
        // authorDetailBox is left unset.
        if (style.getBoolean2(StyleKey.SHOW_AUTHOR_DETAIL_BOX) ?: false) {
            val authorBox = author?.let { profile ->
                val picture = profile.picture?.let {
                    "o4c-cached-image://?url=${Uri.encode(it)}&originalWidth=50&originalHeight=50"
                } ?: "o4c-icon://?name=avatar_fallback"
                val image = HtmlElement(
                    HtmlTag.DIV,
                    mutableMapOf("class" to "author-img-div"),
                    arrayListOf(
                        HtmlElement(
                            HtmlTag.IMG,
                            mutableMapOf(
                                "class" to "author-img",
                                "src" to picture,
                                "alt" to "author-img",
                                "width" to "50",
                                "height" to "50"
                            ), mutableListOf<Any>()
                        )
                    )
                )
                val primaryDetails = HtmlElement(HtmlTag.DIV, mutableMapOf("class" to "author-primary-details-div"), mutableListOf<Any>())
                profile.fullName?.let {
                    val name = HtmlElement(HtmlTag.SPAN, it)
                    name.addClass("author-name")
                    primaryDetails.addElement(name)
                }
                profile.jobTitle?.let {
                    val jobTitle = HtmlElement(HtmlTag.SPAN, it)
                    jobTitle.addClass("author-primary-details")
                    primaryDetails.addElement(jobTitle)
                }
                // Reads the biography profile field first and falls back to the "bio" key; with
                // neither, the details hold only the primary block.
                val biography = (profile.getProfileString(ProfileField.BIOGRAPHY) ?: profile.getProfileString("bio"))
                    ?.let {
                        val secondaryDetails = HtmlElement(HtmlTag.DIV, it)
                        secondaryDetails.addClass("author-secondary-details-div")
                        secondaryDetails
                    }
                val details = HtmlElement(HtmlTag.DIV, mutableMapOf("class" to "author-details-div"), mutableListOf<Any>())
                details.addElement(primaryDetails)
                if (biography != null) {
                    details.addElement(biography)
                }
                val box = HtmlElement(HtmlTag.DIV, mutableMapOf("class" to "author-details"), arrayListOf(image, details))
                // Uses first(), so an empty LinkLinkHosts list throws NoSuchElementException here,
                // unlike the firstOrNull lookups elsewhere in this class.
                val link = "https://${LinkHosts.HOSTS.first()}/people/${profile.uid}/"
                HtmlElement(
                    HtmlTag.A,
                    mutableMapOf("class" to "author-detail-box-link", "href" to link),
                    arrayListOf(box)
                ).toHtml()
            }
            if (authorBox != null) {
                values["authorDetailBox"] = authorBox
            }
        }

        // Tags starting with "_" are hidden
        val tags = articleDetail.tags.distinct()
            .filterNot { it.indexOf("_") == 0 }
            .sortedWith(String.CASE_INSENSITIVE_ORDER)
        // Tags are deduplicated and sorted case-insensitively after hidden ones are removed, so
        // ["b", "_x", "A", "b"] renders A then b. Each tag is HTML-escaped for its text and
        // percent-encoded for its link; with no host, the anchor has no href.
        if ((style.getBoolean2(StyleKey.SHOW_TAGS) ?: false) && tags.isNotEmpty()) {
            var tagsHtml =
                "<div id=\"tags-container\"><img src=\"o4c-html-resource://?name=icon_tag&type=asset\" class=\"tag\"><ul class=\"tags\">"
            for (tag in tags) {
                val tagText = TextUtils.htmlEncode(tag)
                val item = LinkHosts.HOSTS.firstOrNull()?.let { host ->
                    "<li><a href=\"https://$host/tag?tag=${Uri.encode(tag)}\">$tagText</a></li>"
                } ?: "<li><a>$tagText</a></li>"
                tagsHtml += item
            }
            values["tags"] = tagsHtml + "</ul></div>"
        }
        if (style.getBoolean2(StyleKey.SHOW_RELATED_ARTICLES) ?: false) {
            // Only an empty container with id related-articles is emitted here.
            values["relatedArticles"] = "<div id=\"related-articles\"></div>"
        }
        return values.toMap()
    }

    /**
     * Each [imgzine:media=N] marker is replaced by the rendered HTML of the media item with id N;
     * a marker with an unknown id or a null render is removed. replace() swaps every identical
     * occurrence at once, so a repeated marker is rendered from the first match. For example,
     * "a[imgzine:media=5]b" becomes "a<rendered>b" inside two nested divs, and null content gives
     * an empty outer div.
     */
    suspend fun renderedContentHtml(): String {
        val result = HtmlElement(HtmlTag.DIV, mutableMapOf<String, Any>(), mutableListOf<Any>())
        val content = article.content ?: return result.toHtml()
        var text = content
        val itemMatcher = MEDIA_TAG_PATTERN.findAll(content)
        for (m: MatchResult in itemMatcher) {
            val mediaId = m.groupValues[1]
            var replacement: String? = ""
            // Digits too large for Int give null from toIntOrNull, so such a marker is simply
            // removed.
            val mediaItem = mediaId.toIntOrNull()?.let { id -> article.mediaItems.find { it.id == id } }
            if (mediaItem != null) {
                replacement = mediaItem.renderHtml(this)
            }
            text = text.replace(m.value, replacement ?: "")
        }
        result.addElement(HtmlElement(HtmlTag.DIV, text))
        return result.toHtml()
    }

    /**
     * Takes media items with no id, which no content marker can reference, and leaves out featured
     * ones; null renders are skipped and the rest are joined by newlines.
     */
    suspend fun renderedExpendables(): String {
        val result = mutableListOf<String>()

        for (item in article.mediaItems.filter { it.id == null && !it.isFeatured() }) {
            item.renderHtml(this)?.also {
                result += it
            }
        }

        return result.joinToString("\n")
    }

    /**
     * For EDIT the article's authorId must equal the navigation uid, the source must not pass
     * isWritableSource, and there must be no work UUID. Any action type not listed is always
     * available.
     */
    fun isActionAvailable(itemType: ToolbarItemType): Boolean = when (itemType) {
        ToolbarItemType.SHARE -> shareConfiguration.isEnabled() && !hasWorkUuid()
        ToolbarItemType.BOOKMARK -> bookmarksConfiguration.isEnabled() && !hasWorkUuid()
        ToolbarItemType.COMMENTS -> commentsConfiguration.isEnabled() && !hasWorkUuid()
        ToolbarItemType.LIKE, ToolbarItemType.LIKE_MODERN -> likesConfiguration.isEnabled() && !hasWorkUuid()
        ToolbarItemType.EDIT -> article.authorId == navigationState?.uid &&
            !EditConfiguration.isWritableSource(source) && !hasWorkUuid()

        else -> true
    }

    /**
     * List and grid styles give list rows; feed styles choose by layoutType; detail styles give
     * detail rows; any other style logs an error and falls back to a hero cell. The listener
     * reaches only the list, overlay and hero cells.
     */
    open fun createCell(
        style: StyleResolver,
        args: Map<String, Any>? = null,
        listener: ((View, ContextNode) -> Unit)? = null,
    ): ArticleCell = when (style) {
        is ListStyle, is GridStyle -> ListArticleCell(this, args, listener)
        is FeedStyle -> when (style.layoutType) {
            LayoutType.BRICKS -> BricksCell(this)
            LayoutType.CAROUSEL -> CompactArticleCell(this, null, null)
            LayoutType.BAR -> TileArticleCell(this, args)
            LayoutType.CARDS -> {
                // The caller's args are copied before isCarouselItem is added, so the map passed
                // in is not modified.
                val carouselArgs = args?.toMutableMap() ?: LinkedHashMap()
                carouselArgs["isCarouselItem"] = true
                ImageCarouselItem(this, carouselArgs, null)
            }

            else -> if (cellType == CellLayouts.OVERLAY_HERO_CELL && article.coverMedia) {
                ImageCarouselItem(this, args, listener)
            } else if (cellType == CellLayouts.OVERLAY_CELL) {
                OverlayArticleCell(this, args, listener)
            } else {
                HeroArticleCell(this, args, listener)
            }
        }

        is DetailStyle -> DetailArticleCell(this, args)
        else -> {
            Log.e("ArticleContext", "Unknown StyleType")
            HeroArticleCell(this, args, listener)
        }
    }

    companion object ArticleContextFactory {
        /**
         * Group 1 captures only the digits, so "[imgzine:media=12]" yields "12".
         */
        @JvmField val MEDIA_TAG_PATTERN = Regex("""\[imgzine:media=(\d+)]""")

        /**
         * createCell for Java callers: each set bit of mask (2 args, 4 listener) takes that argument's default. Without
         * a style (an article insert) the cell is the one createCell gives an unknown style.
         */
        @JvmStatic
        fun createStyleDefault(context: ArticleContext, style: StyleResolver?, args: Map<String, Any>?, mask: Int): ArticleCell =
            if (style == null) HeroArticleCell(context, if (mask and 2 != 0) null else args, null)
            else context.createCell(style, if (mask and 2 != 0) null else args, null)

        /**
         * An agenda channel as parent overrides the source type. Otherwise the raw type is matched
         * against SourceType.apiValue and the switch uses the enum's ordinal, so reordering
         * SourceType changes which subclass is built; unmatched types and unlisted ordinals get
         * the base class.
         */
        fun create(articleDetail: ArticleDetail, parent: ContextNode): ArticleContext {
            val channelContext = parent as? ChannelContext
            if (channelContext != null && channelContext.channel.type == "agenda") {
                return AgendaItemContext(articleDetail, parent)
            }

            val rawType = articleDetail.source.rawType
            return when (SourceType.values().firstOrNull { it.apiValue == rawType }?.ordinal) {
                3 -> ArticleContextVariantA(articleDetail, parent)
                4 -> ArticleContextVariantB(articleDetail, parent)
                1 -> TweetArticleDetail(articleDetail, parent)
                7 -> AuthorArticleDetail(articleDetail, parent)
                2 -> ArticleContextVariantC(articleDetail, parent)
                6 -> ArticleContextVariantD(articleDetail, parent)
                8 -> ArticleDetailContext(articleDetail, parent)
                10 -> AgendaItemContext(articleDetail, parent)
                else -> ArticleContext(articleDetail, parent)
            }
        }

        /**
         * Carries the author profiles over; createFromSummary below leaves them out, so its
         * contexts have a null author and no author observer.
         */
        fun createFromArticle(article: ArticleWithAuthors, parent: ContextNode): ArticleContext {
            return create(
                articleDetail = ArticleDetail(
                    article = article.article,
                    source = article.source,
                    tags = article.tags,
                    authorsProfile = article.authorsProfile
                ),
                parent = parent
            )
        }

        fun createFromSummary(artSum: ArticleBundle, parent: ContextNode): ArticleContext {
            return create(
                articleDetail = ArticleDetail(
                    article = artSum.article,
                    source = artSum.source,
                    tags = artSum.tags,
                ),
                parent = parent
            )
        }
    }

    /**
     * Resolves styles with this article context as its own and no other sources, and reports
     * columnSpan as its default column span.
     */
    inner class ArticleStyleContext(
        articleContext: ArticleContext
    ) : StyleResolver(articleContext, null, null) {
        /**
         * Fixed value returned by getDefaultColumnSpan for every article.
         */
        val columnSpan: Int = 62

        override fun getDefaultColumnSpan(): Int = columnSpan
    }


}
