/*
 * Binds an article row and a style model onto a list-item layout. setVariable records which model
 * changed as a bit in dirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits under the lock, reads values from both models and updates only the views whose inputs
 * changed. The shared ClickListener forwards taps on the root layout to whichever ArticleRowItem
 * was bound last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.cells.NikosBoxModel;
import app.feed.cell.ArticleRowItem;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

/**
 * Binds an ArticleRowItem (bit 1) and a NikosBoxModel (bit 2); bit 4 is a full rebind. Mask 5 means the
 * header changed, mask 6 means the theme changed, and mask 7 means anything changed.
 */
public final class DetailBinding2 extends ListItemBinding2 {
    /**
     * Maps two view ids that have no binding tag to their slots in the array built by mapBindings,
     * so contentLayout lands at 9 and labelsContainer at 10.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * Bits 1, 2 and 4 are pending inputs; executeBindings adds higher bits only to its local copy,
     * so they never persist here.
     */
    public long dirtyFlags;
    /**
     * Created on the first header bind and then reused, with its target replaced on each later
     * header bind.
     */
    public DetailBinding2.ClickListener clickListener;

    static {
        VIEW_IDS.put(R.id.contentLayout, 9);
        VIEW_IDS.put(R.id.labelsContainer, 10);
    }

    public DetailBinding2(DataBindingComponent component, View view) {
        // Eleven slots: indices 0 to 8 come from tagged views in the layout, and 9 and 10 come
        // from VIEW_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_IDS));
    }

    private DetailBinding2(DataBindingComponent component, View view, Object[] views) {
        super(component, view,
                (ConstraintLayout) views[9],
                (TextView) views[3],
                (LinearLayout) views[10],
                (ImageView) views[7],
                (ConstraintLayout) views[6],
                (TextView) views[2]
        );
        // All bits are set until invalidateAll narrows the value to 4, so any pending-bindings
        // check made during construction reports true.
        this.dirtyFlags = -1L;
        // Clearing the tags that mapBindings used to locate each view leaves those views untagged
        // after setup.
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) views[1];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) views[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) views[5];
        this.subtitleText.setTag(null);
        this.divider = (View) views[8];
        this.divider.setTag(null);
        ((ImageView) this.caption).setTag(null);
        ((ConstraintLayout) this.footer).setTag(null);
        ((TextView) this.content).setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets code holding only the
        // view retrieve this binding.
        view.setTag(R.id.dataBinding, this);
        // Queues the first full bind; bit 4 satisfies masks 5, 6 and 7, so every view-update block
        // runs.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (1 == variableId) {
            this.headerModel = (ArticleRowItem) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.themeModel = (NikosBoxModel) object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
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
        // Copying and clearing under the lock means a model set while views are being updated
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArticleRowItem headerModel = (ArticleRowItem) this.headerModel;
        NikosBoxModel themeModel = (NikosBoxModel) this.themeModel;
        FontSpec captionStyle = null;
        FontSpec titleStyle = null;
        FontSpec subtitleStyle = null;
        FontSpec actionStyle = null;
        boolean hasCaption = false;
        boolean titleVisible = false;
        boolean subtitleVisible = false;
        DetailBinding2.ClickListener clickListener = null;
        String caption = null;
        String subtitle = null;
        String title = null;
        String action = null;
        String captionImage = null;
        boolean footerVisible = false;
        boolean dividerVisible = false;
        boolean actionVisible = false;
        int actionGravity = 0;
        int dividerColor = 0;
        int imageCornerRadius = 0;
        boolean captionAllCaps = false;
        boolean captionCapitalized = false;
        boolean titleAllCaps = false;
        boolean titleCapitalized = false;
        boolean subtitleAllCaps = false;
        boolean subtitleCapitalized = false;
        boolean actionAllCaps = false;
        boolean actionCapitalized = false;

        long bindingFlags = dirtyFlags & 7L;
        if (bindingFlags != 0L) {
            if ((dirtyFlags & 5L) != 0L && headerModel != null) {
                if (this.clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                } else {
                    clickListener = this.clickListener;
                }

                clickListener.target = headerModel;
                titleVisible = headerModel.hasTitle();
                subtitleVisible = headerModel.hasSubtitle();
            }

            // Header values are read on any change, not only header changes, because the cased
            // text applied later depends on both models; a theme-only change (mask 2) still needs
            // the strings to re-case them.
            if (headerModel != null) {
                caption = headerModel.getCaption();
                captionImage = (String) headerModel.mediaTitle.getValue();
                subtitle = headerModel.getSubtitle();
                title = headerModel.getTitle();
                action = headerModel.getFooter();
                hasCaption = headerModel.hasCaption();
            }

            // dirtyFlags is always nonzero inside this block; bit 16 records that a caption exists
            // and bit 8 that it does not.
            if (dirtyFlags != 0L) {
                if (hasCaption) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (themeModel != null) {
                titleCapitalized = themeModel.isLowerCaseTitle();
                subtitleCapitalized = themeModel.isLowerCaseBody();
                imageCornerRadius = themeModel.getImageCornerRadius();
                captionAllCaps = themeModel.isUpperCaseDate();
                titleAllCaps = themeModel.isTitleAllCaps();
                captionCapitalized = themeModel.isLowerCaseDate();
                actionAllCaps = themeModel.isUpperCaseMeta();
                subtitleAllCaps = themeModel.isUpperCaseBody();
                actionCapitalized = themeModel.isLowerCaseMeta();
            }

            if ((5L & dirtyFlags) != 0L && captionImage != null) {
                footerVisible = true;
            }

            // Fonts, divider settings and meta visibility come only from the theme model, so they
            // are refreshed only for mask 6; a null theme leaves them null, false and zero.
            if ((dirtyFlags & 6L) != 0L) {
                if (themeModel != null) {
                    dividerVisible = themeModel.shouldShowSeparator();
                    actionVisible = themeModel.shouldShowMeta();
                    titleStyle = themeModel.getTitleFont();
                    dividerColor = themeModel.getDividerColor();
                    actionStyle = themeModel.getMetaFont();
                    subtitleStyle = themeModel.getSubtitleFont();
                    captionStyle = themeModel.getCaptionFont();
                }

                if (actionVisible) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }

                // Gravity.END when an action is shown, Gravity.START otherwise
                if (actionVisible) {
                    actionGravity = 8388613;
                } else {
                    actionGravity = 8388611;
                }
            }
        }

        // With no caption, meta visibility is read here even for a header-only change, because the
        // block above is skipped and headerVisible below depends on it. Example: mask 1, no
        // caption, theme shows meta: actionVisible becomes true and the header layout is shown.
        if ((dirtyFlags & 8L) != 0L && themeModel != null) {
            actionVisible = themeModel.shouldShowMeta();
        }

        bindingFlags = dirtyFlags & 7L;
        boolean headerVisible = false;
        if (bindingFlags != 0L) {
            // The header layout is visible if there is a caption, otherwise only if the meta line
            // is shown.
            headerVisible = hasCaption ? true : actionVisible;
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Applies gravity, fonts, the divider's color and visibility, and the meta line's
            // visibility and font; the root background is always passed 0 here.
            this.title.setGravity(actionGravity);
            BindingPropertiesKt.applyTextStyle(this.title, captionStyle);
            LayoutBindingAdapters.setBackgroundColor(0, this.rootLayout);
            BindingPropertiesKt.applyTextStyle(this.titleText, titleStyle);
            BindingPropertiesKt.applyTextStyle(this.subtitleText, subtitleStyle);
            androidx.activity.result.d_2.e(dividerColor, this.divider);
            BindingPropertiesKt.setVisible(this.divider, dividerVisible);
            BindingPropertiesKt.setVisible((TextView) this.content, actionVisible);
            BindingPropertiesKt.applyTextStyle((TextView) this.content, actionStyle);
        }

        if ((5L & dirtyFlags) != 0L) {
            // Caption visibility, the root click listener, title and subtitle visibility and the
            // footer follow the header model, so they run for mask 5.
            BindingPropertiesKt.setVisible(this.title, hasCaption);
            BindingPropertiesKt.setClickListener(this.rootLayout, clickListener);
            BindingPropertiesKt.setVisible(this.titleText, titleVisible);
            BindingPropertiesKt.setVisible(this.subtitleText, subtitleVisible);
            BindingPropertiesKt.setVisible((ConstraintLayout) this.footer, footerVisible);
        }

        if (bindingFlags != 0L) {
            // Any change re-applies all texts with the case flags from the theme; a null theme
            // leaves every flag false.
            BindingPropertiesKt.setCasedText(this.title, caption, captionAllCaps, captionCapitalized);
            BindingPropertiesKt.setVisible(this.headerLayout, headerVisible);
            BindingPropertiesKt.setCasedText(this.titleText, title, titleAllCaps, titleCapitalized);
            BindingPropertiesKt.setCasedText(this.subtitleText, subtitle, subtitleAllCaps, subtitleCapitalized);
        }

        if (bindingFlags != 0L) {
            // The image is reloaded on every change, using a corner radius of 0 when no theme is
            // bound.
            BindingPropertiesKt.loadImage((ImageView) this.caption, captionImage, null, imageCornerRadius, null, null, true, false);
        }

        if (bindingFlags != 0L) {
            BindingPropertiesKt.setCasedText((TextView) this.content, action, actionAllCaps, actionCapitalized);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or from any setter until executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds bits, since bit 4 already selects every update block.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int objectId) {
        // No observable fields are registered by this binding, so field changes never trigger a
        // rebind.
        return false;
    }

    /**
     * Only attached to the root layout after executeBindings has set target to a non-null header,
     * and a tap forwards the view to that header's onClick.
     */
    public static final class ClickListener implements View.OnClickListener {
        public ArticleRowItem target;

        @Override
        public final void onClick(View view) {
            this.target.onClick(view);
        }
    }
}
