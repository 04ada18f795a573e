/*
 * Binds a channel context card from two variables. A ChannelDefaultCell (id 1) supplies content:
 * an icon URL from its channel's title LiveData, a thumbnail URL from the THUMB_ICON info
 * property, the caption, the title text, the click target, the footer ratio and the item for the
 * included badge. An ArticleCellBase (id 6) supplies styling: fonts, colors, gradient, spacing,
 * divider, corner sizes and text casing. setVariable and LiveData changes set low dirty bits and
 * request a rebind. executeBindings snapshots and clears the bits, computes values per mask and
 * applies setters per mask. The included context_badge binding is invalidated, checked and
 * executed with this one, and it shares this binding's lifecycle owner.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.util3.CommonUtils;
import tabs.TabBadge;
import com.renmetix.afklmeventapp.R;
import app.channel.cells.ChannelDefaultCell;
import app.cells.ArticleCellBase;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import app.config2.ConfigKey;
import app.json.JsonValue;

/**
 * Binding for the context card layout. Dirty bits: 1 title LiveData, 2 subtitle (unused), 4
 * viewModel, 8 itemViewModel, 16 full invalidate. Bits 32 and up are set only inside
 * executeBindings. They record which side of a condition was taken, so values that depend on that
 * side are read only then.
 */
public final class ContextCardBinding extends CardItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The mapped array has 11 slots. Slot 10 holds the included context_badge binding, which
        // the constructor casts to ListItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[]{"context_badge"};
        sIncludes.setIncludes(1, layouts, new int[]{10}, new int[]{R.layout.context_badge});
    }

    public final View divider;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 16. A bit set after
     * executeBindings takes its snapshot stays in the field for the next pass.
     */
    public long dirtyFlags = -1L;
    public final ImageView iconView;
    public final ConstraintLayout constraintRoot;
    public final ListItemBinding contextBadge;
    public final LinearLayout infoContainer;
    /**
     * Created on the first bind with a non-null viewModel and reused afterwards; each pass only
     * repoints its viewModel.
     */
    public ContextCardClickListener cachedClickListener;
    public final ImageView thumbView;

    public ContextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private ContextCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 0, 2, 4, 8 and 9 go to the base class and slots 1, 3, 5, 6 and 7 to this class's
        // fields. Slot 10 is the included badge binding.
        super(bindingComponent, view, (TextView) objects[9], (CardView) objects[0], (View) objects[4], (TextView) objects[8], (View) objects[2]);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[1];
        this.constraintRoot.setTag(null);
        this.contextBadge = (ListItemBinding) objects[10];
        setContainedBinding(this.contextBadge);
        this.iconView = (ImageView) objects[3];
        this.iconView.setTag(null);
        this.divider = (View) objects[5];
        this.divider.setTag(null);
        this.thumbView = (ImageView) objects[6];
        this.thumbView.setTag(null);
        this.infoContainer = (LinearLayout) objects[7];
        this.infoContainer.setTag(null);
        this.labelView.setTag(null);
        ((TextView) this.captionView).setTag(null);
        this.footerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The card counts as pending while its included badge has work, even when no local bit is
        // set.
        if (contextBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The badge is invalidated as well, so a full rebind also redraws it.
        contextBadge.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 matches the titleData registration in executeBindings (nothing is
        // registered as 1). Only fieldId 0 marks the title (bit 1) or subtitle (bit 2) dirty;
        // anything else returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included badge gets the same owner, so its LiveData bindings run under this card's
        // lifecycle.
        this.contextBadge.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Id 1 takes a ChannelDefaultCell and id 6 an ArticleCellBase; a value of another type throws
        // at the cast. Any other id changes nothing and returns false.
        if (1 == variableId) {
            this.viewModel = (ChannelDefaultCell) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else if (6 == variableId) {
            this.itemViewModel = (ArticleCellBase) obj;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // read dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // read input values
        ChannelDefaultCell viewModel = (ChannelDefaultCell) this.viewModel;
        ArticleCellBase itemViewModel = this.itemViewModel;
        boolean hasSubtitle = true;
        boolean hasIcon = false;
        boolean hasThumbUrl;
        String subtitle;
        String thumbUrl;
        String caption;
        float aspectRatio;
        String iconUrl;
        ContextCardClickListener listener;
        Float widthRatio;
        TabBadge badge;
        // When no local bit is set, as when only the badge is pending, every value keeps its
        // default, all setter blocks are skipped and only the badge is executed at the end.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x15 is the title LiveData, viewModel and full-invalidate bits. The title LiveData's
            // value is used as the icon URL, and hasIcon is true only when it is non-null.
            // Re-registering slot 0 each pass moves the observation to a new viewModel's LiveData.
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.channel.getTitleLiveData();
                } else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    iconUrl = (String) titleData.getValue();
                } else {
                    iconUrl = null;
                }
                if (iconUrl != null) {
                    hasIcon = true;
                }
            } else {
                iconUrl = null;
            }
            // 0x14 is viewModel or full invalidate. With a null viewModel the root gets a null
            // listener, the badge a null item and the footer a ratio of 0.
            if ((dirtyFlags & 0x14L) != 0L && viewModel != null) {
                listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new ContextCardClickListener();
                    this.cachedClickListener = listener;
                }
                listener.viewModel = viewModel;
                aspectRatio = viewModel.getCellStyle().getHeightRatio();
                // the cell's style holds no width ratio: the footer keeps its own width
                widthRatio = null;
                badge = viewModel.getDetails();
            } else {
                aspectRatio = 0.0F;
                listener = null;
                widthRatio = null;
                badge = null;
            }
            // 0x1c is viewModel, itemViewModel or full invalidate. Bits 64 and 256 record that a
            // thumb URL exists, and bits 32 and 128 that it does not.
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (viewModel != null) {
                    // viewModel.channel.channel must be non-null whenever viewModel is.
                    JsonValue infoProperty = viewModel.channel.channel.getInfoProperty(ConfigKey.THUMB_ICON);
                    if (infoProperty == null) {
                        thumbUrl = null;
                    } else {
                        thumbUrl = infoProperty.castTo(String.class, true);
                    }
                    caption = viewModel.getCaption();
                } else {
                    thumbUrl = null;
                    caption = null;
                }
                hasThumbUrl = thumbUrl != null;
                if ((dirtyFlags & 0x1cL) != 0L) {
                    long mask = hasThumbUrl ? 64 : 32;
                    dirtyFlags |= mask;

                    mask = hasThumbUrl ? 256 : 128;
                    dirtyFlags |= mask;
                }
            } else {
                hasThumbUrl = false;
                thumbUrl = null;
                caption = null;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                // The tile's name: its channel's title, which the cell gives as its badge.
                subtitle = viewModel != null ? viewModel.getBadge() : null;
                // Null and empty subtitles both count as absent. Bit 16384 marks a present
                // subtitle, so shouldShowTitle is queried only then.
                if ((subtitle != null ? subtitle.length() : 0) <= 0) {
                    hasSubtitle = false;
                }
                if ((dirtyFlags & 0x1eL) != 0L) {
                    // Example: a badge of "" leaves hasSubtitle false and sets bit 8192, so the
                    // title view is hidden whatever shouldShowTitle would return.
                    long mask = hasSubtitle ? 16384 : 8192;
                    dirtyFlags |= mask;
                }
            } else {
                hasSubtitle = false;
                subtitle = null;
            }
        } else {
            hasIcon = false;
            hasSubtitle = false;
            hasThumbUrl = false;
            aspectRatio = 0.0F;
            subtitle = null;
            thumbUrl = null;
            caption = null;
            iconUrl = null;
            listener = null;
            widthRatio = null;
            badge = null;
        }

        boolean showLabel;
        int backgroundColor;
        int labelColor;
        boolean captionCapitalized;
        float topPadding;
        boolean captionAllCaps;
        int dividerMargin;
        int cornerImageSize;
        boolean titleAllCaps;
        FontSpec titleFont;
        int imageCornerRadius;
        FontSpec captionFont;
        int elevation;
        boolean showDivider;
        int dividerColor;
        float rightPadding;
        boolean titleCapitalized;
        Integer gradientEnd;
        int cornerRadius;
        Integer gradientStart;
        int dividerHeight;
        String gradientDirection;
        boolean showCaption;
        // Style values are read under 0x1e but most are applied under 0x18. A pass started only by
        // the viewModel or subtitle bit therefore fills defaults that no setter uses, except title
        // casing.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x18L) != 0L) {
                Integer dividerMarginValue;
                Integer dividerColorValue;
                SpacingLevel spacing;
                boolean hasElevation;
                if (itemViewModel != null) {
                    // An unset HIDE_LABELS unboxes to false, so labels show by default. An unset
                    // CORNER_IMAGE_SIZE gives 48, which the setters convert from dp; a null
                    // itemViewModel gives 0.
                    showLabel = !ViewDataBinding.safeUnbox(itemViewModel.getBoolean(StyleKey.HIDE_LABELS));
                    Integer cornerImageSizeValue = itemViewModel.getInteger(StyleKey.CORNER_IMAGE_SIZE);
                    cornerImageSize = cornerImageSizeValue == null ? 48 : cornerImageSizeValue.intValue();
                    spacing = itemViewModel.getSpacing();
                    cornerRadius = itemViewModel.getCornerRadius();
                    gradientStart = itemViewModel.getColor(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
                    // An unset SEPARATOR_SIZE unboxes to 0, which gives a zero-height divider.
                    dividerHeight = ViewDataBinding.safeUnbox(itemViewModel.getInteger(StyleKey.SEPARATOR_SIZE));
                    showCaption = itemViewModel.shouldShowMeta();
                    gradientDirection = itemViewModel.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
                    backgroundColor = itemViewModel.getBackgroundColor();
                    hasElevation = itemViewModel.isShadowEnabled();
                    captionFont = itemViewModel.getCaptionFont();
                    imageCornerRadius = itemViewModel.getImageCornerRadius();
                    gradientEnd = itemViewModel.getColor(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
                    // the divider is inset like the card's content
                    dividerMarginValue = spacing != null ? (int) spacing.spacingFor(5) : null;
                    labelColor = itemViewModel.getThemeColor();
                    titleFont = itemViewModel.getTitleFont();
                    showDivider = itemViewModel.shouldShowSeparator();
                    dividerColorValue = itemViewModel.getDividerColor();
                } else {
                    showLabel = false;
                    cornerRadius = 0;
                    dividerHeight = 0;
                    showCaption = false;
                    backgroundColor = 0;
                    imageCornerRadius = 0;
                    labelColor = 0;
                    showDivider = false;
                    cornerImageSize = 0;
                    spacing = null;
                    gradientEnd = null;
                    gradientStart = null;
                    captionFont = null;
                    gradientDirection = null;
                    dividerMarginValue = null;
                    titleFont = null;
                    dividerColorValue = null;
                    hasElevation = false;
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    // Bit 1024 means a label is shown and 512 means not; shouldShowMeta is
                    // read only under 1024.
                    dirtyFlags |= showLabel ? 1024 : 512;
                }
                if (spacing != null) {
                    topPadding = spacing.spacingFor(3);
                    rightPadding = spacing.spacingFor(6);
                } else {
                    topPadding = 0.0F;
                    rightPadding = 0.0F;
                }
                // safeUnbox turns a missing margin or divider color into 0.
                dividerMargin = ViewDataBinding.safeUnbox(dividerMarginValue);
                dividerColor = ViewDataBinding.safeUnbox(dividerColorValue);
                if ((dirtyFlags & 0x18L) != 0L) {
                    long mask = hasElevation ? 4096 : 2048;
                    dirtyFlags |= mask;
                }
                // The shadow flag maps to a fixed 6 or 0, which setElevation takes as pixels with
                // no dp conversion. It is applied only on build SDK 21 or higher.
                elevation = hasElevation ? 6 : 0;
            } else {
                cornerImageSize = 0;
                elevation = 0;
                rightPadding = 0.0F;
                topPadding = 0.0F;
                showLabel = false;
                dividerMargin = 0;
                cornerRadius = 0;
                dividerHeight = 0;
                showCaption = false;
                backgroundColor = 0;
                imageCornerRadius = 0;
                dividerColor = 0;
                labelColor = 0;
                showDivider = false;
                gradientEnd = null;
                gradientStart = null;
                captionFont = null;
                gradientDirection = null;
                titleFont = null;
            }
            // Caption casing is read under 0x1c, which leaves out the subtitle bit. Title casing
            // below is read on any pass through this block, because the title setter also runs on
            // bit 2.
            if ((dirtyFlags & 0x1cL) != 0L && itemViewModel != null) {
                captionCapitalized = itemViewModel.isLowerCaseMeta();
                captionAllCaps = itemViewModel.isUpperCaseMeta();
            } else {
                captionCapitalized = false;
                captionAllCaps = false;
            }
            if (itemViewModel != null) {
                titleCapitalized = itemViewModel.isLowerCaseTitle();
                titleAllCaps = itemViewModel.isTitleAllCaps();
            } else {
                titleCapitalized = false;
                titleAllCaps = false;
            }
        } else {
            showLabel = false;
            backgroundColor = 0;
            elevation = 0;
            showCaption = false;
            imageCornerRadius = 0;
            labelColor = 0;
            showDivider = false;
            captionCapitalized = false;
            topPadding = 0.0F;
            captionAllCaps = false;
            gradientEnd = null;
            gradientStart = null;
            captionFont = null;
            dividerMargin = 0;
            cornerImageSize = 0;
            dividerColor = 0;
            titleAllCaps = false;
            gradientDirection = null;
            rightPadding = 0.0F;
            titleCapitalized = false;
            titleFont = null;
            cornerRadius = 0;
            dividerHeight = 0;
        }

        // Each item call happens only when its branch bit was set above: shouldShowTitle needs a
        // non-empty subtitle (16384) and shouldShowMeta a shown label (1024). Otherwise the result
        // is false and the item is not queried.
        boolean contextual = (dirtyFlags & 0x4000L) != 0L && itemViewModel != null ? itemViewModel.shouldShowTitle() : false;
        boolean labelAllowed = (dirtyFlags & 0x400L) != 0L && itemViewModel != null ? itemViewModel.shouldShowMeta() : false;
        Object defaultThumb;
        boolean hasDefaultThumb;
        // 0xa0 is bits 32 and 128, which are set only when there is no thumb URL. CORNER_IMAGE is
        // therefore read only as a fallback.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (itemViewModel != null) {
                defaultThumb = itemViewModel.getString(StyleKey.CORNER_IMAGE);
            } else {
                defaultThumb = null;
            }
            hasDefaultThumb = (dirtyFlags & 0x20L) != 0L && defaultThumb != null;
        } else {
            defaultThumb = null;
            hasDefaultThumb = false;
        }
        // the channel's thumb icon takes precedence over the style's default thumbnail
        Object thumbSource;
        boolean thumbVisible;
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Example: with no THUMB_ICON property and CORNER_IMAGE set, thumbSource is the style
            // image and the thumb is visible. With both absent the thumb is hidden and loadImage
            // gets null.
            thumbSource = hasThumbUrl ? thumbUrl : defaultThumb;
            thumbVisible = hasThumbUrl ? true : hasDefaultThumb;
        } else {
            thumbVisible = false;
            thumbSource = null;
        }
        // The label shows only when the style has a label and shouldShowMeta is true. The
        // title shows only for a non-empty subtitle on a contextual item.
        boolean labelVisible = (dirtyFlags & 0x18L) == 0L || !showLabel ? false : labelAllowed;
        boolean titleVisible = (dirtyFlags & 0x1eL) == 0L || !hasSubtitle ? false : contextual;

        // setters
        if ((dirtyFlags & 0x1eL) != 0L) {
            // The title view displays the tile's name.
            BindingPropertiesKt.setVisible(titleView, titleVisible);
            BindingPropertiesKt.setCasedText(titleView, subtitle, titleAllCaps, titleCapitalized);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            BindingPropertiesKt.applyTextStyle(titleView, titleFont);
            // Everything in this block depends only on itemViewModel styling, so a viewModel or
            // title change alone skips it.
            BindingPropertiesKt.setCardCornerRadius(cardView, cornerRadius);
            BindingPropertiesKt.setGradientBackground(constraintRoot, backgroundColor, gradientStart, gradientEnd, gradientDirection);
            BindingPropertiesKt.setVisible(divider, showDivider);
            BindingPropertiesKt.setGradientBackgroundDirection(divider, dividerColor, dividerMargin, dividerHeight);
            BindingPropertiesKt.setImageCorner(thumbView, imageCornerRadius);
            // The width is written straight into the thumbnail's existing layout params after
            // dpToPx converts cornerImageSize.
            thumbView.getLayoutParams().width = CommonUtils.dpToPx(thumbView, cornerImageSize);
            BindingPropertiesKt.setTopPaddingDp(infoContainer, topPadding);
            BindingPropertiesKt.setRightPaddingDp(infoContainer, rightPadding);
            androidx.activity.result.d_2.e(labelColor, labelView);
            BindingPropertiesKt.setVisible(labelView, labelVisible);
            BindingPropertiesKt.setVisible((TextView) captionView, showCaption);
            BindingPropertiesKt.applyTextStyle((TextView) captionView, captionFont);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cardView.setElevation(elevation);
            }
        }

        // The click listener, badge item and footer ratios depend only on viewModel, so they
        // refresh under 0x14.
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingPropertiesKt.setClickListener(constraintRoot, listener);
            contextBadge.setItem(badge);
            BindingPropertiesKt.setWidthRatio(footerView, widthRatio);
            BindingPropertiesKt.setAspectRatio(footerView, aspectRatio);
        }

        // This is the only setter block that includes bit 1, so a title LiveData change alone
        // updates just the icon and the badge.
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingPropertiesKt.setVisible(iconView, hasIcon);
            BindingPropertiesKt.loadImage(iconView, iconUrl, null, null, null, null, false, false);
        }

        // The thumbnail and caption need both variables, so they refresh under 0x1c.
        if ((dirtyFlags & 0x1cL) != 0L) {
            BindingPropertiesKt.setVisible(thumbView, thumbVisible);
            // the corner image setting is a String or null, because thumbSource is cast to
            // String here.
            BindingPropertiesKt.loadImage(thumbView, (String) thumbSource, null, null, null, null, false, false);
            BindingPropertiesKt.setCasedText((TextView) captionView, caption, captionAllCaps, captionCapitalized);
        }
        // The badge is bound last, so the setItem above takes effect in this same pass.
        executeBindingsOn(contextBadge);
    }

    public static final class ContextCardClickListener implements View.OnClickListener {

        /**
         * executeBindings sets this on each pass that has a non-null viewModel, before it hands
         * the listener to the root.
         */
        public ChannelDefaultCell viewModel;

        @Override
        public final void onClick(View view) {
            // Forwards the click to the cell that was bound when the listener was last attached.
            this.viewModel.onClick(view);
        }
    }
}
