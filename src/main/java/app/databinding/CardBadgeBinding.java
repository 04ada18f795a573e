/*
 * Binds a card view to two variables: a ChannelIconThumbCell that supplies the title, icon, badge,
 * click target and an observed LiveData whose value becomes the thumbnail URL, and a ThumbnailCell
 * that supplies the card's style. setVariable and onFieldChange record which input changed as a
 * bit in mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits, computes
 * only the values whose inputs changed and writes them into the views. An included context badge
 * binding belongs to this card: it is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with the card.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.cells.ThumbnailCell;
import app.channel.cells.ChannelIconThumbCell;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import com.renmetix.afklmeventapp.R;
import tabs.TabBadge;

public final class CardBadgeBinding extends CardBinding {
    /**
     * Seven slots are mapped from the layout. Slot 1 (rootLayout) holds one included context_badge
     * layout whose binding lands in slot 6, which is why contextBadge is read as a ListItemBinding
     * rather than a view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Created on the first bind that has a cell and reused afterwards. Each bind only swaps its
     * item, so rootLayout keeps one listener object whose target follows the current cell.
     */
    public CardClickHandler mItemClicked;
    // bit 1: title data, bit 2: channelCell, bit 4: cardData, bit 8: invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ListItemBinding contextBadge;
    public final View divider;
    public final ImageView thumbnail;
    /**
     * Set through variable id 1; cardData, set through id 6, is inherited.
     */
    public ChannelIconThumbCell channelCell;

    static {
        String[] layouts = {"context_badge"};
        sIncludes.setIncludes(1, layouts, new int[]{6}, new int[]{R.layout.context_badge});
    }

    public CardBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the tagged views and included
        // bindings in the slot order given by sIncludes; the private constructor then casts each
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    /**
     * Each slot is cast to the view type the layout holds at that index, so a layout with
     * different views in those slots fails here with a ClassCastException.
     */
    private CardBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card, icon and title views go to the CardBinding base and are used below through
        // bodyView, imageView and titleView.
        super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[4], (TextView) bindings[5]);
        ((CardView) bodyView).setTag(null);
        ((ImageView) imageView).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        contextBadge = (ListItemBinding) bindings[6];
        // The included binding is registered as contained only when it was mapped, so its own
        // rebind requests are routed through this binding.
        if (contextBadge != null) {
            setContainedBinding(contextBadge);
        }
        divider = (View) bindings[2];
        divider.setTag(null);
        thumbnail = (ImageView) bindings[3];
        thumbnail.setTag(null);
        ((TextView) titleView).setTag(null);
        // Tagging the root with this instance lets the data binding library recover the binding
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            channelCell = (ChannelIconThumbCell) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            cardData = (ThumbnailCell) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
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
        // Flags are copied and cleared under the lock before any work, so a change that arrives
        // mid-bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChannelIconThumbCell cell = channelCell;
        ThumbnailCell style = (ThumbnailCell) cardData;
        // Starts as null because the style branch below assigns it only when cardData is non-null.
        String backgroundGradientDirection = null;
        CardClickHandler clickHandler;
        String iconUrl;
        String title;
        boolean hasIcon;
        boolean hasThumbnail;
        String thumbnailUrl;
        TabBadge badge;
        // 0xf covers all four bits, so this block is skipped only when nothing is dirty. The masks
        // below mean: 0xb = title data, channelCell or invalidate; 0xe = channelCell, cardData or
        // invalidate; 0xa = channelCell or invalidate; 0xc = cardData or invalidate.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData titleData;
                if (cell != null) {
                    titleData = cell.channel.getTitleLiveData();
                } else {
                    titleData = null;
                }
                // Registering on each cell or data change keeps the observation on the current
                // cell's LiveData, and a null argument drops the previous one. Later emissions
                // come back through onFieldChange as bit 1.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    // The LiveData's current value is the URL loaded into thumbnail; while it is
                    // null the thumbnail is hidden.
                    thumbnailUrl = (String) titleData.getValue();
                } else {
                    thumbnailUrl = null;
                }
                hasThumbnail = thumbnailUrl != null;
            } else {
                hasThumbnail = false;
                thumbnailUrl = null;
            }
            // cardData's bit is included because the title is rewritten whenever the case flags
            // taken from cardData change, even though the text itself only comes from the cell.
            if ((dirtyFlags & 0xeL) != 0L && cell != null) {
                title = cell.getTitle();
            } else {
                title = null;
            }
            // Example: setVariable(1, cell) leaves dirtyFlags = 2. Since 2 & 0xa is nonzero, the
            // click handler, badge and icon are recomputed; since 2 & 0xc is zero, no style-driven
            // view is touched.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (cell != null) {
                    clickHandler = mItemClicked;
                    if (clickHandler == null) {
                        clickHandler = new CardClickHandler();
                        mItemClicked = clickHandler;
                    }
                    clickHandler.item = cell;
                    badge = cell.getDetails();
                    // A null icon URL hides imageView.
                    iconUrl = (String) cell.thumbIconLazy.getValue();
                } else {
                    iconUrl = null;
                    clickHandler = null;
                    badge = null;
                }
                hasIcon = iconUrl != null;
            } else {
                badge = null;
                clickHandler = null;
                iconUrl = null;
                hasIcon = false;
            }
        } else {
            thumbnailUrl = null;
            badge = null;
            clickHandler = null;
            iconUrl = null;
            title = null;
            hasThumbnail = false;
            hasIcon = false;
        }
        // Initialised here because it is assigned only when a SpacingLevel is present; with a null
        // style or spacing it stays 0.
        float rightSpacing = 0.0F;
        boolean lowerCaseTitle;
        Integer backgroundGradientEnd;
        int cornerRadius;
        Integer backgroundGradientStart;
        float leftSpacing;
        float heightRatio;
        int elevation;
        boolean upperCaseTitle;
        boolean showTitle;
        int backgroundColor;
        FontSpec titleFont;
        if ((dirtyFlags & 0xeL) != 0L) {
            if (style != null) {
                lowerCaseTitle = style.isLowerCaseTitle();
                upperCaseTitle = style.isUpperCaseTitle();
            } else {
                lowerCaseTitle = false;
                upperCaseTitle = false;
            }
            // Style values are read only when cardData or invalidate is dirty. A cell-only change
            // still enters the surrounding block for the title case flags but takes the default
            // branch here. Those defaults are never written, because the style apply block checks
            // the same mask.
            long styleChanged = dirtyFlags & 0xcL;
            if (styleChanged != 0L) {
                SpacingLevel spacing;
                boolean shadowEnabled;
                if (style != null) {
                    backgroundGradientEnd = style.getColor(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
                    spacing = style.getSpacing();
                    cornerRadius = style.getCornerRadius();
                    backgroundGradientStart = style.getColor(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
                    heightRatio = style.getHeightRatio();
                    showTitle = style.shouldShowTitle();
                    backgroundGradientDirection = style.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
                    backgroundColor = style.getBackgroundColor();
                    shadowEnabled = style.isShadowEnabled();
                    titleFont = style.getTitleFont();
                } else {
                    spacing = null;
                    titleFont = null;
                    backgroundGradientEnd = null;
                    backgroundGradientStart = null;
                    heightRatio = 0.0F;
                    shadowEnabled = false;
                    cornerRadius = 0;
                    showTitle = false;
                    backgroundColor = 0;
                }
                // One SpacingLevel supplies the start and end values, and both imageView and
                // titleView use them as margins.
                if (spacing != null) {
                    leftSpacing = spacing.spacingFor(5);
                    rightSpacing = spacing.spacingFor(6);
                } else {
                    leftSpacing = 0.0F;
                }
                if (styleChanged != 0L) {
                    dirtyFlags |= shadowEnabled ? 32L : 16L;
                }
                // Example: shadowEnabled true gives the card body elevation 6; false gives 0.
                elevation = shadowEnabled ? 6 : 0;
            } else {
                titleFont = null;
                backgroundGradientEnd = null;
                backgroundGradientStart = null;
                backgroundGradientDirection = null;
                heightRatio = 0.0F;
                rightSpacing = 0.0F;
                leftSpacing = 0.0F;
                showTitle = false;
                elevation = 0;
                cornerRadius = 0;
                backgroundColor = 0;
            }
        } else {
            titleFont = null;
            backgroundGradientEnd = null;
            backgroundGradientStart = null;
            backgroundGradientDirection = null;
            heightRatio = 0.0F;
            rightSpacing = 0.0F;
            leftSpacing = 0.0F;
            showTitle = false;
            elevation = 0;
            cornerRadius = 0;
            upperCaseTitle = false;
            backgroundColor = 0;
            lowerCaseTitle = false;
        }
        // These writes depend on cardData alone, so they run on bits 4 or 8 and never on a
        // cell-only or LiveData-only change.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingPropertiesKt.setCardCornerRadius((CardView) bodyView, cornerRadius);
            BindingPropertiesKt.setMarginStart((ImageView) imageView, leftSpacing);
            BindingPropertiesKt.setMarginEnd((ImageView) imageView, rightSpacing);
            BindingPropertiesKt.setGradientBackground(rootLayout, backgroundColor, backgroundGradientStart, backgroundGradientEnd, backgroundGradientDirection);
            BindingPropertiesKt.setAspectRatio(divider, heightRatio);
            BindingPropertiesKt.setMarginStart((TextView) titleView, leftSpacing);
            BindingPropertiesKt.setMarginEnd((TextView) titleView, rightSpacing);
            BindingPropertiesKt.setVisible((TextView) titleView, showTitle);
            BindingPropertiesKt.applyTextStyle((TextView) titleView, titleFont);
            // View.setElevation exists from API 21, so older builds keep the card's layout
            // elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((CardView) bodyView).setElevation(elevation);
            }
        }
        // With a null cell, the listener is set to null and the badge item is cleared, so a reused
        // view keeps no stale click target or badge.
        if ((0xaL & dirtyFlags) != 0L) {
            BindingPropertiesKt.setVisible((ImageView) imageView, hasIcon);
            BindingPropertiesKt.loadImage((ImageView) imageView, iconUrl, null, null, null, null, false, false);
            BindingPropertiesKt.setClickListener(rootLayout, clickHandler);
            contextBadge.setItem(badge);
        }
        // Also runs on a LiveData emission (bit 1) alone, so a new value reloads only the
        // thumbnail.
        if ((0xbL & dirtyFlags) != 0L) {
            BindingPropertiesKt.setVisible(thumbnail, hasThumbnail);
            BindingPropertiesKt.loadImage(thumbnail, thumbnailUrl, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingPropertiesKt.setTextCase((TextView) titleView, title, upperCaseTitle, lowerCaseTitle);
        }
        // Runs the included badge's pending bindings right after setItem, so the badge is drawn in
        // the same pass as the card.
        executeBindingsOn(contextBadge);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contextBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contextBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so it forces a full recompute.
            // Assigning instead of ORing is enough because all other bits are covered by it.
            mDirtyFlags = 8L;
        }
        contextBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Forwards the click to the cell stored in item, which is set before the handler is attached
     * to rootLayout.
     */
    public static final class CardClickHandler implements View.OnClickListener {
        public ChannelIconThumbCell item;

        @Override
        public final void onClick(View view) {
            item.onClick(view);
        }
    }
}
