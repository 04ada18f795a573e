/*
 * Builds a horizontal toolbar of article actions from a pair of item lists. The first list goes on
 * the left, then a weighted spacer, then the second list on the right. Assigning barItems rebuilds
 * every child through createItemView, which picks a text view, a plain button, a toggle, or a chip
 * or toolbar button by item kind and action type. Assigning style replays that build so new colors
 * and fonts apply. The comment, like and bookmark buttons are kept in fields so the count and
 * state setters can update them later, and their initial states are read from articleContext at
 * build time, so it should be set before barItems.
 */
package com.renmetix.androidcore.grid.article.toolbar

import app.util.AnalyticsUtils
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.lifecycle.a1_2
import app.feed.card.BylineCard
import app.feed.card.CardBase
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ArticleContext
import app.article.bridge.ToolbarColorConfig
import app.util.AppUtils
import json.valueForKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import links.LinkType
import app.ui.MediaUtils
import content.navigation.ShareArticleAction
import androidx.appcompat.content.res.AppCompatResources as ResourceLoader
import app.strings.TextKey
import app.theme2.FontSpec
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.theme2.StyleKey
import app.theme2.StyleResolver
import ui.chip.ChipButton
import ui.chip.ToolbarAction
import ui.chip.ToolbarButton
import ui.chip.ToolbarItem
import app.util3.CommonUtils
import java.io.StringWriter
import java.util.Locale

class ArticleToolBarView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * The first list holds the left items and the second the right items. A null pair, or an empty
     * side, only means no items on that side; the spacer is still added.
     */
    var barItems: Pair<List<ToolbarItem>, List<ToolbarItem>>? = Pair(emptyList(), emptyList())
        set(value) {
            field = value
            val leftItems = value?.first
            val rightItems = value?.second
            // Every assignment discards all existing children and builds fresh views, so any
            // per-view state not held in this class's fields is lost.
            removeAllViews()

            leftItems?.forEach { item ->
                val itemView = createItemView(item).also {
                    // The cast assumes each item view carries LinearLayout params; the views built
                    // in this file get them from generateDefaultLayoutParams or
                    // createIconLayoutParams. Left items take spacing only on their right side, so
                    // gaps fall between neighbours and the spacer.
                    val params = it.layoutParams as LayoutParams
                    params.rightMargin = childSpacing
                    it.layoutParams = params
                }
                addView(itemView)
            }
            // The spacer getter returns a new view on each read. With zero width and weight 1, it
            // takes all leftover width and pushes the right items to the far end.
            addView(spacer)

            rightItems?.forEach { item ->
                val itemView = createItemView(item).also {
                    val params = it.layoutParams as LayoutParams
                    // Right items mirror the left side, taking spacing on their left so nothing
                    // pads the bar's trailing edge.
                    params.leftMargin = childSpacing
                    it.layoutParams = params
                }
                addView(itemView)
            }
        }

    var style: StyleResolver? = null
        set(value) {
            field = value
            // Reassigning barItems to itself reruns its setter and rebuilds every view with the
            // new style. An empty or null pair is skipped because there is nothing to restyle.
            barItems?.also {
                if (it.first.isNotEmpty() || it.second.isNotEmpty())
                    barItems = barItems
            }
        }

    /**
     * Only a BylineCard style supplies per-item fonts and case flags; with any other style, labels
     * and buttons keep their defaults.
     */
    private val articleCellStyle: BylineCard?
        get() = (this.style as? BylineCard)

    var articleContext: ArticleContext? = null

    /**
     * The value is 8 passed through dpToPxInt, recomputed on every read.
     */
    private val childSpacing: Int
        get() = CommonUtils.dpToPxInt(this, 8)

    private var likeButton: ChipButton? = null

    private var commentButton: ToolbarButton? = null

    /**
     * Zero width plus weight 1 makes this view absorb all free horizontal space in the horizontal
     * layout.
     */
    private val spacer: View
        get() {
            return View(this@ArticleToolBarView.context).also {
                val params = generateDefaultLayoutParams().also { params ->
                    params.height = LayoutParams.MATCH_PARENT
                    params.width = 0
                    params.weight = 1f
                }
                it.layoutParams = params
            }
        }

    /**
     * Gives the tint for icons and button text. A BylineCard supplies it by style key and a
     * ToolbarColorConfig by its iconColor. Any other style, or none, gives null, and
     * createToolBarButton then leaves the text color unset.
     */
    private val iconTintColor: Int?
        get() =
            when (this.style) {
                is BylineCard -> (style as BylineCard).findColor(StyleKey.TOOL_BAR_ICON_COLOR)
                is ToolbarColorConfig -> (style as ToolbarColorConfig).iconColor
                else -> null
            }

    init {
        // Horizontal orientation is required for the spacer's weight to act on width.
        orientation = HORIZONTAL
    }

    /**
     * Builds a square tap target with both sides set to 40 through dpToPxInt; callers may widen it
     * to WRAP_CONTENT afterwards.
     */
    private fun createIconLayoutParams(): LayoutParams {
        return generateDefaultLayoutParams().also { params ->
            val tapTargetSize = 40
            params.width = CommonUtils.dpToPxInt(this, tapTargetSize)
            params.height = CommonUtils.dpToPxInt(this, tapTargetSize)
        }
    }

    /**
     * Dispatches on the item's class first, then its action type. An unknown item class throws
     * IllegalArgumentException, which stops the barItems rebuild with earlier items already added.
     */
    private fun createItemView(item: ToolbarItem): View {
        return when (item) {
            is ToolbarItem.Label -> {
                // Font and case flags come only from a BylineCard style; without one the label
                // uses TextView defaults and no case change.
                val style = articleCellStyle?.getToolBarItemStyle(item.type)
                val changeToLower = articleCellStyle?.isLowerCaseItem(item.type) ?: false
                val changeToUpper = articleCellStyle?.isUpperCaseItem(item.type) ?: false
                when (item.type) {
                    // Only an EDIT_COMMENT label is clickable and opens the edit menu; every other
                    // label is plain text.
                    ToolbarAction.EDIT_COMMENT ->  createTextView(item.text, style, changeToUpper, changeToLower) {
                        articleContext?.showEditMenu(it)
                    }
                    else -> createTextView(item.text, style, changeToUpper, changeToLower, null)
                }
            }
            is ToolbarItem.IconButton -> {
                when(item.type) {
                    ToolbarAction.COMMENTS -> {
                        val icon = item.icon
                        val iconTint = iconTintColor
                        // Opens comments in a coroutine on Dispatchers.Main, and does nothing if
                        // articleContext is null at click time. The new button is stored, then
                        // numberOfComments is reassigned to itself so the already known count
                        // shows on the new button.
                        ToolbarButton(icon, iconTint, createIconLayoutParams(), { view ->
                            articleContext?.let { GlobalScope.launch(Dispatchers.Main) { it.createDataSource().openArticleComments(view, it, null) } }
                        }, style is ToolbarColorConfig, style, context).also { commentButton = it; numberOfComments = numberOfComments }
                    }
                    ToolbarAction.EDIT -> {
                        val icon = item.icon
                        // Uses the theme config's description when a config exists and the key
                        // resolves; otherwise it falls back to the bundled string resource. The
                        // share and bookmark descriptions follow the same pattern.
                        val description = AnalyticsUtils.get(this.context).configStore.currentConfig?.createThemeConfig()?.lookup("contentDescriptions.editMenu")
                            ?: context.getString(R.string.edit_menu)
                        createToolBarButton(icon, contentDescription = description) {
                            articleContext?.showEditMenu(it)
                        }
                    }
                    ToolbarAction.EDIT_COMMENT -> {
                        // This passes textSize 16, so the icon is scaled to a 16 square instead of
                        // the default 24 and shown beside the item's text.
                        createToolBarButton(item.icon,  text = item.text, textSize = 16, textStyle = articleCellStyle?.getToolBarItemStyle(item.type),
                            changeToLower = articleCellStyle?.isLowerCaseItem(item.type) ?: false, changeToUpper = articleCellStyle?.isUpperCaseItem(item.type) ?: false) {
                            articleContext?.showEditMenu(it)
                        }
                    }
                    ToolbarAction.SHARE -> {
                        val description = AnalyticsUtils.get(context).configStore.currentConfig?.createThemeConfig()?.lookup("contentDescriptions.shareButton")
                            ?: context.getString(R.string.share_button)
                        createToolBarButton(item.icon, contentDescription = description) { view ->
                            articleContext?.let { articleContext ->
                                val repository = articleContext.rootContext.services.app.viewEvents
                                // The share configuration supplies the context, translator, data
                                // source, settings and metadata for both the message and the
                                // subject.
                                val value = articleContext.shareConfiguration
                                val templateText = value.context.translator.translate(TextKey.SHARE_DEFAULT_TEMPLATE)
                                val template = value.context.rootContext.services.app.workManager.getTemplate(templateText)
                                // The message is the StringWriter's contents after the template,
                                // built from the translated default share text, is called with it
                                // and buildMetadata().
                                val message = StringWriter().also { template.a(it, value.buildMetadata()) }.toString()
                                // Prefer the explicit share URL, then the article link, then the URL for the link type
                                val url = value.dataSource.valueFromMeta("shareurl", true) as? String
                                    ?: value.dataSource.valueFromMeta("link", true) as? String
                                    ?: when (value.settings?.let { attributes -> valueForKey("linkType", attributes, true) as String? }
                                        ?.let { name -> LinkType.values().firstOrNull { it.name == name } } ?: LinkType.DEFAULT) {
                                        // If the linkType setting names no LinkType constant, or
                                        // is absent, DEFAULT is used; "ALTERNATIVE" would pick
                                        // alternativeUrl. Both branches cast the share context to
                                        // ArticleContext.
                                        LinkType.DEFAULT -> (value.context as ArticleContext).defaultUrl
                                        LinkType.ALTERNATIVE -> (value.context as ArticleContext).alternativeUrl
                                    }
                                // The shared body is the message, a newline, then the chosen URL.
                                val text = "$message\n$url"
                                val subjectText = value.context.translator.translate(TextKey.SHARE_DEFAULT_SUBJECT)
                                val subjectTemplate = value.context.rootContext.services.app.workManager.getTemplate(subjectText)
                                val subject = StringWriter().also { subjectTemplate.a(it, value.buildMetadata()) }.toString()
                                // Builds a plain-text ACTION_SEND intent with both a subject and a
                                // body, so any text-sharing app can receive it.
                                val intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_SUBJECT, subject)
                                    putExtra(Intent.EXTRA_TEXT, text)
                                    type = "text/plain"
                                }
                                // A ShareArticleAction is only created when some installed
                                // activity resolves the intent; otherwise the tap has no effect.
                                if (intent.resolveActivity(articleContext.rootContext.services.app.packageManager) != null) {
                                    a1_2.i(repository.actions, ShareArticleAction(articleContext, intent))
                                }
                            }
                        }
                    }
                    else -> createToolBarButton(item.icon)
                }
            }
            is ToolbarItem.Toggle -> {
                when(item.type) {
                    ToolbarAction.BOOKMARK -> {
                        val icon = item.icon
                        val description = AnalyticsUtils.get(this.context).configStore.currentConfig?.createThemeConfig()?.lookup("contentDescriptions.addToBookmarksButton")
                            ?: context.getString(R.string.add_to_bookmarks_button)

                        // The initial checked state comes from the live bookmark value, and is
                        // false when there is no context or no value yet.
                        val selected = articleContext?.cellActions?.isBookmarked?.value ?: false
                        // The toggle flips its own checked state on click, while
                        // cellActions.bookmark() runs on Dispatchers.IO. The bookmarked setter
                        // later writes isChecked back only if it differs.
                        createToggleButton(icon, description, selected) {
                            articleContext?.cellActions?.let { cellActions ->
                                GlobalScope.launch(Dispatchers.IO) {
                                    cellActions.bookmark()
                                }
                            }
                        }.also { bookmarkButton = it }
                    }
                    // Both like variants become a ChipButton; they differ only in whether a second
                    // callback is passed.
                    ToolbarAction.LIKE_MODERN, ToolbarAction.LIKE_COUNT_ICON_LAST -> {
                        val icon = item.icon
                        val liked = articleContext?.likedLive?.value ?: false
                        val iconTint = iconTintColor
                        // The first callback toggles the like. For LIKE_MODERN, the second
                        // callback navigates to to_pelveLinFragment with the parcelled article
                        // context, but only when numberOfLikes is above zero: 3 navigates, while 0
                        // or null does nothing. Without a style, a CardBase wrapping the context
                        // is passed. After creation, numberOfLikes is reassigned to itself to fill
                        // the new chip.
                        ChipButton(icon, liked, iconTint, createIconLayoutParams(), {
                            articleContext?.toggleLike()
                        }, if(item.type == ToolbarAction.LIKE_MODERN) {{ view: View ->
                            if (articleContext != null && articleContext!!.article.numberOfLikes != null && articleContext!!.article.numberOfLikes!! > 0) {
                                articleContext!!.rootContext
                                val bundle = Bundle().also {
                                    it.putParcelable("navDestinationVariables", NavDestinationVariables(articleContext!!.toParcelable(), null))
                                }
                                CommonUtils.findNavController(view).navigate(R.id.to_pelveLinFragment, bundle)
                            }
                        }} else null, style is ToolbarColorConfig, style ?: articleContext?.let { CardBase(it, null) } , context).also { likeButton = it; numberOfLikes = numberOfLikes }
                    }
                    else -> {
                        // Other toggle types get no description, start unchecked and have no click
                        // handler.
                        createToggleButton(item.icon, null, false, null)
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown toolbar item $item")
        }
    }

    /**
     * Builds a vertically centred label whose font, size and color apply only when textStyle is
     * given.
     */
    private fun createTextView(text: String?, textStyle: FontSpec? = null, changeToUpper: Boolean = false, changeToLower: Boolean = false, onClick: ((view: View) -> Unit)? = null): TextView {
        return TextView(this.context).also {
            val params = generateDefaultLayoutParams().also { params ->
                params.gravity = Gravity.CENTER_VERTICAL
            }
            textStyle?.also { style ->
                it.typeface = style.typeface
                it.textSize = style.size
                it.setTextColor(style.color)
            }
            // The selectableItemBackground foreground gives touch feedback and is added only when
            // the label is clickable.
            if (onClick != null) {
                TypedValue().also { typedValue ->
                    val theme = it.context.theme
                    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    val drawable: Drawable? = ResourceLoader.getDrawable(it.context, typedValue.resourceId)
                    it.foreground = drawable
                }
                it.setOnClickListener { view ->
                    onClick.invoke(view)
                }
            }
            it.layoutParams = params
            // Upper case wins when both flags are true, so "Edit" becomes "EDIT".
            it.text = if (changeToUpper) text?.uppercase(Locale.getDefault()) else if(changeToLower) text?.lowercase(Locale.getDefault()) else text
        }

    }

    /**
     * Despite its name, textSize sets the icon's square size. A non-null value (24 by default)
     * gives a wrap-content button with padding of 8 through dpToPxInt. A null value starts from
     * the 40 tap target with zero padding and wrap-content width.
     */
    private fun createToolBarButton(icon: LocalImageResource,
                                    text: String? = null,
                                    textSize: Int? = 24,
                                    textStyle: FontSpec? = null,
                                    changeToUpper: Boolean = false,
                                    changeToLower: Boolean = false,
                                    contentDescription: String? = null,
                                    onClick: ((view: View) -> Unit)? = null): Button {
        return Button(this.context).also {
            val params: LayoutParams
            if (textSize != null) {
                params = this.generateDefaultLayoutParams().also { params ->
                    val padding = CommonUtils.dpToPxInt(this, 8)
                    it.setPadding(padding, padding, padding, padding)
                    params.width = LayoutParams.WRAP_CONTENT
                    params.height = LayoutParams.WRAP_CONTENT
                }
            } else {
                params = createIconLayoutParams().also { iconParams ->
                    it.setPadding(0, 0, 0, 0)
                    iconParams.width = LayoutParams.WRAP_CONTENT
                }
            }
            it.layoutParams = params

            // Clears Button's default minimum dimensions so the button can shrink to its icon and
            // text.
            it.minWidth = 0
            it.minimumWidth = 0
            it.minHeight = 0
            it.minimumHeight = 0

            // The tint colors the text first; a textStyle applied below overrides it with its own
            // color.
            val iconTint = iconTintColor
            if (iconTint != null) {
                it.setTextColor(iconTint)
            }

            it.text = if (changeToUpper) text?.uppercase(Locale.getDefault()) else if (changeToLower) text?.lowercase(Locale.getDefault()) else text

            if (contentDescription != null) {
                it.contentDescription = contentDescription
            }

            textStyle?.also { style ->
                it.textSize = style.size
                it.typeface = style.typeface
                it.setTextColor(style.color)
            }

            // A sized icon is scaled and tinted; otherwise the drawable is tinted as loaded
            var drawable: Drawable? =
                if (textSize != null)
                    // The loaded icon is converted to a bitmap and scaled to textSize through
                    // dpToPxInt on both sides: 24 for the defaults, 16 for EDIT_COMMENT. It then
                    // goes through a1_2.Z together with the tint.
                    icon.loadDrawable(it.context)?.let { d ->
                        val bitmap = (Bitmap.createScaledBitmap(AppUtils.drawableToBitmap(d), CommonUtils.dpToPxInt(this, textSize), CommonUtils.dpToPxInt(this, textSize), true))!!
                        val tintedBitmap = a1_2.Z(bitmap, iconTint)
                        tintedBitmap.let { tinted -> BitmapDrawable(it.context.resources, tinted) }
                    }
                else null
            // This path is taken when textSize is null or the icon failed to load: the drawable is
            // reloaded at its own size and tinted with MediaUtils.applyTint.
            if (drawable == null) {
                drawable = icon.loadDrawable(it.context)?.also { d ->
                    MediaUtils.applyTint(d, iconTint)
                }
            }

            // The icon is placed to the left of any text, at its intrinsic bounds.
            it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            it.setBackgroundColor(Color.TRANSPARENT)
            if (onClick != null) {
                it.setOnClickListener { view -> onClick(view) }
            }
        }
    }

    /**
     * Both the default and selected icon variants are scaled to 24 through dpToPxInt and pass
     * through a1_2.Z with the current tint before being wrapped as drawables.
     */
    private fun createToggleButton(
        icon: Icon,
        description: String?,
        selected: Boolean,
        onCheckedChange: ((view: View) -> Unit)?
    ) = AppCompatToggleButton(context, null).also {
        val defaultDrawable = icon.loadDefaultDrawable(it.context)
        val defaultIconSize = 24
        val tintedDefaultBitmap = a1_2.Z((Bitmap.createScaledBitmap(AppUtils.drawableToBitmap(defaultDrawable), CommonUtils.dpToPxInt(this, defaultIconSize), CommonUtils.dpToPxInt(this, defaultIconSize), true))!!, iconTintColor)
        val defaultBitmapDrawable = tintedDefaultBitmap.let { bitmap -> BitmapDrawable(it.context.resources, tintedDefaultBitmap) }

        val selectedDrawable: BitmapDrawable? = icon.loadSelectedDrawable(it.context)?.let { d ->
            val tintedSelectedBitmap =
                a1_2.Z((Bitmap.createScaledBitmap(AppUtils.drawableToBitmap(d), CommonUtils.dpToPxInt(this, defaultIconSize), CommonUtils.dpToPxInt(this, defaultIconSize), true))!!, iconTintColor)
            tintedSelectedBitmap.let { bitmap -> BitmapDrawable(it.context.resources, tintedSelectedBitmap) }
        }
        // A missing selected variant is only logged.
        if (selectedDrawable == null) {
            Log.w("ArticleEntity", "Toolbar toggle icon '${icon}' does not have a selected variant.")
        }

        // A null callback passes a null listener, leaving the toggle with no click action.
        it.setOnClickListener(onCheckedChange?.let { onClick -> View.OnClickListener { view -> onClick(view) } })

        it.isChecked = selected
        it.setBackgroundColor(Color.TRANSPARENT)
        createIconLayoutParams().also { params ->
            val padding = 8
            it.setPadding(padding, padding, padding, padding)
            params.width = LayoutParams.WRAP_CONTENT
            it.layoutParams = params

            it.minWidth = 0
            it.minimumWidth = 0


            // isChecked is assigned before the checked-change listener exists, so the initial icon
            // must be set here by hand.
            if (selected) {
                it.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(defaultBitmapDrawable, null, null, null)
            }
            // From now on, every checked change, whether from a tap or the bookmarked setter,
            // swaps between the selected and default drawables.
            it.setOnCheckedChangeListener { _, isChecked ->
                it.setCompoundDrawablesWithIntrinsicBounds(if (isChecked) selectedDrawable else defaultBitmapDrawable, null, null, null)
            }

            // Blanking all three texts keeps the toggle from showing its default on and off labels
            // beside the icon.
            it.text = ""
            it.textOn = ""
            it.textOff = ""
            if (description != null) {
                it.contentDescription = description
            }
        }
    }

    /**
     * A null value is ignored and the previous state kept. A real value is stored and pushed to
     * the toggle only when it differs from its checked state.
     */
    var bookmarked: Boolean? = null
        set(value) {
            if (value != null) {
                field = value
                bookmarkButton?.also {
                    if (it.isChecked != value)
                        it.isChecked = value
                }
            }
        }

    private var bookmarkButton: AppCompatToggleButton? = null

    /**
     * The value is stored even without a like button, so a chip created later picks it up. For
     * example, 1 uses SINGLE_LIKE and 5 uses MULTIPLE_LIKES with "%d" replaced by "5". With no
     * config the text is empty, and 0 or below clears the chip's value.
     */
    var numberOfLikes: Int = 0
        set(value) {
            field = value
            likeButton?.also {
                if (value > 0) {
                    val key = if (value == 1) TextKey.SINGLE_LIKE else TextKey.MULTIPLE_LIKES
                    val configuration = AnalyticsUtils.get(context).configStore.currentConfig
                    val text = (if (configuration == null) "" else configuration.createThemeConfig().translate(key)).replace("%d", value.toString())
                    it.setValue(text)
                }
                else
                    it.setValue(null)
            }
        }

    /**
     * Only updates the chip's checked state; the toggle's click handler changes the like through
     * articleContext, not through this setter.
     */
    var liked: Boolean = false
        set(value) {
            field = value
            likeButton?.also {
                it.setChecked(value)
            }
        }

    /**
     * For example, 12 shows "12" on the comment button, while 0 or below clears its value. The
     * count is kept even when no button exists yet.
     */
    var numberOfComments: Int = DEFAULT_INT
        set(value) {
            field = value
            commentButton?.also {
                if (value > 0)
                    it.setValue(value.toString())
                else
                    it.setValue(null)
            }
        }

    companion object {
        /**
         * This is the starting comment count, which the comment button treats as nothing to show.
         */
        const val DEFAULT_INT = 0
    }
}
