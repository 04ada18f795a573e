/*
 * Binds a channel cell (the view model) and a small-card style (the item view model) onto a card
 * layout with an included list item. Setters and field changes record what changed as bits in
 * dirtyFlags. executeBindings takes and clears those bits, then derives values only for the groups
 * whose bits are set: card styling, the cell's click, badge and shape, the badge icon from a
 * LiveData, and the thumbnail and title. While it runs, it also sets bits above 0x10 on its local
 * copy to record which branch of a choice was taken, so later steps can test that choice. The
 * included binding runs last.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.cells.SmallCardCell;
import app.channel.cells.ChannelFramedTitleThumbCell;
import app.config2.ConfigKey;
import app.json.JsonValue;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

import kotlin.jvm.internal.Intrinsics;

import tabs.TabBadge;

import app.util3.CommonUtils;

public final class ContextBadgeBinding extends CardItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Created on the first bind that has a cell, then reused and pointed at the current cell on
     * each later rebind.
     */
    public BadgeClickListener itemViewModelCcViewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeIconView;
    public final View dividerView;
    public final ImageView thumbView;
    public final LinearLayout contentLayout;
    // Dirty bits: 0x01 badge icon data, 0x02 included binding, 0x04 viewModel, 0x08 itemViewModel, 0x10 full rebind.
    public long dirtyFlags;

    public ContextBadgeBinding(androidx.databinding.DataBindingComponent me, View view) {
        this(me, view, ViewDataBinding.mapBindings(me, view, 10, sIncludes, null));
    }

    private ContextBadgeBinding(androidx.databinding.DataBindingComponent me, View view, Object[] bindings) {
        super(me, view,
                (CardView) bindings[0],
                (ListItemBinding) bindings[9],
                (View) bindings[4],
                (TextView) bindings[8],
                (View) bindings[2]);
        // All bits stay set until invalidateAll narrows them to 0x10.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        ViewDataBinding binding = (ListItemBinding) this.contentBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.badgeIconView = (ImageView) bindings[3];
        this.badgeIconView.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.thumbView = (ImageView) bindings[6];
        this.thumbView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        String[] layouts = {"context_badge"};
        // The include inside view 1 (rootLayout) is stored at bindings index 9 and passed to the
        // base class as the content binding.
        sIncludes.setIncludes(1, layouts, new int[]{9}, new int[]{com.renmetix.afklmeventapp.R.layout.context_badge});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (((ListItemBinding) this.contentBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every group mask tested at the start of executeBindings (0x1d,
            // 0x15, 0x14, 0x1c, 0x18), so a full invalidation refreshes every group.
            this.dirtyFlags = 16L;
        }

        ((ListItemBinding) this.contentBinding).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        boolean changed = false;
        // Local field 0 is the LiveData registered in executeBindings and field 1 is the included
        // list item binding; any other field is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ListItemBinding includedBinding = (ListItemBinding) object;
            if (variableId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ListItemBinding) this.contentBinding).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 1 sets the channel cell and marks 0x04; id 6 sets the card style and marks 0x08;
        // other ids are reported as unhandled.
        if (1 == variableId) {
            this.viewModel = (ChannelFramedTitleThumbCell) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.itemViewModel = (SmallCardCell) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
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
        ChannelFramedTitleThumbCell cell = (ChannelFramedTitleThumbCell) this.viewModel;
        SmallCardCell card = (SmallCardCell) this.itemViewModel;
        int hasThumbIcon = 1;
        boolean hasBadgeIcon = false;
        String thumbIconUrl;
        String title;
        String badgeIconUrl;
        Float aspectRatio;
        TabBadge badge;
        float cornerRadius;
        BadgeClickListener clickListener;
        // 0x1d covers every change except the included binding's own bit 0x02, and 0x15 narrows
        // this to the LiveData, the cell or a full rebind.
        if ((0x1dL & dirtyFlags) != 0L) {
            if ((0x15L & dirtyFlags) != 0L) {
                LiveData badgeIconData;
                if (cell != null) {
                    badgeIconData = cell.channel.getTitleLiveData();
                } else {
                    badgeIconData = null;
                }
                // Registering the value under local field 0 means later changes to it arrive in
                // onFieldChange as field 0 and set bit 0x01. Passing null when there is no cell
                // drops any earlier registration.
                updateLiveDataRegistration(0, badgeIconData);
                if (badgeIconData != null) {
                    badgeIconUrl = (String) badgeIconData.getValue();
                } else {
                    badgeIconUrl = null;
                }
                // Any non-null value turns the badge icon on; only a null value hides it.
                if (badgeIconUrl != null) {
                    hasBadgeIcon = true;
                }
            } else {
                badgeIconUrl = null;
            }
            // The listener, corner radius, aspect ratio and badge details all need a cell; without
            // one they fall back to null or zero.
            if ((dirtyFlags & 0x14L) != 0L && cell != null) {
                clickListener = this.itemViewModelCcViewModel;
                if (clickListener == null) {
                    clickListener = new BadgeClickListener();
                    this.itemViewModelCcViewModel = clickListener;
                }
                clickListener.viewModel = cell;
                cornerRadius = cell.getCellStyle().getCornerRadius();
                aspectRatio = cell.getCellStyle().getHeightRatio();
                badge = cell.getDetails();
            } else {
                clickListener = null;
                aspectRatio = null;
                badge = null;
                cornerRadius = 0.0F;
            }
            long thumbMask = dirtyFlags & 0x1cL;
            if (thumbMask != 0L) {
                if (cell != null) {
                    // The thumbnail URL comes from the channel's THUMB_ICON info property and is
                    // null when that property is absent.
                    JsonValue infoProperty = cell.channel.channel.getInfoProperty(ConfigKey.THUMB_ICON);
                    if (infoProperty == null) {
                        thumbIconUrl = null;
                    } else {
                        thumbIconUrl = infoProperty.castTo(String.class, true);
                    }
                    title = cell.getTitle();
                } else {
                    title = null;
                    thumbIconUrl = null;
                }
                if (thumbIconUrl == null) {
                    hasThumbIcon = 0;
                }
                if (thumbMask != 0L) {
                    long flags;
                    long extraFlags;
                    // Records the branch on the local copy: 0x40 and 0x100 when an icon URL
                    // exists, 0x20 and 0x80 when it does not. For example, a full rebind (0x10)
                    // with no icon gives 0xb0, which passes the 0xa0 test below, so the card's
                    // corner image is fetched as a fallback.
                    if (hasThumbIcon != 0) {
                        flags = dirtyFlags | 0x40L;
                        extraFlags = 256L;
                    } else {
                        flags = dirtyFlags | 0x20L;
                        extraFlags = 128L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
            } else {
                title = null;
                thumbIconUrl = null;
                hasThumbIcon = 0;
            }
        } else {
            title = null;
            thumbIconUrl = null;
            hasThumbIcon = 0;
            cornerRadius = 0.0F;
            clickListener = null;
            aspectRatio = null;
            badge = null;
            badgeIconUrl = null;
            hasBadgeIcon = false;
        }
        boolean showImage;
        int cornerImageSize;
        int cardColor;
        Object thumbSource;
        int backgroundColor;
        Integer gradientStart;
        int dividerColor;
        boolean dividerVisible;
        boolean titleUppercase;
        boolean titleHtml;
        int dividerEnd;
        Integer gradientEnd;
        String gradientDirection;
        FontSpec titleFont;
        int elevation;
        int dividerStart;
        boolean titleVisible;
        int thumbColor;
        int contentBackground;
        int imageStyle;
        if ((0x1cL & dirtyFlags) != 0L) {
            // Styling needs only the card, so it is refreshed for 0x08 or 0x10 but not for a cell
            // change alone.
            long styleMask = dirtyFlags & 0x18L;
            if (styleMask != 0L) {
                Integer dividerEndValue;
                Integer dividerStartValue;
                boolean hasShadow;
                if (card != null) {
                    // The image counts as shown unless the card explicitly returns false; a
                    // missing value counts as shown.
                    showImage = !Boolean.FALSE.equals(card.getBoolean(StyleKey.SHOW_IMAGE));
                    Integer size = card.getInteger(StyleKey.CORNER_IMAGE_SIZE);
                    cornerImageSize = size == null ? 48 : size.intValue();
                    cardColor = card.getTextBackgroundColor();
                    thumbSource = thumbIconUrl;
                    gradientStart = card.getColor(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
                    dividerColor = card.getDividerColor();
                    titleVisible = card.shouldShowTitle();
                    gradientDirection = card.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
                    backgroundColor = card.getBackgroundColor();
                    hasShadow = card.hasShadow();
                    titleFont = card.getTitleFont();
                    thumbColor = card.getIconColor();
                    gradientEnd = card.getColor(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
                    // Without spacing, both divider insets stay null and safeUnbox turns them into
                    // 0 below.
                    dividerEndValue = card.getSpacing() != null ? (int) card.getSpacing().spacingFor(6) : null;
                    contentBackground = card.getContentBackgroundColor();
                    imageStyle = card.getShroudColor();
                    dividerVisible = card.shouldShowSeparator();
                    dividerStartValue = card.getSpacing() != null ? (int) card.getSpacing().spacingFor(5) : null;
                } else {
                    thumbSource = thumbIconUrl;
                    dividerColor = 0;
                    backgroundColor = 0;
                    gradientEnd = null;
                    titleFont = null;
                    dividerEndValue = null;
                    contentBackground = 0;
                    imageStyle = 0;
                    dividerVisible = false;
                    dividerStartValue = null;
                    gradientStart = null;
                    hasShadow = false;
                    thumbColor = 0;
                    gradientDirection = null;
                    cornerImageSize = 0;
                    cardColor = 0;
                    showImage = false;
                    titleVisible = false;
                }
                if (styleMask != 0L) {
                    // Records the showImage choice as 0x400 or 0x200, and only 0x400 lets the
                    // shroud check below run.
                    if (showImage) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                int shadow = 1;
                if (!hasShadow) {
                    shadow = 0;
                }
                dividerEnd = ViewDataBinding.safeUnbox(dividerEndValue);
                dividerStart = ViewDataBinding.safeUnbox(dividerStartValue);
                if ((dirtyFlags & 0x18L) != 0L) {
                    dirtyFlags |= shadow != 0 ? 4096L : 2048L;
                }
                // A card with a shadow gets elevation 6; otherwise elevation is 0.
                elevation = shadow != 0 ? 6 : 0;
            } else {
                thumbSource = thumbIconUrl;
                gradientEnd = null;
                elevation = 0;
                dividerColor = 0;
                gradientDirection = null;
                cornerImageSize = 0;
                gradientStart = null;
                cardColor = 0;
                showImage = false;
                titleVisible = false;
                dividerEnd = 0;
                backgroundColor = 0;
                titleFont = null;
                thumbColor = 0;
                dividerStart = 0;
                contentBackground = 0;
                imageStyle = 0;
                dividerVisible = false;
            }
            // This part runs whenever the 0x1c group is dirty, so a cell change alone also
            // reapplies the card's uppercase setting.
            if (card != null) {
                titleUppercase = card.isTitleUppercase();
                // channel titles are plain text
                titleHtml = false;
            } else {
                titleUppercase = false;
                titleHtml = false;
            }
        } else {
            thumbSource = thumbIconUrl;
            gradientEnd = null;
            elevation = 0;
            dividerColor = 0;
            gradientDirection = null;
            cornerImageSize = 0;
            gradientStart = null;
            cardColor = 0;
            showImage = false;
            titleVisible = false;
            dividerEnd = 0;
            backgroundColor = 0;
            titleFont = null;
            thumbColor = 0;
            dividerStart = 0;
            contentBackground = 0;
            imageStyle = 0;
            dividerVisible = false;
            titleUppercase = false;
            titleHtml = false;
        }
        // The shroud setting is read only when showImage chose bit 0x400 and a card is present.
        boolean imageEnabled = (dirtyFlags & 0x400L) != 0L && card != null ? card.showShroud() : false;
        LocalImageResource defaultThumb;
        boolean thumbVisible;
        // The corner image is fetched only on the no-icon branch; a corner image makes the
        // thumbnail visible only when bit 0x20 confirms there was no icon URL.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (card != null) {
                defaultThumb = card.getCornerImage();
            } else {
                defaultThumb = null;
            }
            if ((dirtyFlags & 0x20L) != 0L && defaultThumb != null) {
                thumbVisible = true;
            } else {
                thumbVisible = false;
            }
        } else {
            defaultThumb = null;
            thumbVisible = false;
        }
        long thumbFlags = dirtyFlags & 0x1cL;
        // The icon URL wins when present and always makes the thumbnail visible. Otherwise the
        // card's corner image is used. For example, with no icon and no corner image, the source
        // is null and the thumbnail is hidden.
        if (thumbFlags != 0L) {
            if (hasThumbIcon != 0) {
                thumbVisible = true;
            }
            if (hasThumbIcon == 0) {
                thumbSource = defaultThumb;
            }
        } else {
            thumbVisible = false;
            thumbSource = null;
        }
        long styleFlags = dirtyFlags & 0x18L;
        // The overlay image is visible only when styling was refreshed, showImage is true and the
        // card shows its shroud.
        boolean imageVisible = styleFlags == 0L || !showImage ? false : imageEnabled;
        if (styleFlags != 0L) {
            BindingPropertiesKt.setCardBackgroundColor(this.cardView, cardColor);
            BindingPropertiesKt.setGradientBackground(this.rootLayout, backgroundColor, gradientStart, gradientEnd, gradientDirection);
            BindingPropertiesKt.setVisible(this.dividerView, dividerVisible);
            BindingPropertiesKt.setDivider(this.dividerView, dividerStart, dividerEnd, dividerColor);
            BindingPropertiesKt.setImageTint(this.thumbView, thumbColor);
            View view = this.thumbView;
            Intrinsics.checkNotNullParameter(view, "imageView");
            // The width comes from cornerImageSize, which is 48 when the card gives none,
            // converted with CommonUtils.dpToPx.
            view.getLayoutParams().width = CommonUtils.dpToPx(view, cornerImageSize);
            this.contentLayout.setBackground(new ColorDrawable(contentBackground));
            d_2.e(imageStyle, this.imageView);
            BindingPropertiesKt.setVisible(this.imageView, imageVisible);
            BindingPropertiesKt.setVisible(this.titleView, titleVisible);
            BindingPropertiesKt.setFont(this.titleView, titleFont);
            // View elevation exists only from API 21, so older builds keep the card's default.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cardView.setElevation(elevation);
            }
        }
        // Cell-driven values: the included item gets the badge details, the root gets the click
        // listener, and footerView gets the aspect ratio and corner radius.
        if ((0x14L & dirtyFlags) != 0L) {
            ((ListItemBinding) this.contentBinding).setItem(badge);
            BindingPropertiesKt.setClickListener(this.rootLayout, clickListener);
            BindingPropertiesKt.setAspectRatio(this.footerView, aspectRatio);
            BindingPropertiesKt.setCornerRadius(this.footerView, cornerRadius);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingPropertiesKt.setVisible(this.badgeIconView, hasBadgeIcon);
            BindingPropertiesKt.loadImage(this.badgeIconView, badgeIconUrl, null, null, null, null, false, false);
        }
        if (thumbFlags != 0L) {
            BindingPropertiesKt.setVisible(this.thumbView, thumbVisible);
            // The source is either a URL string or a LocalImageResource, and each type is passed
            // in its own argument with the other left null.
            BindingPropertiesKt.loadImage(this.thumbView, thumbSource instanceof String ? (String) thumbSource : null, thumbSource instanceof LocalImageResource ? (LocalImageResource) thumbSource : null, null, null, null, false, false);
            BindingPropertiesKt.setText(this.titleView, title, titleHtml, titleUppercase);
        }
        // The included binding runs after the parent, so it sees the badge item set above in the
        // same pass.
        executeBindingsOn(((ListItemBinding) this.contentBinding));
    }

    /**
     * Forwards a click to whichever cell executeBindings assigned last; the cell is set before the
     * listener is attached to rootLayout.
     */
    public static final class BadgeClickListener implements View.OnClickListener {
        public ChannelFramedTitleThumbCell viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
