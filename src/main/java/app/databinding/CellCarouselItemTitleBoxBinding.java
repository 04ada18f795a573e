/*
 * Binds a title-box carousel item to an ImageCarouselItem and a CarouselItemStyle. setVariable
 * stores either value, sets bit 1 or 2 and requests a rebind, and executeBindings runs three
 * masked steps. Item changes set the click target, scale type, image and visibility; style changes
 * set the box colour, alignment and fonts; the texts are set whenever either changed. No
 * observable is registered, so nothing else schedules a pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.carousel.CarouselItemStyle;
import app.carousel.ImageCarouselItem;
import app.ui.BindingPropertiesKt;

/**
 * Binds cell_carousel_item_title_box, the "titleBox" type of a carousel item (ci.g_2.d): the
 * article's cover image with its title and subtitle in a box below it, on the style's text
 * background colour (the theme colour unless set); a tap opens the article. Dirty bits: 1 the item,
 * 2 the style, 4 a full rebind; the texts need both.
 */
public final class CellCarouselItemTitleBoxBinding extends ViewDataBinding {
    /**
     * All bits set until the constructor's invalidateAll leaves only bit 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout titleBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public ImageCarouselItem mItem;
    public CarouselItemStyle mStyle;
    /**
     * Created on the first bind with an item and reused, only retargeted, by later binds.
     */
    public ClickListener cachedClickListener;

    public CellCarouselItemTitleBoxBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots, matching the assignments in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CellCarouselItemTitleBoxBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the root, 1 the image, 2 the title box, 3 the title and 4 the subtitle.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) views[1];
        this.imageView.setTag(null);
        this.titleBox = (LinearLayout) views[2];
        this.titleBox.setTag(null);
        this.titleView = (TextView) views[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[4];
        this.subtitleView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from its view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 1 is the carousel item, variable 6 below the style.
        if (1 == variableId) {
            this.mItem = (ImageCarouselItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (CarouselItemStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageCarouselItem item = this.mItem;
        CarouselItemStyle style = this.mStyle;
        // Mask 5 is the item bit or the full-rebind bit.
        if ((dirtyFlags & 5L) != 0L) {
            // These defaults apply with no item: no click listener, no image URL, and title,
            // subtitle and box all hidden.
            ClickListener listener = null;
            String imageUrl = null;
            boolean hasTitle = false;
            boolean hasSubtitle = false;
            if (item != null) {
                listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new ClickListener();
                    this.cachedClickListener = listener;
                }
                listener.item = item;
                // The scale type is set only when an item is bound, so a null item leaves the
                // previous one in place.
                this.imageView.setScaleType(item.scaleType);
                // mediaTitle holds the cover URL of the article's media item.
                imageUrl = (String) item.mediaTitle.getValue();
                hasTitle = item.hasTitle();
                hasSubtitle = item.hasSubtitle();
            }
            BindingPropertiesKt.setClickListener(this.rootLayout, listener);
            BindingPropertiesKt.loadImage(this.imageView, imageUrl, null, null, null, null, true, false);
            BindingPropertiesKt.setVisible(this.titleView, hasTitle);
            BindingPropertiesKt.setVisible(this.subtitleView, hasSubtitle);
            // The box hides only when both are missing: a title with no subtitle keeps the box and
            // hides only the subtitle.
            BindingPropertiesKt.setVisible(this.titleBox, hasTitle || hasSubtitle);
        }
        // With no style this step does nothing, so colours, alignment and fonts from an earlier
        // style stay on the views.
        if ((dirtyFlags & 6L) != 0L && style != null) {
            this.titleBox.setBackgroundColor(style.getTextBackgroundColor());
            BindingPropertiesKt.setTextAlignment(this.titleView, style.getTextAlignment());
            BindingPropertiesKt.setTextAlignment(this.subtitleView, style.getTextAlignment());
            BindingPropertiesKt.applyTextStyle(this.titleView, style.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.subtitleView, style.getSubtitleFont());
        }
        // Mask 7 reruns the texts on an item change, a style change or a full rebind; for example
        // a style change alone (bit 2) still resets both texts so a new upper- or lower-case flag
        // takes effect.
        if ((dirtyFlags & 7L) != 0L) {
            String title = item != null ? item.getTitle() : null;
            String subtitle = item != null ? item.getSubtitle() : null;
            // Both case flags are false when no style is set.
            BindingPropertiesKt.setText(this.titleView, title,
                    style != null && style.isUpperCaseTitle(), style != null && style.isLowerCaseTitle());
            BindingPropertiesKt.setText(this.subtitleView, subtitle,
                    style != null && style.isUpperCaseSubtitle(), style != null && style.isLowerCaseSubtitle());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: bit 4 falls in all three masks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /** Nothing observable is registered: only setVariable and invalidateAll mark this binding dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Hands a tap on the item to the bound carousel item, which opens its article. */
    public static final class ClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before this listener is handed to the root layout.
         */
        public ImageCarouselItem item;

        @Override
        public void onClick(View view) {
            this.item.onClick(view);
        }
    }
}
