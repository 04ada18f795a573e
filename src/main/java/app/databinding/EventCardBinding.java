/*
 * Binds a card layout to a header model (ChannelIconBannerCell), a theme model (FeaturedCardCell)
 * and one included badge binding that is used as the footer. Changes reach a bitmask in
 * dirtyFlags: setVariable sets the header or theme bit, and onFieldChange sets the footer or
 * title-LiveData bit. executeBindings takes and clears that mask under the lock. It computes
 * values only for the groups whose bits are set, pushes them to the card, image, texts and root,
 * and then runs the footer's own bindings. invalidateAll marks everything dirty in both this
 * binding and the footer.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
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

import tabs.TabBadge;
import app.layout.LayoutBindingAdapters;
import app.channel.cells.ChannelIconBannerCell;
import app.cells.FeaturedCardCell;
import app.ui.BindingPropertiesKt;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;

@SuppressWarnings("unchecked")
public final class EventCardBinding extends ListItemBinding2 {

    /**
     * Layout-include table sized for the 7 view slots that mapBindings fills; the static block
     * registers the one included layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps view ids that have no binding expressions to their slot index, so mapBindings still
     * captures them.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 footer, 0x2 title data, 0x4 header model, 0x8 theme model, 0x10 all
    public long dirtyFlags = -1;

    /**
     * Created on the first header bind and then reused; each header bind only retargets its
     * viewModel.
     */
    public EventCardClickListener clickListener;

    /**
     * Slot 1 of the mapped views, the ConstraintLayout that receives the background colour and the
     * click listener.
     */
    public final ConstraintLayout root;

    static {
        String[] layouts = {"context_badge"};
        // Includes the context_badge layout inside the view at slot 1 and stores its binding in
        // slot 5, which the constructor casts to ListItemBinding and passes on as the footer.
        sIncludes.setIncludes(1, layouts, new int[]{5}, new int[]{com.renmetix.afklmeventapp.R.layout.context_badge});
        sViewsWithIds = new SparseIntArray();
        // The labelsContainer view goes to slot 6, which becomes the LinearLayout argument of the
        // super constructor.
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.labelsContainer, 6);
    }

    public EventCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, EventCardBinding.sIncludes, EventCardBinding.sViewsWithIds));
    }

    private EventCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order the superclass expects: 0 the card, 2 the image, 5 the footer binding, 6 the
        // labels container, then the text views in slots 4 and 3.
        super(bindingComponent, view, (CardView) objArr[0], (ImageView) objArr[2], (ListItemBinding) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[4], (TextView) objArr[3]);
        ((CardView) this.action).setTag(null);
        ((ImageView) this.caption).setTag(null);
        ViewDataBinding includedBinding = (ListItemBinding) this.footer;
        if (includedBinding != null) {
            // Links the included badge binding to this one as its containing binding.
            setContainedBinding(includedBinding);
        }
        this.root = (ConstraintLayout) objArr[1];
        this.root.setTag(null);
        this.title.setTag(null);
        ((TextView) this.content).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Sets the all bit and requests the first bind, so every group is applied once before any
        // model is set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the mask in one locked step, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelIconBannerCell cell = (ChannelIconBannerCell) this.headerModel;
        FeaturedCardCell featuredCardCell = (FeaturedCardCell) this.themeModel;
        EventCardClickListener listener;
        String thumbIcon;
        FontSpec subtitleFont;
        FontSpec titleFont;
        int elevation;
        float leftPadding;
        float rightPadding;
        int cornerRadius;
        boolean subtitleVisible;
        TabBadge tabBadge;
        boolean thumbnailVisible;
        String subtitle;
        String title;
        int backgroundColor;
        boolean capitalized;
        boolean upperCase;
        // 0x1E is any bit except the footer bit. With only the footer bit set (flags == 1), every
        // value keeps its default here, no view group below is applied, and only the footer's
        // bindings run.
        if ((0x1EL & flags) != 0L) {
            int shadow = 1;
            // 0x14 (header or all) drives the click listener, thumbnail and badge; the thumbnail
            // is shown only when the cell's lazy icon value is non-null.
            if ((flags & 0x14L) != 0L) {
                if (cell != null) {
                    listener = this.clickListener;
                    if (listener == null) {
                        listener = new EventCardClickListener();
                        this.clickListener = listener;
                    }
                    listener.viewModel = cell;
                    thumbIcon = (String) cell.thumbIconLazy.getValue();
                    tabBadge = cell.getDetails();
                } else {
                    listener = null;
                    thumbIcon = null;
                    tabBadge = null;
                }
                if (thumbIcon != null) {
                    thumbnailVisible = true;
                } else {
                    thumbnailVisible = false;
                }
            } else {
                listener = null;
                thumbIcon = null;
                tabBadge = null;
                thumbnailVisible = false;
            }
            // 0x1C (header, theme or all) recomputes the subtitle text and the title-visibility
            // choice.
            long labelFlags = flags & 0x1CL;
            if (labelFlags != 0L) {
                if (cell != null) {
                    subtitle = cell.getSubtitle();
                } else {
                    subtitle = null;
                }
                boolean hasLabel = featuredCardCell != null ? featuredCardCell.shouldShowTitle() : false;
                if (labelFlags != 0L) {
                    // Records the show-title choice in the local flags: 64 when the theme shows
                    // the title, 32 otherwise or when there is no theme.
                    flags |= hasLabel ? 64L : 32L;
                }
            } else {
                subtitle = null;
            }
            LiveData titleData;
            if (cell != null) {
                titleData = cell.channel.getTitleLiveData();
            } else {
                titleData = null;
            }
            // Observes the header's title LiveData in slot 1, replacing whatever was registered
            // before; its changes come back through onFieldChange case 1 as bit 0x2.
            this.updateLiveDataRegistration(1, titleData);
            if (featuredCardCell != null) {
                // These two casing flags come from the theme and are applied to both the title and
                // the subtitle text.
                capitalized = featuredCardCell.isLowerCaseBody();
                upperCase = featuredCardCell.isUpperCase();
            } else {
                capitalized = false;
                upperCase = false;
            }
            if (titleData != null) {
                title = (String) titleData.getValue();
            } else {
                title = null;
            }
            // 0x18 (theme or all) recomputes padding, corner radius, colours, fonts, subtitle
            // visibility and elevation.
            long themeFlags = flags & 0x18L;
            if (themeFlags != 0L) {
                SpacingLevel spacingLevel;
                boolean hasShadow;
                if (featuredCardCell != null) {
                    spacingLevel = featuredCardCell.getSpacing();
                    cornerRadius = featuredCardCell.cornerRadius;
                    subtitleVisible = featuredCardCell.shouldShowBody();
                    backgroundColor = featuredCardCell.getBackgroundColor();
                    hasShadow = featuredCardCell.shadowEnabled;
                    subtitleFont = featuredCardCell.getSubtitleFont();
                    titleFont = featuredCardCell.getTitleFont();
                } else {
                    spacingLevel = null;
                    subtitleVisible = false;
                    titleFont = null;
                    cornerRadius = 0;
                    hasShadow = false;
                    backgroundColor = 0;
                    subtitleFont = null;
                }
                elevation = 6;
                if (spacingLevel != null) {
                    // Left and right card padding come from the theme's spacing level; without one
                    // both stay 0.
                    leftPadding = spacingLevel.spacingFor(5);
                    rightPadding = spacingLevel.spacingFor(6);
                } else {
                    leftPadding = 0.0F;
                    rightPadding = 0.0F;
                }
                if (!hasShadow) {
                    shadow = 0;
                }
                if (themeFlags != 0L) {
                    // Elevation is 6 when shadowEnabled is true and 0 otherwise. For example,
                    // shadowEnabled false gives shadow 0, flag bit 512 and elevation 0.
                    flags |= shadow != 0 ? 1024L : 512L;
                }
                if (shadow == 0) {
                    elevation = 0;
                }
            } else {
                rightPadding = 0.0F;
                titleFont = null;
                leftPadding = 0.0F;
                subtitleFont = null;
                elevation = 0;
                backgroundColor = 0;
                subtitleVisible = false;
                cornerRadius = 0;
            }
        } else {
            backgroundColor = 0;
            rightPadding = 0.0F;
            titleFont = null;
            cornerRadius = 0;
            listener = null;
            thumbIcon = null;
            subtitleFont = null;
            leftPadding = 0.0F;
            elevation = 0;
            capitalized = false;
            upperCase = false;
            tabBadge = null;
            thumbnailVisible = false;
            subtitle = null;
            title = null;
            subtitleVisible = false;
        }
        long labelFlags = 0x1CL & flags;
        if (labelFlags != 0L && labelFlags != 0L) {
            flags |= 0x80L;
        }
        if ((0x100L & flags) != 0L) {
            TextUtils.isEmpty(null);
        }
        long subtitleFlags = 0x1CL & flags;
        if ((0x18L & flags) != 0L) {
            BindingPropertiesKt.setLeftPaddingDp((CardView) this.action, leftPadding);
            BindingPropertiesKt.setRightPaddingDp((CardView) this.action, rightPadding);
            BindingPropertiesKt.setCardCornerRadius((CardView) this.action, cornerRadius);
            ((CardView) this.action).setCardBackgroundColor(backgroundColor);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.root);
            BindingPropertiesKt.applyTextStyle(this.title, titleFont);
            BindingPropertiesKt.setVisible((TextView) this.content, subtitleVisible);
            BindingPropertiesKt.applyTextStyle((TextView) this.content, subtitleFont);
            // setElevation exists only from API 21, so older builds keep the card's default
            // elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((CardView) this.action).setElevation(elevation);
            }
        }
        if ((0x14L & flags) != 0L) {
            // Applied on header or all changes; when the cell is null the image is hidden, the
            // badge gets null and a null listener is passed.
            BindingPropertiesKt.setVisible((ImageView) this.caption, thumbnailVisible);
            BindingPropertiesKt.loadImage((ImageView) this.caption, thumbIcon, null, null, null, null, false, false);
            ((ListItemBinding) this.footer).setItem(tabBadge);
            BindingPropertiesKt.setClickListener(this.root, listener);
        }
        if (subtitleFlags != 0L) {
            // The title view follows the theme's show-title flag on every header, theme or full
            // rebind; its text is set below.
            BindingPropertiesKt.setVisible(this.title, featuredCardCell != null && featuredCardCell.shouldShowTitle());
            BindingPropertiesKt.setCasedText((TextView) this.content, subtitle, upperCase, capitalized);
        }
        // Title text is set on any of the title-data, header, theme or all bits. A LiveData title
        // change alone (flags == 2) reaches only this step plus the footer run, with casing taken
        // from the current theme.
        if ((flags & 0x1EL) != 0L) {
            BindingPropertiesKt.setCasedText(this.title, title, upperCase, capitalized);
        }
        // Runs the footer's own pending bindings after this card's views are updated, on every
        // pass.
        executeBindingsOn(((ListItemBinding) this.footer));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the all bit; every group test above includes 0x10, so the next pass applies
            // everything.
            this.dirtyFlags = 16L;
        }
        ((ListItemBinding) this.footer).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if either this binding's mask or the footer's is non-empty.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (((ListItemBinding) this.footer).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object t) {
        boolean handled = true;
        // Variable id 1 is the header model and id 6 is the theme model. Each one sets its dirty
        // bit, notifies observers and schedules a rebind; any other id returns false so the caller
        // knows it was not handled.
        if (1 == n) {
            this.headerModel = (ChannelIconBannerCell) t;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == n) {
            this.themeModel = (FeaturedCardCell) t;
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
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Gives the footer the same lifecycle owner so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((ListItemBinding) this.footer).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field id 0 is the footer binding and id 1 is the header's title LiveData; other
        // ids report no change.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeHeaderModelTitleData((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeFooter((ListItemBinding) o, n2);
            }
        }
    }

    private boolean onChangeFooter(final ListItemBinding contextBadgeBinding, final int n) {
        // Only property id 0 marks the footer dirty; other property ids return false and request
        // nothing.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeHeaderModelTitleData(final LiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
            return true;
        }
    }

    /**
     * Forwards clicks to whichever header cell the most recent header bind assigned.
     */
    public static final class EventCardClickListener implements View.OnClickListener {
        public ChannelIconBannerCell viewModel;

        @Override
        public final void onClick(final View view) {
            this.viewModel.onClick(view);
        }
    }
}
