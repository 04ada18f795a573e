/*
 * Binds an ImageCarouselItem and a CarouselItemStyle to a carousel cell made of an image, a
 * gradient overlay, a title, a spacer and a subtitle. setVariable records a new item as bit 1 and
 * a new style as bit 2, and invalidateAll sets bit 4. executeBindings clears the bits under the
 * lock and applies three groups. Image and visibility are applied when the item changed, and
 * gradient, alignment and fonts when the style changed. Title and subtitle text are applied when
 * either changed, because the text needs both the item's strings and the style's case flags. Cell
 * clicks go through an ArticleCallback to onClick, which forwards them to the bound item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ArticleCallback;
import app.carousel.CarouselItemStyle;
import app.carousel.ImageCarouselItem;
import app.grid2.CellItem;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class ItemBinding2 extends ItemBindingBase implements ArticleCallback.ArticleCallbackListener {
    /**
     * Set by setVariable for id 6. When it is null, executeBindings hides the gradient, uses
     * alignment 0 and passes no fonts.
     */
    public CarouselItemStyle style;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final View gradientView;
    public final TextView titleView;
    public final Space space;
    public final TextView subtitleView;
    /**
     * A single click listener created once for each binding.
     */
    public final ArticleCallback globalModelOnCellClick;

    public ItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects six views; indices 0 to 5 hold the root, image, gradient, title,
        // space and subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private ItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.gradientView = (View) bindings[2];
        this.gradientView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.space = (Space) bindings[4];
        this.space.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Created after the views are stored and given this binding, which implements the listener
        // interface that declares onClick(View, int).
        this.globalModelOnCellClick = new ArticleCallback(this, 1);
        invalidateAll();
    }

    /**
     * Variable id 1 takes the item and id 6 takes the style. Each marks its own bit, notifies
     * observers and schedules a rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled = true;
        if (1 == i) {
            this.item = (ImageCarouselItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == i) {
            this.style = (CarouselItemStyle) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageCarouselItem imageCarouselItem = (ImageCarouselItem) this.item;
        CarouselItemStyle style = (CarouselItemStyle) this.style;
        boolean lowercaseTitle;
        boolean isVisible;
        int colorStart;
        String url;
        int colorEnd;
        boolean hasSubtitle;
        boolean imageHasTitle;
        boolean lowercaseSubtitle;
        boolean uppercaseTitle;
        boolean uppercaseSubtitle;
        int resolveTextAlignment;
        String title;
        String subtitle;
        ImageView.ScaleType imageContentMode;
        int gradientDown;
        FontSpec subtitleFont;
        FontSpec titleFont;
        if ((dirtyFlags & 7L) != 0L) {
            // Bits 1 and 4: only then are the image scale type, image URL and title and subtitle
            // presence read again.
            long itemDirty = dirtyFlags & 5L;
            if (itemDirty != 0L) {
                if (imageCarouselItem != null) {
                    imageContentMode = imageCarouselItem.scaleType;
                    hasSubtitle = imageCarouselItem.hasSubtitle();
                    imageHasTitle = imageCarouselItem.hasTitle();
                    // The URL passed to loadImage below is the current value of the item's
                    // mediaTitle.
                    url = (String) imageCarouselItem.mediaTitle.getValue();
                } else {
                    imageContentMode = null;
                    url = null;
                    hasSubtitle = false;
                    imageHasTitle = false;
                }
                if (itemDirty != 0L) {
                    dirtyFlags |= hasSubtitle ? 16L : 8L;
                }
            } else {
                imageContentMode = null;
                url = null;
                hasSubtitle = false;
                imageHasTitle = false;
            }
            // The strings and case flags are read for any dirty bit, because the text group at the
            // end runs on any of bits 1, 2 or 4.
            if (imageCarouselItem != null) {
                subtitle = imageCarouselItem.getSubtitle();
                title = imageCarouselItem.getTitle();
            } else {
                title = null;
                subtitle = null;
            }
            if (style != null) {
                lowercaseSubtitle = style.isLowerCaseSubtitle();
                lowercaseTitle = style.isLowerCaseTitle();
                uppercaseTitle = style.isUpperCaseTitle();
                uppercaseSubtitle = style.isUpperCaseSubtitle();
            } else {
                lowercaseSubtitle = false;
                lowercaseTitle = false;
                uppercaseTitle = false;
                uppercaseSubtitle = false;
            }
            // Bits 2 and 4: gradient, alignment and fonts come only from the style.
            if ((dirtyFlags & 6L) != 0L) {
                Integer colorEndValue;
                Integer colorStartValue;
                if (style != null) {
                    colorEndValue = style.getGradientEndColor();
                    gradientDown = style.getGradientDirection();
                    resolveTextAlignment = style.getTextAlignment();
                    Boolean showGradient = style.getBoolean2(StyleKey.SHOW_GRADIENT);
                    // A style with no SHOW_GRADIENT value hides the gradient.
                    isVisible = showGradient == null ? false : showGradient.booleanValue();
                    colorStartValue = style.getGradientStartColor();
                    titleFont = style.getTitleFont();
                    subtitleFont = style.getSubtitleFont();
                } else {
                    subtitleFont = null;
                    isVisible = false;
                    colorStartValue = null;
                    colorEndValue = null;
                    gradientDown = 0;
                    resolveTextAlignment = 0;
                    titleFont = null;
                }
                // safeUnbox turns a missing color into 0, so a style with no gradient colors
                // passes 0 for both ends.
                colorEnd = ViewDataBinding.safeUnbox(colorEndValue);
                colorStart = ViewDataBinding.safeUnbox(colorStartValue);
            } else {
                titleFont = null;
                isVisible = false;
                colorStart = 0;
                resolveTextAlignment = 0;
                colorEnd = 0;
                gradientDown = 0;
                subtitleFont = null;
            }
        } else {
            imageContentMode = null;
            titleFont = null;
            isVisible = false;
            colorStart = 0;
            gradientDown = 0;
            hasSubtitle = false;
            imageHasTitle = false;
            subtitleFont = null;
            resolveTextAlignment = 0;
            subtitle = null;
            title = null;
            lowercaseTitle = false;
            url = null;
            colorEnd = 0;
            lowercaseSubtitle = false;
            uppercaseTitle = false;
            uppercaseSubtitle = false;
        }
        long itemDirty = 5L & dirtyFlags;
        // The spacer is shown only when both a title and a subtitle are present and the item was
        // read again. For example, a title with no subtitle gives false, and so does a subtitle
        // with no title.
        boolean shouldDisplaySpace = itemDirty != 0L ? hasSubtitle ? imageHasTitle : false : false;
        // Bit 4 is set by invalidateAll, so the click listener is bound once
        if ((dirtyFlags & 4L) != 0L) {
            BindingPropertiesKt.setOnClick(this.rootLayout, this.globalModelOnCellClick);
        }
        if (itemDirty != 0L) {
            this.imageView.setScaleType(imageContentMode);
            BindingPropertiesKt.loadImage(this.imageView, url, null, null, null, null, true, false);
            BindingPropertiesKt.setVisible(this.titleView, imageHasTitle);
            BindingPropertiesKt.setVisible(this.space, shouldDisplaySpace);
            BindingPropertiesKt.setVisible(this.subtitleView, hasSubtitle);
        }
        // A style-only change leaves the image and text visibility as they are, but applies every
        // style-driven property again, which includes hiding the gradient when the style is null.
        if ((6L & dirtyFlags) != 0L) {
            BindingPropertiesKt.setVisible(this.gradientView, isVisible);
            BindingPropertiesKt.setGradient(this.gradientView, colorStart, colorEnd, gradientDown);
            BindingPropertiesKt.setTextAlignment(this.titleView, resolveTextAlignment);
            BindingPropertiesKt.setFont(this.titleView, titleFont);
            BindingPropertiesKt.setTextAlignment(this.subtitleView, resolveTextAlignment);
            BindingPropertiesKt.setFont(this.subtitleView, subtitleFont);
        }
        // Text is applied again on any dirty bit, so both a new case flag from the style and a new
        // string from the item show up.
        if ((dirtyFlags & 7L) != 0L) {
            BindingPropertiesKt.setText(this.titleView, title, uppercaseTitle, lowercaseTitle);
            BindingPropertiesKt.setText(this.subtitleView, subtitle, uppercaseSubtitle, lowercaseSubtitle);
        }
    }

    /**
     * The item is read at click time, so the click acts on whichever item is bound at that moment;
     * with no item bound, the click does nothing.
     */
    @Override
    public final void onClick(View view, int position) {
        CellItem cellItem = (ImageCarouselItem) this.item;
        if (cellItem != null) {
            cellItem.onClick(view);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the mask with bit 4, which every group in executeBindings checks, so all views are
     * bound again, including the click listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
