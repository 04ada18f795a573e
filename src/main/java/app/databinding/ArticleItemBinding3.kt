/*
 * Binds an article box view model and a separate style state onto a card made of a badge, a title,
 * a read-more link, a divider and an article list. Setting a variable, or a change to one of two
 * observed LiveData values, ORs a bit into dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose masks overlap them.
 * The view model supplies the texts, the click handler, the badge and the article list, while the
 * style state alone drives colours, padding, corner radius, title alignment and fonts.
 */
package app.databinding

import app.ui.setCornerRadius
import app.ui.setGradientBackground
import app.ui.setOnClick
import app.ui.setPadding
import app.ui.setTextStyle
import app.ui.setVisible
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.index.NikosListView
import app.channel.cells.ArticleBoxCell
import app.cells.NikosBoxModel
import app.theme2.SpacingLevel
import app.theme2.StyleKey
import app.theme2.StyleResolver
import app.feed.cell.ArticleCell
import app.theme2.FontSpec as TextStyle
import kotlin.math.roundToInt

/**
 * The seven views come from mapBindings; indices 2, 5, 4 and 3 go to the superclass and 0, 1 and 6
 * are kept here as fields.
 */
class ArticleItemBinding3 private constructor(
	bindingComponent: DataBindingComponent?,
	view: View,
	bindings: Array<out Any?>
) : DetailBinding(
	bindingComponent,
	view,
	2,
	bindings[2] as TextView,
	bindings[5] as CardView,
	bindings[4] as NikosListView,
	bindings[3] as TextView
) {
	/**
	 * One listener instance is created on the first bind that has a view model and is reused
	 * afterwards; later binds only replace its item.
	 */
	@JvmField
	var clickListener: ArticleClickListener? = null
	/**
	 * Bits are 1 for the channel title LiveData, 2 for the articles LiveData, 4 for the view
	 * model, 8 for the style state and 16 for a full rebind. It starts with every bit set until
	 * init calls invalidateAll.
	 */
	@JvmField
	var dirtyFlags: Long = -1
	@JvmField
	val rootLayout: LinearLayout = bindings[0] as LinearLayout
	@JvmField
	val headerLayout: ConstraintLayout = bindings[1] as ConstraintLayout
	@JvmField
	val linkView: TextView = bindings[6] as TextView

	constructor(bindingComponent: DataBindingComponent?, view: View) : this(
		bindingComponent,
		view,
		ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
	)

	/**
	 * Clears the tags on the mapped views, stores this binding under R.id.dataBinding on the root,
	 * and then schedules the first full bind.
	 */
	init {
		actionView.tag = null
		divider.tag = null
		rootLayout.tag = null
		headerLayout.tag = null
		linkView.tag = null
		container.tag = null
		label.tag = null
		view.setTag(R.id.dataBinding, this)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit,
			// which every mask in executeBindings includes.
			dirtyFlags = 16
		}
		requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}

	/**
	 * Local field 0 is the channel title LiveData and field 1 is the articles LiveData, both
	 * registered in executeBindings. Only fieldId 0, a whole-value change, marks them dirty; any
	 * other id returns false.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				if (fieldId != 0) {
					return false
				}
				synchronized(this) {
					dirtyFlags = dirtyFlags or 1L
				}
				return true
			}
			1 -> {
				if (fieldId != 0) {
					return false
				}
				synchronized(this) {
					dirtyFlags = dirtyFlags or 2L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Accepts variable id 1 as the view model and id 6 as the style state; any other id returns
	 * false so the caller knows it was not handled.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (1 == variableId) {
			mViewModel = variable as ArticleBoxCell?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 4L
			}
			notifyPropertyChanged(1)
			requestRebind()
		} else if (6 == variableId) {
			mDetailState = variable as NikosBoxModel?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 8L
			}
			notifyPropertyChanged(6)
			requestRebind()
		} else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * The flags are copied and cleared inside the lock, so a change that lands during this pass
	 * sets fresh bits and gets another pass. For example, after setVariable(1, cell) the copy is
	 * 4. That value hits masks 0x14, 0x16 and 0x15 but not 0x18, so the texts, badge and list
	 * refresh while padding and colours stay as they were.
	 */
	override fun executeBindings() {
		var dirtyFlags2: Long = 0
		synchronized(this) {
			dirtyFlags2 = dirtyFlags
			dirtyFlags = 0
		}
		val viewModel = mViewModel as ArticleBoxCell?
		val detailState = mDetailState as NikosBoxModel?
		var linkText: String? = null
		var title: String? = null
		var clickHandler: ArticleClickListener? = null
		var badgeColor = 0
		// Mask 0x14 means the view model changed or a full rebind is due. Without a view model
		// every value here stays null and badgeColor becomes 0, so the texts are cleared and the
		// click handlers removed.
		if (dirtyFlags2 and 0x14L != 0L) {
			var styles: StyleResolver? = null
			if (viewModel != null) {
				styles = viewModel.styleState
				linkText = viewModel.readMoreText
				title = viewModel.badge
				clickHandler = clickListener
				if (clickHandler == null) {
					clickHandler = ArticleClickListener()
					clickListener = clickHandler
				}
				clickHandler.item = viewModel
			}
			badgeColor = if (styles != null) {
				// Opaque red when no badge colour is set
				styles.findColor(StyleKey.BADGE_COLOR) ?: -0x10000
			} else {
				0
			}
		}
		var hasArticles = false
		// Mask 0x16 adds the articles LiveData bit to the view-model and full-rebind bits.
		val viewModelArticles = if (dirtyFlags2 and 0x16L != 0L) {
			val articlesData = viewModel?.articlesLiveData
			// Re-registers under local field 1 on every pass, so the observed LiveData follows the
			// current view model and its later changes arrive in onFieldChange.
			updateLiveDataRegistration(1, articlesData)
			val articles = articlesData?.value as List<*>?
			hasArticles = !(articles?.isEmpty() ?: false)
			articles
		} else {
			null
		}
		var badgeText: String? = null
		var hasBadge = false
		var badgeStyle: TextStyle? = null
		// Mask 0x15 adds the channel title LiveData bit; the badge is marked visible only when
		// that value is non-null.
		if (dirtyFlags2 and 0x15L != 0L) {
			val header = viewModel?.channel
			val headerBadge = header?.titleLiveData
			updateLiveDataRegistration(0, headerBadge)
			badgeText = headerBadge?.value
			hasBadge = badgeText != null
			// The font is re-resolved only when the view model changed, because badgeStyle is
			// applied only under the same 0x14 mask further down.
			if (dirtyFlags2 and 0x14L != 0L) {
				val headerStyles = viewModel?.styleState
				if (headerStyles != null) {
					val typeface = headerStyles.resolveFont(StyleKey.TITLE_FONT).first
					badgeStyle = TextStyle(typeface, -1, 10.0f)
				}
			}
		}

		// Mask 0x18 means the style state changed or a full rebind is due; none of the styling
		// below depends on the view model.
		val styleDirty = dirtyFlags2 and 0x18L
		var titleBias = 0.0f
		var cardColor = 0
		var linkMinHeight = 0.0f
		var gradientEnd: Int? = null
		var headerMinHeight = 0.0f
		var cardRadius = 0
		var linkStyle: TextStyle? = null
		var gradientDirection: String? = null
		var titleStyle: TextStyle? = null
		var backgroundColor = 0
		var gradientStart: Int? = null
		var leftPadding = 0.0f
		var topPadding = 0.0f
		var rightPadding = 0.0f
		var bottomPadding = 0.0f
		if (styleDirty != 0L) {
			var padding: SpacingLevel? = null
			// With no style state, all colours, the radius and the padding fall back to 0, and the
			// fonts and gradient values fall back to null.
			if (detailState != null) {
				// Left (or no alignment), center and right become a bias of 0, 0.5 and 1.
				titleBias = when (detailState.getString(StyleKey.TEXT_ALIGN)) {
					"center" -> 0.5f
					"right" -> 1.0f
					else -> 0.0f
				}
				cardColor = detailState.textBackgroundColor
				gradientEnd = detailState.gradientEnd
				padding = detailState.getSpacing()
				cardRadius = detailState.cornerRadius
				linkStyle = detailState.resolveTextStyle(StyleKey.BODY_FONT, StyleKey.LINK_TEXT_COLOR)
				gradientDirection = detailState.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION)
				titleStyle = detailState.resolveTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR)
				backgroundColor = detailState.backgroundColor()
				gradientStart = detailState.gradientStart
			}
			// The four spacing levels are passed to setPadding below in left, top, right, bottom
			// order.
			if (padding != null) {
				bottomPadding = padding.spacingFor(4)
				leftPadding = padding.spacingFor(5)
				topPadding = padding.spacingFor(3)
				rightPadding = padding.spacingFor(6)
			}
		}

		if (dirtyFlags2 and 0x14L != 0L) {
			// backgroundTintList exists only from API 21, so older devices keep the default tint.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				actionView.backgroundTintList = ColorStateList.valueOf(badgeColor)
			}
			setTextStyle(actionView, badgeStyle)
			setOnClick(linkView, clickHandler)
			TextViewBindingAdapter.setText(linkView, linkText)
			setOnClick(label, clickHandler)
			TextViewBindingAdapter.setText(label, title)
		}
		if (dirtyFlags2 and 0x15L != 0L) {
			TextViewBindingAdapter.setText(actionView, badgeText)
			setVisible(actionView, hasBadge)
		}
		if (styleDirty != 0L) {
			divider.background = ColorDrawable(cardColor)
			setCornerRadius(divider, cardRadius)
			setPadding(rootLayout, leftPadding, topPadding, rightPadding, bottomPadding)
			setGradientBackground(rootLayout, backgroundColor, gradientStart, gradientEnd, gradientDirection)
			// Converts dp to pixels, so 48 dp on a screen of density 2.0 gives 96 px after
			// rounding.
			headerLayout.minimumHeight = (headerMinHeight * headerLayout.resources.displayMetrics.density).roundToInt()
			linkView.minimumHeight = (linkMinHeight * linkView.resources.displayMetrics.density).roundToInt()
			setTextStyle(linkView, linkStyle)
			// horizontalBias exists only on ConstraintLayout.LayoutParams, so the cast on the next
			// line needs this parent; otherwise require throws IllegalArgumentException.
			require(label.parent is ConstraintLayout)
			val layoutParams = label.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.horizontalBias = titleBias
			// Assigning the params back makes the view pick up the new bias and lay out again.
			label.layoutParams = layoutParams
			setTextStyle(label, titleStyle)
		}
		// The list receives an empty list, never null, when there is no view model or no articles
		// value.
		if (dirtyFlags2 and 0x16L != 0L) {
			setVisible(divider, hasArticles)
			(container as NikosListView).articles = (viewModelArticles ?: emptyList<ArticleCell>()) as List<ArticleCell>
		}
	}

	/**
	 * Forwards each click to the current item. executeBindings sets item whenever a view model is
	 * present, and item must be set before any click arrives, or the !! throws.
	 */
	class ArticleClickListener : View.OnClickListener {
		@JvmField
		var item: ArticleBoxCell? = null
		override fun onClick(view: View) {
			item!!.onClick(view)
		}
	}
}
