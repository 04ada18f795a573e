/*
 * Binds one card cell onto a card layout. A BricksCell supplies the text, image and click
 * handling, and a BricksStyle supplies fonts, case rules, colors, meta fields and an optional
 * separator image. setVariable stores either model, sets its dirty bit and schedules a rebind.
 * executeBindings applies cell-driven values when bit 0x1 or 0x4 is set, style-driven values when
 * 0x2 or 0x4 is set, and the text with its case rules on any bit. No observable fields are
 * registered, so changes inside either model only show after a model is set again or invalidateAll
 * runs.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.renmetix.afklmeventapp.R
import app.layout.LayoutBindingAdapters
import app.article.bridge.MetaField
import app.bricks.BricksCell
import app.bricks.BricksStyle
import app.theme2.FontSpec
import app.theme2.LocalImageResource
import app.theme2.StyleKey
import app.theme2.StyleResolver
import app.ui.applyTextStyle
import app.ui.bindMetaFields
import app.ui.loadImage
import app.ui.loadLocalImage
import app.ui.setAspectRatio
import app.ui.setClickListener
import app.ui.setEndMargin
import app.ui.setTextCase
import app.ui.setVisible
import app.util3.CommonUtils

/**
 * Slot 9 (R.id.content) becomes the parent's first view and slots 2 to 8 fill the rest. Slots 0
 * and 1 are kept here as rootLayout2 and separatorView.
 */
class ItemCardBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CardItemBinding(
    bindingComponent,
    root,
    bindings[9] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[2] as ImageView?,
    bindings[5] as TextView?,
    bindings[8] as LinearLayout?,
    bindings[4] as ImageView?,
    bindings[3] as Space?,
    bindings[7] as TextView?
) {

    /**
     * Lazily created click listener that is reused across rebinds. Its value is repointed at each
     * new cell.
     */
    var itemCard: ClickListener? = null

    // Dirty bits: 0x1 cellModel, 0x2 contentModel, 0x4 invalidate all
    var mDirtyFlags: Long = -1L

    val rootLayout2: ConstraintLayout

    val separatorView: View

    /**
     * Maps ten slots with no included layouts. Only R.id.content is registered by id; mapBindings
     * locates the other views from the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    /**
     * Clears the views' layout tags, then invalidateAll sets 0x4 so the first pass applies
     * everything. The casts on subtitleText, cardView, spacer and divider narrow the parent's
     * field types to the widgets used here.
     */
    init {
        titleText.setTag(null)
        imageView.setTag(null)
        rootLayout2 = bindings[0] as ConstraintLayout
        rootLayout2.setTag(null)
        separatorView = bindings[1] as View
        separatorView.setTag(null)
        (subtitleText as TextView).setTag(null)
        (cardView as LinearLayout).setTag(null)
        shareIcon.setTag(null)
        (spacer as Space).setTag(null)
        (divider as TextView).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Variable id 1 is the cell and id 6 the style. Each sets only its own bit, so the next pass
     * skips the other model's view updates apart from the text block. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            cellModel = variable as BricksCell?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (6 == variableId) {
            contentModel = variable as BricksStyle?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Takes and clears the dirty bits under the lock. Mask 7 means any change, 5 means cell or
     * invalidate all, and 6 means style or invalidate all.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val cellModel = this.cellModel as BricksCell?
        val contentModel = this.contentModel as BricksStyle?
        var separatorImageResource: LocalImageResource? = null
        var subtitleHideWhenEmpty = false
        var sourceUppercase = false
        var sourceHideWhenEmpty = false
        var titleUppercase = false
        var subtitleUppercase = false
        var separatorSize = 0.0f
        var imageUrl: String? = null
        var title: String? = null
        var source: String? = null
        var titleHideWhenEmpty = false
        var sourceVisible = false
        var backgroundColor = 0
        var subtitleFont: FontSpec? = null
        var metaFields: List<MetaField>? = null
        var subtitle: String? = null
        var separatorVisible = false
        var titleVisible = false
        var subtitleVisible = false
        var halfMediaRatio = 0.0f
        var titleFont: FontSpec? = null
        var sourceFont: FontSpec? = null
        var clickListener: ClickListener? = null
        var halfSeparatorSize = 0.0f

        if ((dirtyFlags and 7L) != 0L) {
            // A null cell leaves title, subtitle and footer null, and setTextCase receives them
            // that way at the end.
            if (cellModel != null) {
                subtitle = cellModel.subtitle
                title = cellModel.title
                source = cellModel.footer
            }
            // The case flags come from the style but are read whenever any bit is set, because
            // setTextCase needs the text and the flags together.
            if (contentModel != null) {
                subtitleHideWhenEmpty = contentModel.isLowerCaseBody()
                titleHideWhenEmpty = contentModel.isLowerCaseTitle()
                sourceUppercase = contentModel.getBoolean2(StyleKey.UPPER_CASE_SOURCE) == true
                sourceHideWhenEmpty = contentModel.getBoolean2(StyleKey.LOWER_CASE_SOURCE) == true
                titleUppercase = contentModel.isUpperCaseTitle()
                subtitleUppercase = contentModel.isUpperCaseBody()
            }
            if ((dirtyFlags and 5L) != 0L) {
                var style: StyleResolver? = null
                if (cellModel != null) {
                    style = cellModel.styleState
                    subtitleVisible = cellModel.hasSubtitle()
                    clickListener = this.itemCard
                    if (clickListener == null) {
                        clickListener = ClickListener()
                        this.itemCard = clickListener
                    }
                    clickListener.value = cellModel
                    titleVisible = cellModel.hasTitle()
                    sourceVisible = cellModel.hasFooter()
                    // The image URL is mediaTitle's current value, read once and not observed.
                    imageUrl = cellModel.mediaTitle.value as String?
                }
                // Example: a style with no PREFERRED_MEDIA_RATIO gives 0.6666667, halved to about
                // 0.3333 for the separator view's aspect ratio. A cell without styleState gives 0.
                val mediaRatio = if (style != null) {
                    style.getFloat(StyleKey.PREFERRED_MEDIA_RATIO) ?: 0.6666667f
                } else {
                    0.0f
                }
                halfMediaRatio = mediaRatio / 2.0f
            }
            if ((dirtyFlags and 6L) != 0L) {
                if (contentModel != null) {
                    metaFields = contentModel.metaFields
                    // Without SEPARATOR_SIZE the size defaults to 40; with no style at all it
                    // stays 0. Half of it, e.g. 20, becomes the spacer's end margin.
                    separatorSize = contentModel.getFloat(StyleKey.SEPARATOR_SIZE) ?: 40.0f
                    backgroundColor = contentModel.backgroundColor
                    sourceFont = contentModel.resolveTextStyle(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR)
                    titleFont = contentModel.titleFont
                    val separatorName = contentModel.getString(StyleKey.VERTICAL_SEPARATOR)
                    // The image is resolved by name from appConfig in the session's dark-mode
                    // variant. A missing name or image hides the separator icon.
                    separatorImageResource = if (separatorName == null) {
                        null
                    } else {
                        contentModel.context.appConfig.getImage(separatorName, contentModel.context.sessionStore.darkMode)
                    }
                    subtitleFont = contentModel.subtitleFont
                }
                separatorVisible = separatorImageResource != null
                halfSeparatorSize = separatorSize / 2.0f
            }
        }

        if ((dirtyFlags and 5L) != 0L) {
            setVisible(titleText, titleVisible)
            loadImage(imageView, imageUrl, null, null, null, null, true, false)
            // With no cell the listener stays null and is passed as null to setClickListener.
            setClickListener(rootLayout2, clickListener)
            setAspectRatio(separatorView, halfMediaRatio)
            // subtitleText shows the footer and follows hasFooter, while divider shows the
            // subtitle and follows hasSubtitle.
            setVisible(subtitleText as TextView, sourceVisible)
            setVisible(divider as TextView, subtitleVisible)
        }
        if ((dirtyFlags and 6L) != 0L) {
            applyTextStyle(titleText, titleFont)
            LayoutBindingAdapters.applyBackgroundColor(backgroundColor, rootLayout2)
            applyTextStyle(subtitleText as TextView, sourceFont)
            bindMetaFields(cardView as LinearLayout, metaFields, contentModel)
            val view = shareIcon
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // Width in pixels is the separator size scaled by CommonUtils.density and rounded with
            // roundHalfAway. For a factor of 2.0 and the default 40 this gives 80.
            layoutParams.width = CommonUtils.roundHalfAway(CommonUtils.density(view) * separatorSize)
            view.layoutParams = layoutParams
            setVisible(shareIcon, separatorVisible)
            loadLocalImage(shareIcon, separatorImageResource, null)
            setEndMargin(spacer as Space, halfSeparatorSize)
            applyTextStyle(divider as TextView, subtitleFont)
        }
        // Text is set last and on every pass, so a change to either model reapplies the text with
        // the current case flags.
        if ((dirtyFlags and 7L) != 0L) {
            setTextCase(titleText, title, titleUppercase, titleHideWhenEmpty)
            setTextCase(subtitleText as TextView, source, sourceUppercase, sourceHideWhenEmpty)
            setTextCase(divider as TextView, subtitle, subtitleUppercase, subtitleHideWhenEmpty)
        }
    }

    /**
     * There are no included bindings, so only the own bits decide.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the bits with 0x4, which all three masks in executeBindings contain.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Always false: nothing is registered for observation, so field changes never trigger a rebind
     * here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class ClickListener : View.OnClickListener {
        @JvmField
        var value: BricksCell? = null

        /**
         * Forwards the click to the bound cell. value must be set; executeBindings sets it
         * whenever a cell is present.
         */
        override fun onClick(view: View) {
            this.value!!.onClick(view)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Slot 9 matches the ConstraintLayout passed first to the parent constructor.
            sViewsWithIds.put(R.id.content, 9)
        }
    }
}
