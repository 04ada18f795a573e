/*
 * Binds a channel list row to two models: a header model that supplies texts, a thumbnail,
 * listeners and a LiveData edit flag, and a theme model that supplies colours, fonts, elevation
 * and text visibility. setVariable and onFieldChange OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, reads values in groups keyed by masks, and then
 * pushes only the affected groups to the views. During that pass the local copy also gains bits
 * that record text visibility and elevation, which later steps test instead of reading the theme
 * again.
 */
package app.databinding

import app.ui.loadImage
import app.ui.setCornerRadius
import app.ui.setFormattedText
import app.ui.setIcon
import app.ui.setOnClick
import app.ui.setTextStyle
import app.ui.setVisible
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.renmetix.afklmeventapp.R
import app.channel.cells.ChannelListCell
import app.cells.OverlayCell
import app.theme2.Icon
import app.theme2.FontSpec as TextStyle
import app.layout.LayoutBindingAdapters

/**
 * Bit layout of dirtyFlags: 1 is the icon LiveData, 2 is headerModel, 4 is themeModel and 8 is a
 * full rebind. Bits 16 to 512 are only ever set on the local copy inside executeBindings.
 */
class EventItemBinding2 private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	bindings: Array<out Any?>
) : ListItemBinding2(
	bindingComponent,
	root,
	bindings[0] as CardView,
	bindings[2] as ImageView,
	bindings[5] as ImageView,
	bindings[6] as LinearLayout,
	bindings[4] as TextView,
	bindings[3] as TextView
) {
	/**
	 * Created on the first bind that has a header model and then kept; each later bind only swaps
	 * its item, just as with clickListener.
	 */
	@JvmField
	var touchListener: EventTouchListener? = null
	@JvmField
	var clickListener: EventClickListener? = null
	/**
	 * Starts with every bit set; init then replaces it with the full-rebind bit 8.
	 */
	@JvmField
	var dirtyFlags: Long = -1L
	@JvmField
	val rootLayout: ConstraintLayout = bindings[1] as ConstraintLayout

	/**
	 * viewIdToIndex lets mapBindings place the view with id labelsContainer at index 6, which
	 * reaches the superclass as the LinearLayout.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex)
	)

	/**
	 * Clears the tags on the mapped views, stores this binding under R.id.dataBinding on the root,
	 * and schedules the first full bind.
	 */
	init {
		action.tag = null
		caption.tag = null
		content.tag = null
		rootLayout.tag = null
		title.tag = null
		container.tag = null
		root.setTag(R.id.dataBinding, this)
		invalidateAll()
	}

	/**
	 * Local field 0 is the edit-mode LiveData registered in executeBindings; only fieldId 0 marks
	 * bit 1 dirty, and any other id returns false.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				if (fieldId != 0) {
					return false
				}
				synchronized(this) {
					dirtyFlags = dirtyFlags or 1
				}
				return true
			}
		}
		return false
	}

	/**
	 * Variable id 1 is the header model and id 6 is the theme model; other ids return false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (1 == variableId) {
			headerModel = variable as ChannelListCell?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 2
			}
			notifyPropertyChanged(1)
			requestRebind()
		} else if (6 == variableId) {
			themeModel = variable as OverlayCell?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 4
			}
			notifyPropertyChanged(6)
			requestRebind()
		} else {
			variableSet = false
		}
		return variableSet
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8
		}
		requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}

	/**
	 * For example, if only the theme changed, the copy is 4. It matches 0xf, 0xe and 0xc but not
	 * 0xa or 0xb, so the texts, colours, fonts and elevation refresh while the listeners,
	 * thumbnail and icon stay as they were.
	 */
	override fun executeBindings() {
		var data = 0L
		synchronized(this) {
			data = dirtyFlags
			dirtyFlags = 0
		}
		val headerModel = this.headerModel as ChannelListCell?
		val themeModel = this.themeModel as OverlayCell?
		var label: String? = null
		var touchHandler: EventTouchListener? = null
		var clickHandler: EventClickListener? = null
		var imageUrl: String? = null
		var hasImage = false
		var time: String? = null
		var subtitle: String? = null
		var icon: Icon? = null
		if (data and 0xfL != 0L) {
			// Mask 0xa means the header model changed or a full rebind is due. Without a header
			// model the listeners stay null, so the click and touch handlers are removed from the
			// views.
			if (data and 0xaL != 0L) {
				if (headerModel != null) {
					label = headerModel.orderHandle
					touchHandler = touchListener
					if (touchHandler == null) {
						touchHandler = EventTouchListener()
						touchListener = touchHandler
					}
					touchHandler.item = headerModel

					clickHandler = clickListener
					if (clickHandler == null) {
						clickHandler = EventClickListener()
						clickListener = clickHandler
					}
					clickHandler.item = headerModel

					imageUrl = headerModel.thumbIconLazy.value as String?
				}
				// With no headerModel the URL stays null, so the image is hidden.
				hasImage = imageUrl != null
			}
			// Mask 0xe also fires on theme changes because the visibility of these texts depends
			// on both models.
			if (data and 0xeL != 0L && headerModel != null) {
				time = headerModel.badge
				subtitle = headerModel.intro
			}
			// Mask 0xb covers the edit-mode LiveData; re-registering on each pass keeps the
			// observer on the current header model's LiveData.
			if (data and 0xbL != 0L) {
				val iconData = headerModel?.editMode
				updateLiveDataRegistration(0, iconData)
				// Only a true value shows the reorder icon; a false value, a null value or a
				// missing header model clears it.
				icon = if (iconData?.value == true) Icon.REORDER else null
			}
		}

		var sampleModeEnabled = false
		var textsVisible = false
		var showLabels = false
		var backgroundColor = 0
		var subtitleStyle: TextStyle? = null
		var timeStyle: TextStyle? = null
		var elevation = 0
		if (data and 0xeL != 0L) {
			if (themeModel != null) {
				textsVisible = themeModel.shouldShowTitle()
				showLabels = themeModel.isTitleAllCaps()
			}
			// 0x80 and 0x200 mark that the texts may be shown
			data = if (textsVisible) data or 0x80L or 0x200L else data or 0x40L or 0x100L
			// Mask 0xc means the theme model changed or a full rebind is due. With no theme model
			// the row is flat at elevation 0, with colour 0 and no fonts.
			if (data and 0xcL != 0L) {
				var elevated = false
				if (themeModel != null) {
					backgroundColor = themeModel.backgroundColor()
					subtitleStyle = themeModel.subtitleTextStyle
					elevated = themeModel.isElevated()
					timeStyle = themeModel.titleTextStyle
				}
				data = data or (if (elevated) 32L else 16L)
				elevation = if (elevated) 6 else 0
			}
		}
		// A text counts only when the theme allows texts and the value is non-null. For example,
		// if the theme shows texts but the badge is null, timeVisible ends up false.
		val hasTime = data and 0x80L != 0L && time != null
		val hasSubtitle = data and 0x200L != 0L && subtitle != null
		val textsDirty = data and 0xeL
		var subtitleVisible = false
		var timeVisible = false
		if (textsDirty != 0L) {
			subtitleVisible = if (!textsVisible) false else hasSubtitle
			timeVisible = if (!textsVisible) false else hasTime
		}

		if (data and 0xcL != 0L) {
			setCornerRadius(action, 0)
			action.background = ColorDrawable(backgroundColor)
			LayoutBindingAdapters.setBackgroundTint(backgroundColor, rootLayout)
			setTextStyle(title, subtitleStyle)
			setTextStyle(container as TextView, timeStyle)
			// elevation exists only from API 21, so older devices keep the default.
			if (ViewDataBinding.getBuildSdkInt() >= 21) action.elevation = elevation.toFloat()
		}

		if (data and 0xaL != 0L) {
			// Clicks go to the action view while the touch handler sits on the content view; both
			// forward to the same header model.
			setOnClick(action, clickHandler)
			setVisible(caption, hasImage)
			loadImage(caption as ImageView, imageUrl, null, null, null, null, false, false)
			content.setOnTouchListener(touchHandler)
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				content.contentDescription = label
			}
		}

		// The icon is refreshed both when the edit flag changes and when the header model is
		// replaced.
		if (data and 0xbL != 0L) {
			setIcon(content as ImageView, icon, null, null)
		}

		// Both text views are hidden when the theme hides texts, and the theme's all-caps flag is
		// passed through to the formatting.
		if (textsDirty != 0L) {
			setVisible(title, subtitleVisible)
			setFormattedText(title, subtitle, showLabels, sampleModeEnabled)
			setVisible(container, timeVisible)
			setFormattedText(container as TextView, time, showLabels, sampleModeEnabled)
		}
	}

	/**
	 * Forwards each click to the current header model; executeBindings sets item before this
	 * listener is attached.
	 */
	class EventClickListener : View.OnClickListener {
		@JvmField
		var item: ChannelListCell? = null
		override fun onClick(view: View) {
			item!!.onClick(view)
		}
	}

	class EventTouchListener : View.OnTouchListener {
		@JvmField
		var item: ChannelListCell? = null
		/**
		 * Only ACTION_DOWN (actionMasked 0) triggers the callback, yet true is returned for every
		 * event, so the view keeps receiving the rest of the gesture.
		 */
		override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
			// item is always set while this listener is attached, because it is only attached
			// alongside a non-null headerModel.
			val item = item!!
			if (motionEvent != null && motionEvent.actionMasked == 0) {
				// Hands the row two levels above the touched view to the drag callback
				item.onItemClick.invoke(view?.parent?.parent as View)
			}
			return true
		}
	}

	/**
	 * Filled once when the class loads and shared by every instance's call to mapBindings.
	 */
	companion object {
		@JvmField
		val viewIdToIndex = SparseIntArray()

		init {
			viewIdToIndex.put(R.id.labelsContainer, 6)
		}
	}
}
