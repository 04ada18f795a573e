/*
 * Binds a card that shows a channel cell's badge text in a label and passes the cell's details to
 * an included context_badge binding, all styled by a StyleModel. The two variables set dirty bits
 * through setVariable. executeBindings then applies corner radius, colours, padding, visibility,
 * font and elevation for style changes, the click listener and badge details for cell changes, and
 * the cased badge text for either. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the included binding, whose own bindings run at the end of each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.cells.StyleModel;
import app.channel.cells.ChannelTitleThumbCell;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;
import tabs.TabBadge;

public final class ContextBadgeCardBinding extends BaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // variables
    public ContextBadgeCardBinding.ClickListener listener;
    // 0x1: item, 0x2: view page, 0x4: everything
    public long dirtyFlags = -1;
    // views
    public final ConstraintLayout rootLayout;
    public final ListItemBinding contextBadge;
    public final TextView label;

    static {
        // Describes one included layout: inside the view at slot 1 (rootLayout) the context_badge
        // layout is inflated and its binding is stored at slot 3, out of four slots in all.
        String[] layouts = {"context_badge"};
        sIncludes.setIncludes(1, layouts, new int[] {3}, new int[] {com.renmetix.afklmeventapp.R.layout.context_badge});
    }

    public ContextBadgeCardBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ContextBadgeCardBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 0 is the CardView given to the base class as primaryView; the other views are kept
        // in this class's own fields.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                );
        ((CardView) this.primaryView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contextBadge = (ListItemBinding) bindings[3];
        if (this.contextBadge != null) {
            setContainedBinding(this.contextBadge);
        }
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the cell (flag 0x1) and id 6 the style (flag 0x2); other ids return false.
        if (1 == variableId) {
            this.secondaryView = (ChannelTitleThumbCell) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.dataObject = (StyleModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ItemGetBadgeJavaLangString = null;
        ChannelTitleThumbCell Item = (ChannelTitleThumbCell) this.secondaryView;
        StyleModel ViewPage = (StyleModel) this.dataObject;
        boolean ViewPageDateCapitalized = false;
        boolean ViewPageLabelCapitalized = false;
        TabBadge ItemDetails = null;
        FontSpec ViewPageLabelFont = null;
        ContextBadgeCardBinding.ClickListener listenerValue = null;
        float threeFloat = 0;
        boolean ViewPageLabelVisible = false;
        float fiveFloat = 0;
        float fourFloat = 0;
        float sixFloat = 0;
        int ViewPageRoundCornerRadiusInt = 0;
        int ViewPageBackgroundColor = 0;
        int cardElevation = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                        // Badge text and both case flags are read on every pass because the cased
                        // label text at the end depends on both variables.
                        if (Item != null) {
                            // read Item.getBadge()
                            ItemGetBadgeJavaLangString = Item.getBadge();
                        }

                        if (ViewPage != null) {
                            // read ViewPage.isLowerCaseDate()
                            ViewPageLabelCapitalized = ViewPage.isLowerCaseDate();
                            // read ViewPage.isUpperCaseDate()
                            ViewPageDateCapitalized = ViewPage.isUpperCaseDate();
                        }

                        // The listener and details are prepared only when the cell or full-refresh
                        // bit is set (mask 0x5); one listener is created lazily and afterwards
                        // only retargeted at the current cell.
                        if ((dirtyFlags & 0x5L) != 0 && Item != null) {
                            listenerValue = listener;
                            if (listenerValue == null) {
                                listenerValue = new ContextBadgeCardBinding.ClickListener();
                                listener = listenerValue;
                            }
                            listenerValue.model = Item;
                            // read Item.getDetails()
                            ItemDetails = Item.getDetails();
                        }


                        if ((dirtyFlags & 0x6L) != 0) {
                                SpacingLevel ViewPageGapValues = null;
                                boolean ViewPageLabelElevated = false;

                                if (ViewPage != null) {
                                    // read ViewPage.getSpacing()
                                    ViewPageGapValues = ViewPage.getSpacing();
                                    // read ViewPage.getCornerRadius()
                                    ViewPageRoundCornerRadiusInt = ViewPage.getCornerRadius();
                                    // read ViewPage.shouldShowDate()
                                    ViewPageLabelVisible = ViewPage.shouldShowDate();
                                    // read ViewPage.getBackgroundColor()
                                    ViewPageBackgroundColor = ViewPage.getBackgroundColor();
                                    // read ViewPage.isShadowEnabled()
                                    ViewPageLabelElevated = ViewPage.isShadowEnabled();
                                    // read ViewPage.getBodyFont()
                                    ViewPageLabelFont = ViewPage.getBodyFont();
                                }
                                cardElevation = 6;


                                // Without spacing values all four padding amounts stay 0. The
                                // levels read are 5, 3, 6 and 4, passed in that order to
                                // setPaddingDp below.
                                if (ViewPageGapValues != null) {
                                    fourFloat = ViewPageGapValues.spacingFor(4);
                                    fiveFloat = ViewPageGapValues.spacingFor(5);
                                    threeFloat = ViewPageGapValues.spacingFor(3);
                                    sixFloat = ViewPageGapValues.spacingFor(6);
                                }


                            if((dirtyFlags & 0x6L) != 0) {
                                if(ViewPageLabelElevated) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }

                                // elevated cards get an elevation of 6, others none
                                if (!ViewPageLabelElevated) {
                                    cardElevation = 0;
                                }
                        }
                }
        // Style results apply for the style bit or full refresh (mask 0x6). Example:
        // setVariable(6, style) leaves 0x2, so this block runs; 0x2 & 0x5 is 0, so the listener
        // and details are left alone; and 0x2 & 0x7 reapplies the label text with the new case
        // flags.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingPropertiesKt.setCornerRadius((CardView) this.primaryView, ViewPageRoundCornerRadiusInt);
            LayoutBindingAdapters.setBackgroundColor(ViewPageBackgroundColor, this.rootLayout);
            BindingPropertiesKt.setPaddingDp(this.rootLayout, fiveFloat, threeFloat, sixFloat, fourFloat);
            BindingPropertiesKt.setVisible(this.label, ViewPageLabelVisible);
            BindingPropertiesKt.applyTextStyle(this.label, ViewPageLabelFont);
            // View.setElevation exists only from API 21, so older builds keep the card's existing
            // elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                ((CardView) this.primaryView).setElevation(cardElevation);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingPropertiesKt.setClickListener(this.rootLayout, listenerValue);
            this.contextBadge.setItem(ItemDetails);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The label's text is the badge string, with the upper-case and lower-case date flags
            // passed as the two case switches.
            BindingPropertiesKt.setCasedText(this.label, ItemGetBadgeJavaLangString, ViewPageDateCapitalized, ViewPageLabelCapitalized);
        }
        // Running the included binding last lets it apply the item set just above within this same
        // pass.
        executeBindingsOn(this.contextBadge);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData inside the included layout is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        contextBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding runs it.
        if (contextBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5, 0x6 and 0x7 masks, and the included binding is
                // invalidated as well, so the whole card is redrawn.
                dirtyFlags = 0x4L;
        }
        contextBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click on the root layout to the bound cell's onClick.
     */
    public static final class ClickListener implements View.OnClickListener {
        public ChannelTitleThumbCell model;

        @Override
        public final void onClick(View view) {
                model.onClick(view);
        }
    }
}
