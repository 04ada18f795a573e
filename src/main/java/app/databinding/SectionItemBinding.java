/*
 * Binds a section row to two variables: an ArticleThumbCell model that supplies the title,
 * subtitle, media embed, click target and layout-based aspect ratio, and an ArticleCellBase style
 * that supplies colors, gradients, padding, fonts, corner image and text case. setVariable marks
 * bit 1 or 2 in mDirtyFlags and schedules a rebind. executeBindings clears the flags, computes
 * values only for the groups whose bits are set and writes each group to its views. Model-driven
 * views update on bits 1 or 4, style-driven views on bits 2 or 4, and the title and subtitle text
 * on any bit, since their text and case come from different variables.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.blocks.SizedEmbed;
import app.cells.ArticleCellBase;
import app.feed.cell.ArticleThumbCell;
import app.grid2.LayoutType;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import com.renmetix.afklmeventapp.R;

public final class SectionItemBinding extends BaseBinding {
    /**
     * Created on the first bind that has a model and reused; each later bind replaces only its
     * item.
     */
    public SectionClickHandler mItemClicked;
    // bit 1: model, bit 2: secondaryView, bit 4: invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Shows the model's media embed and is hidden when the model has none.
     */
    public final ImageView iconView;
    /**
     * Takes the style's shroud color and is visible only when the style asks for a shroud.
     */
    public final View topDivider;
    /**
     * Draws the style's gradient and is visible only when the style enables it.
     */
    public final View bottomDivider;
    /**
     * Shows the style's corner image, hidden when the style has none.
     */
    public final ImageView arrowView;
    /**
     * Receives the style's four padding values.
     */
    public final LinearLayout barContainer;
    public final TextView titleView;
    public final TextView subtitleView;

    public SectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so mapBindings returns only the 9 tagged views, in the
        // order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes mainView in the base class, and executeBindings sets the aspect
        // ratio on it.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);
        topDivider = (View) bindings[3];
        topDivider.setTag(null);
        bottomDivider = (View) bindings[4];
        bottomDivider.setTag(null);
        arrowView = (ImageView) bindings[5];
        arrowView.setTag(null);
        barContainer = (LinearLayout) bindings[6];
        barContainer.setTag(null);
        titleView = (TextView) bindings[7];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[8];
        subtitleView.setTag(null);
        ((ConstraintLayout) mainView).setTag(null);
        // Tagging the root with this instance lets the library find the binding again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            model = (ArticleThumbCell) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            secondaryView = (ArticleCellBase) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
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
        // Snapshot and clear under the lock; updates made during binding leave new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleThumbCell item = (ArticleThumbCell) model;
        ArticleCellBase style = (ArticleCellBase) secondaryView;
        // 7 covers the model, style and invalidate bits, so this is true for any pending change.
        // Of the masks below, 5 means model or invalidate, and 6 means style or invalidate.
        boolean anyChanged = (7L & dirtyFlags) != 0L;
        float heightRatio;
        boolean lowerCaseBody;
        boolean upperCaseTitle;
        boolean upperCaseBody;
        boolean showShroud;
        Integer backgroundGradientStart;
        boolean showTitle;
        FontSpec titleFont;
        int shroudColor;
        FontSpec subtitleFont;
        int gradientStart;
        float paddingLeft;
        float paddingRight;
        LocalImageResource cornerImage;
        SizedEmbed sizedEmbed;
        String subtitle;
        Integer backgroundGradientEnd;
        int backgroundColor;
        int cornerStyle;
        boolean showGradient;
        float paddingBottom;
        boolean hasSizedEmbed;
        boolean lowerCaseTitle;
        boolean hasCornerImage;
        String backgroundGradientDirection;
        int gradientEnd;
        float paddingTop;
        boolean hasSubtitle;
        int gradientDirection;
        String title;
        SectionClickHandler clickHandler;
        if (anyChanged) {
            if ((5L & dirtyFlags) != 0L) {
                if (item != null) {
                    clickHandler = this.mItemClicked;
                    if (clickHandler == null) {
                        clickHandler = new SectionClickHandler();
                        this.mItemClicked = clickHandler;
                    }
                    // Set before the handler is attached in the apply step, so clicks reach the
                    // model of this bind.
                    clickHandler.item = item;
                    sizedEmbed = item.getMediaItem();
                    hasSubtitle = item.hasSubtitle();
                    // The style state's GRID_LAYOUT_TYPE string is checked against each
                    // LayoutType's apiName in declaration order. The labelled block is left at the
                    // first match with layoutType still holding it; it falls through to null when
                    // the name is null or no entry matches.
                    String layoutName = item.getStyleState().getString(StyleKey.GRID_LAYOUT_TYPE);
                    LayoutType layoutType;
                    found: {
                        if (layoutName != null) {
                            LayoutType[] layoutTypes = LayoutType.values();
                            int length = layoutTypes.length;
                            for (int index = 0; index < length; index++) {
                                layoutType = layoutTypes[index];
                                if (ci.i_2.b(layoutType.apiName, layoutName)) {
                                    break found;
                                }
                            }
                        }
                        layoutType = null;
                    }
                    // bars fill their cell, other layouts use the configured ratio
                    heightRatio = (layoutType == null ? LayoutType.ROWS : layoutType) == LayoutType.BAR ? 1.0F : ((ArticleCellBase) item.getStyleState()).getHeightRatio();
                } else {
                    heightRatio = 0.0F;
                    clickHandler = null;
                    sizedEmbed = null;
                    hasSubtitle = false;
                }
                // Drives iconView visibility. A null model clears both the embed and the flag,
                // hiding the icon.
                hasSizedEmbed = sizedEmbed != null;
            } else {
                heightRatio = 0.0F;
                hasSizedEmbed = false;
                clickHandler = null;
                sizedEmbed = null;
                hasSubtitle = false;
            }
            // Title and subtitle are read on any change, not only a model change, because the text
            // is rewritten whenever the style's case flags change too; with no style all four case
            // flags are false.
            if (item != null) {
                subtitle = item.getSubtitle();
                title = item.getTitle();
            } else {
                title = null;
                subtitle = null;
            }
            if (style != null) {
                lowerCaseTitle = style.isLowerCaseTitle();
                lowerCaseBody = style.isLowerCaseBody();
                upperCaseTitle = style.isUpperCaseTitle();
                upperCaseBody = style.isUpperCaseBody();
            } else {
                lowerCaseTitle = false;
                lowerCaseBody = false;
                upperCaseTitle = false;
                upperCaseBody = false;
            }
            // Style values are read only on bits 2 or 4. A model-only change keeps the defaults
            // below, which are never applied, because the style apply block checks the same mask.
            if ((dirtyFlags & 6L) != 0L) {
                Integer gradientEndColor;
                Integer gradientStartColor;
                SpacingLevel spacing;
                if (style != null) {
                    showShroud = style.showShroud();
                    spacing = style.getSpacing();
                    backgroundGradientStart = style.getColor(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
                    gradientDirection = style.getGradientDirection();
                    showTitle = style.shouldShowTitle();
                    backgroundGradientDirection = style.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
                    backgroundColor = style.getBackgroundColor();
                    titleFont = style.getTitleFont();
                    cornerStyle = style.getCornerStyle();
                    backgroundGradientEnd = style.getColor(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
                    gradientEndColor = style.getGradientEndColor();
                    shroudColor = style.getShroudColor();
                    subtitleFont = style.getSubtitleFont();
                    showGradient = style.showGradient();
                    gradientStartColor = style.getGradientStartColor();
                    cornerImage = style.getCornerImage();
                } else {
                    spacing = null;
                    cornerImage = null;
                    gradientDirection = 0;
                    showShroud = false;
                    backgroundGradientEnd = null;
                    backgroundColor = 0;
                    titleFont = null;
                    cornerStyle = 0;
                    backgroundGradientDirection = null;
                    gradientEndColor = null;
                    shroudColor = 0;
                    subtitleFont = null;
                    showGradient = false;
                    gradientStartColor = null;
                    showTitle = false;
                    backgroundGradientStart = null;
                }
                // One SpacingLevel supplies all four barContainer padding values; without it all
                // four are 0.
                if (spacing != null) {
                    paddingLeft = spacing.spacingFor(5);
                    paddingTop = spacing.spacingFor(3);
                    paddingRight = spacing.spacingFor(6);
                    paddingBottom = spacing.spacingFor(4);
                } else {
                    paddingBottom = 0.0F;
                    paddingRight = 0.0F;
                    paddingLeft = 0.0F;
                    paddingTop = 0.0F;
                }
                // safeUnbox turns a null color into 0, so a style with no gradient colors gives
                // gradientStart = gradientEnd = 0 rather than failing on unboxing.
                gradientEnd = ViewDataBinding.safeUnbox(gradientEndColor);
                gradientStart = ViewDataBinding.safeUnbox(gradientStartColor);
                // Whether a corner image exists is all that decides arrowView's visibility.
                hasCornerImage = cornerImage != null;
            } else {
                backgroundGradientDirection = null;
                backgroundGradientStart = null;
                showTitle = false;
                shroudColor = 0;
                titleFont = null;
                subtitleFont = null;
                gradientStart = 0;
                paddingLeft = 0.0F;
                paddingRight = 0.0F;
                showShroud = false;
                cornerImage = null;
                hasCornerImage = false;
                cornerStyle = 0;
                backgroundColor = 0;
                gradientEnd = 0;
                paddingTop = 0.0F;
                paddingBottom = 0.0F;
                gradientDirection = 0;
                backgroundGradientEnd = null;
                showGradient = false;
            }
        } else {
            clickHandler = null;
            heightRatio = 0.0F;
            upperCaseTitle = false;
            showTitle = false;
            upperCaseBody = false;
            gradientStart = 0;
            lowerCaseBody = false;
            paddingLeft = 0.0F;
            paddingRight = 0.0F;
            titleFont = null;
            subtitleFont = null;
            title = null;
            cornerImage = null;
            gradientDirection = 0;
            cornerStyle = 0;
            gradientEnd = 0;
            shroudColor = 0;
            paddingTop = 0.0F;
            paddingBottom = 0.0F;
            showShroud = false;
            sizedEmbed = null;
            backgroundGradientStart = null;
            backgroundColor = 0;
            lowerCaseTitle = false;
            subtitle = null;
            showGradient = false;
            hasSizedEmbed = false;
            hasCornerImage = false;
            hasSubtitle = false;
            backgroundGradientDirection = null;
            backgroundGradientEnd = null;
        }
        // Example: setVariable(1, item) leaves flags = 1. Since 1 & 5 is nonzero, the listener,
        // icon, subtitle visibility and mainView aspect ratio are rewritten; since 1 & 6 is zero,
        // every style-driven view keeps its last values.
        if ((5L & dirtyFlags) != 0L) {
            BindingPropertiesKt.setClickListener(rootLayout, clickHandler);
            BindingPropertiesKt.setVisible(iconView, hasSizedEmbed);
            BindingPropertiesKt.bindImageItem(iconView, sizedEmbed, null, null, false, null);
            BindingPropertiesKt.setVisible(subtitleView, hasSubtitle);
            BindingPropertiesKt.setAspectRatio((ConstraintLayout) mainView, heightRatio);
        }
        // Every value in this block comes from the style variable, so a model-only change never
        // resets backgrounds, overlays, corner image, padding or fonts.
        if ((dirtyFlags & 6L) != 0L) {
            BindingPropertiesKt.setGradientBackground(rootLayout, backgroundColor, backgroundGradientStart, backgroundGradientEnd, backgroundGradientDirection);
            androidx.activity.result.d_2.e(shroudColor, topDivider);
            BindingPropertiesKt.setVisible(topDivider, showShroud);
            BindingPropertiesKt.setVisible(bottomDivider, showGradient);
            BindingPropertiesKt.setGradient(bottomDivider, gradientStart, gradientEnd, gradientDirection);
            BindingPropertiesKt.setImageCorner(arrowView, cornerStyle);
            BindingPropertiesKt.setVisible(arrowView, hasCornerImage);
            BindingPropertiesKt.loadLocalImage(arrowView, cornerImage, null);
            BindingPropertiesKt.setPadding(barContainer, paddingLeft, paddingTop, paddingRight, paddingBottom);
            BindingPropertiesKt.setVisible(titleView, showTitle);
            BindingPropertiesKt.applyTextStyle(titleView, titleFont);
            BindingPropertiesKt.applyTextStyle(subtitleView, subtitleFont);
        }
        // Runs on any bit so text and its case stay in step: the strings come from the model, and
        // the upper and lower case flags come from the style.
        if (anyChanged) {
            BindingPropertiesKt.setTextCase(titleView, title, upperCaseTitle, lowerCaseTitle);
            BindingPropertiesKt.setTextCase(subtitleView, subtitle, upperCaseBody, lowerCaseBody);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in masks 7, 5 and 6 alike, so it forces every group to be recomputed and
            // applied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to the model stored in item. It is attached to rootLayout only after item is
     * set; with a null model, rootLayout gets a null listener instead.
     */
    public static final class SectionClickHandler implements View.OnClickListener {
        public ArticleThumbCell item;

        @Override
        public final void onClick(View view) {
            item.onClick(view);
        }
    }
}
