/*
 * Binds an event list item's views from two variables: a BricksCell as item and a BricksStyle as
 * viewModel. setVariable stores a variable, sets its dirty bit under a lock and asks for a rebind.
 * executeBindings then takes and clears the bits and updates only the view groups whose inputs
 * changed: item content, style-driven fonts and spacing, text casing, and the click listener.
 * Clicks on the root layout come back through onClick, which forwards them to the item.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.util3.CommonUtils
import app.article.blocks.SizedEmbed
import app.article.bridge.MetaField
import app.callback.ArticleCallback
import app.bricks.BricksCell
import app.bricks.BricksStyle
import app.layout.LayoutBindingAdapters
import app.ui.applyTextStyle
import app.ui.bindImageItem
import app.ui.bindMetaFields
import app.ui.loadLocalImage
import app.ui.setAspectRatio
import app.ui.setClickListener
import app.ui.setTextCase
import app.ui.setVisible
import app.theme2.FontSpec
import app.theme2.LocalImageResource
import app.theme2.StyleKey
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R

/**
 * The array comes from mapBindings with nine slots; slot 0 is the root ConstraintLayout and slots
 * 1 to 8 are handed to the base class in the order it expects.
 */
class EventItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?, root: View, views: Array<Any?>
) : EventItemBindingBase(bindingComponent, root,
    views[6] as TextView,
    views[2] as ImageView,
    views[5] as TextView,
    views[8] as LinearLayout,
    views[4] as ImageView,
    views[3] as Space,
    views[7] as TextView,
    views[1] as View
),
    ArticleCallback.ArticleCallbackListener {

    /**
     * Bit 1 marks a changed item, bit 2 a changed viewModel and bit 4 a full refresh; the starting
     * -1 is replaced in init by invalidateAll.
     */
    var dirtyFlags = -1L

    val rootLayout: ConstraintLayout

    // callbacks

    val clickListener: ArticleCallback

    // binding constructor
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null)
    )

    /**
     * The tags are cleared because mapBindings needed them only to locate each view.
     */
    init {
        this.titleView.tag = null
        (this.iconView as ImageView).tag = null
        rootLayout = views[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.subtitleView.tag = null
        (this.footerView as LinearLayout).tag = null
        (this.badgeView as ImageView).tag = null
        (this.spacerView as Space).tag = null
        this.captionView.tag = null
        (this.dividerView as View).tag = null

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this)
        // The callback is given id 1 and reports clicks to onClick below.
        clickListener = ArticleCallback(this, 1)

        invalidateAll()
    }

    /**
     * Only ids 1 and 6 are accepted; any other id returns false so the caller knows the variable
     * is not part of this layout.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            item = variable as BricksCell?
            synchronized(this) {
                // The lock is needed because executeBindings reads and clears dirtyFlags at the
                // same time as this update may run.
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (6 == variableId) {
            viewModel = variable as BricksStyle?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and then zeroing the flags under the lock means changes made during this pass
        // start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = this.item
        val viewModel = this.viewModel
        // This is non-zero when any of bits 1, 2 or 4 is set.
        val needsTextUpdate = dirtyFlags and 7L
        var separatorImage: LocalImageResource? = null
        var metaFields: List<MetaField>? = null
        var halfSpacing = 0f
        var hasSubtitle = false
        var hasCaption = false
        var captionSecondFlag = false
        var captionFirstFlag = false
        var subtitleFirstFlag = false
        var subtitleSecondFlag = false
        var subtitle: String? = null
        var aspectRatio = 0f
        var imageItem: SizedEmbed? = null
        var captionFont: FontSpec? = null
        var title: String? = null
        var layoutValue = 0
        var showSeparator = false
        var titleFirstFlag = false
        var showTitle = false
        var dateFont: FontSpec? = null
        var sourceFont: FontSpec? = null
        var titleSecondFlag = false
        var caption: String? = null
        if (needsTextUpdate != 0L) {
            var config: StyleResolver? = null
            if (item != null) {
                config = item.config
                title = item.title
                caption = item.caption
                subtitle = item.subtitle
            }
            var mediaRatio: Float? = null
            if (viewModel != null) {
                // The caption view takes the title casing flags and the title view takes the date
                // flags, as the assignments here and in setTextCase show.
                captionSecondFlag = viewModel.isLowerCaseTitle()
                mediaRatio = viewModel.getFloat(StyleKey.PREFERRED_MEDIA_RATIO)
                titleFirstFlag = viewModel.isUpperCaseDate()
                captionFirstFlag = viewModel.isUpperCaseTitle()
                titleSecondFlag = viewModel.isLowerCaseDate()
                subtitleFirstFlag = viewModel.isUpperCaseBody()
                subtitleSecondFlag = viewModel.isLowerCaseBody()
            }
            var itemRatio = 0f
            if (config != null) {
                // If config has no ratio, 0.6666667 is used; without an item or config, itemRatio
                // stays 0.
                itemRatio = config.getFloat(StyleKey.PREFERRED_MEDIA_RATIO) ?: 0.6666667f
            }
            // safeUnbox turns a null mediaRatio into 0, which makes aspectRatio 0; mediaRatio 1.5
            // with the default itemRatio gives 1.0.
            aspectRatio = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(mediaRatio) * itemRatio)
            // Item content is read only when bit 1 or bit 4 is set.
            if ((dirtyFlags and 5L) != 0L && item != null) {
                hasSubtitle = item.hasSubtitle()
                hasCaption = item.hasCaption()
                imageItem = item.mediaItem
                showTitle = item.hasTitle()
            }
            if ((dirtyFlags and 6L) != 0L) {
                var spacing = 0f
                if (viewModel != null) {
                    val separatorName = viewModel.getString(StyleKey.HORIZONTAL_SEPARATOR)
                    separatorImage = if (separatorName == null) {
                        null
                    } else {
                        // The separator image is looked up by name, with the session's dark mode
                        // flag passed along.
                        viewModel.context.appConfig.getImage(
                            separatorName,
                            viewModel.context.sessionStore.darkMode
                        )
                    }
                    metaFields = viewModel.getMetaFields()
                    // Without SEPARATOR_SIZE the spacing is 40, so halfSpacing becomes 20.
                    spacing = viewModel.getFloat(StyleKey.SEPARATOR_SIZE) ?: 40f
                    captionFont = viewModel.getTitleFont()
                    layoutValue = viewModel.itemSpacing
                    sourceFont = viewModel.resolveTextStyle(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR)
                    dateFont = viewModel.getDateFont()
                }
                showSeparator = separatorImage != null
                halfSpacing = spacing / 2f
            }
        }
        // When item is null, every view in this group is hidden and the icon is bound with a null
        // image.
        if ((dirtyFlags and 5L) != 0L) {
            setVisible(this.titleView, showTitle)
            bindImageItem(
                this.iconView as ImageView,
                imageItem,
                null,
                null,
                false,
                null
            )
            setVisible(this.subtitleView, hasSubtitle)
            setVisible(this.captionView, hasCaption)
        }
        if ((dirtyFlags and 6L) != 0L) {
            applyTextStyle(this.titleView, dateFont)
            // A layoutValue of 0 is passed on when viewModel is null.
            LayoutBindingAdapters.applySpacing(layoutValue, this.rootLayout)
            applyTextStyle(this.subtitleView, sourceFont)
            bindMetaFields(this.footerView as LinearLayout, metaFields, viewModel)
            setVisible(this.badgeView as ImageView, showSeparator)
            loadLocalImage(this.badgeView as ImageView, separatorImage, null)
            val spacer: View = this.spacerView as Space
            val params = spacer.layoutParams as ViewGroup.MarginLayoutParams
            // Density 2 with halfSpacing 20 gives a bottom margin of 40 pixels after rounding by
            // roundHalfAway.
            params.bottomMargin = CommonUtils.roundHalfAway(CommonUtils.density(spacer) * halfSpacing)
            // The params are assigned back because setLayoutParams is what makes the new margin
            // take effect in layout.
            spacer.layoutParams = params
            applyTextStyle(this.captionView, captionFont)
        }
        if (needsTextUpdate != 0L) {
            setTextCase(this.titleView, title, titleFirstFlag, titleSecondFlag)
            setTextCase(this.subtitleView, subtitle, subtitleFirstFlag, subtitleSecondFlag)
            setTextCase(this.captionView, caption, captionFirstFlag, captionSecondFlag)
            setAspectRatio(this.dividerView as View, aspectRatio)
        }
        // Only bit 4 sets the listener, so a plain item or style change leaves the existing
        // listener in place.
        if ((dirtyFlags and 4L) != 0L) {
            setClickListener(this.rootLayout, this.clickListener)
        }
    }

    /**
     * sourceId is ignored; a click while item is null does nothing.
     */
    override fun onClick(view: View, sourceId: Int) {
        val item = this.item
        if (item != null) {
            item.onClick(view)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This overwrites the flags instead of adding to them; bit 4 alone passes the masks 7, 5, 6
     * and 4, so every block in executeBindings runs.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
}
