/*
 * Binds one search result row from two models. The header model, a SearchResultCellItem, supplies
 * texts, authors, visibility, an icon and click handling; the theme model, a
 * SearchResultStyleState, supplies fonts, casing, colors, padding, elevation and the icon's
 * content description. setVariable stores a model under id 1 or 6, sets bit 1 or 2 and requests a
 * rebind, and invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock,
 * computes what the dirty groups need and writes three groups: header (mask 5), theme (mask 6) and
 * cased texts (mask 7), which mixes both models. The icon button and the row share one reused
 * ClickHandler that forwards to the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search3.SearchResultCellItem;
import app.search3.SearchResultStyleState;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;
import rh.CollectionUtils;

import java.util.List;

public final class ContentItemBinding extends ListItemBinding2 {
    /**
     * Maps labels_container, which has an id but no binding expression, to slot 6 so the
     * constructor can pass it to the parent as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first header pass and then kept. Each pass points it at the current item, so
     * listeners already attached follow model changes.
     */
    public ClickHandler clickHandler;
    // Dirty bits: 1 = header model, 2 = theme model, 4 = full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Text view from slot 2 that shows the item's subtitle with the theme's body casing.
     */
    public final TextView badgeView;

    static {
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.labels_container, 6);
    }

    public ContentItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 7 slots: 0 to 5 for the tagged views and 6 for labels_container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (TextView) mapBindings[3], (TextView) mapBindings[4], (LinearLayout) mapBindings[6], (TextView) mapBindings[5], (ImageButton) mapBindings[1], (ConstraintLayout) mapBindings[0]);
        this.title.setTag(null);
        ((TextView) this.action).setTag(null);
        TextView textView = (TextView) mapBindings[2];
        this.badgeView = textView;
        textView.setTag(null);
        ((TextView) this.caption).setTag(null);
        ((ImageButton) this.content).setTag(null);
        ((ConstraintLayout) this.container).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 1 is the header model and id 6 the theme model; other ids return false. Each path
        // sets its bit under the lock, so a concurrent executeBindings cannot lose it.
        if (1 == i) {
            this.headerModel = (SearchResultCellItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (6 != i) {
            return false;
        } else {
            this.themeModel = (SearchResultStyleState) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough, because bit 4 is in every group mask.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so no field change is handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and reset in one locked step; a setVariable that races with this pass
            // sets a new bit that triggers another pass.
            this.mDirtyFlags = 0L;
        }
        SearchResultCellItem searchResultCellItem = (SearchResultCellItem) this.headerModel;
        SearchResultStyleState searchResultThemeItem = (SearchResultStyleState) this.themeModel;
        Integer iconColor;
        Icon icon;
        FontSpec authorFont;
        float paddingEnd;
        String subtitle;
        boolean hasBadge;
        boolean upperCaseBody;
        boolean upperCaseTitle;
        boolean lowerCaseBody;
        boolean lowerCaseMeta;
        boolean lowerCaseTitle;
        boolean upperCaseMeta;
        int backgroundColor;
        FontSpec metaFont;
        String iconDescription;
        float paddingTop;
        float paddingBottom;
        float paddingStart;
        int elevation;
        boolean showAuthors;
        String authors;
        boolean hasSubtitle;
        FontSpec bodyFont;
        ClickHandler clickListener;
        boolean hasFooter;
        String badge;
        FontSpec titleFont;
        String footer;
        int iconBackgroundColor;
        if ((7L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 5L) != 0L && searchResultCellItem != null) {
                String contentType = searchResultCellItem.searchResult.getContentType();
                // Tint with the theme color only when the content type has no icon of its own.
                iconColor = (contentType == null ? null : Icon.IconLookup.fromMimeType(contentType)) == null
                        ? Integer.valueOf(searchResultCellItem.getStyleState().getThemeColor()) : null;
                // The handler is reused across passes; only its item changes.
                clickListener = this.clickHandler;
                if (clickListener == null) {
                    clickListener = new ClickHandler();
                    this.clickHandler = clickListener;
                }
                clickListener.item = searchResultCellItem;
                hasFooter = searchResultCellItem.hasFooter();
                // Authors show only when the style asks for them and the joined text is non-empty.
                // Example: ["A", "B"] joins to "A, B" and is shown, while an empty list joins to
                // "" and is hidden.
                if (searchResultCellItem.getStyleState().shouldShowAuthor()) {
                    List<String> authorList = searchResultCellItem.searchResult.getAuthors();
                    String joinedAuthors;
                    if (authorList == null) {
                        joinedAuthors = null;
                    } else {
                        joinedAuthors = CollectionUtils.joinToString$default(authorList, ", ", null, null, null, 62);
                    }
                    showAuthors = joinedAuthors != null && joinedAuthors.length() != 0;
                } else {
                    showAuthors = false;
                }
                // The author text is built again for display; it is set even when showAuthors is
                // false, and the view is just hidden then.
                List<String> authorList = searchResultCellItem.searchResult.getAuthors();
                if (authorList == null) {
                    authors = null;
                } else {
                    authors = CollectionUtils.joinToString$default(authorList, ", ", null, null, null, 62);
                }
                // hasBadge follows hasSubtitle and controls badgeView, which shows getSubtitle.
                // hasSubtitle follows hasTitle and controls the action view, which shows getTitle.
                hasBadge = searchResultCellItem.hasSubtitle();
                hasSubtitle = searchResultCellItem.hasTitle();
                // A known content description key picks its own icon. Otherwise the MIME content
                // type is looked up, and if that also finds nothing, Icon.EXTERNAL is used, so the
                // icon is never null on this path. Example: an unknown key with a null content
                // type ends at EXTERNAL.
                String descriptionKey = searchResultCellItem.searchResult.getContentDescription();
                if (descriptionKey != null) {
                    switch (descriptionKey) {
                        case "Synergy_Person":
                            icon = Icon.SYNERGY_PERSON;
                            break;
                        case "Synergy_Account":
                            icon = Icon.SYNERGY_ACCOUNT;
                            break;
                        case "Synergy_Document":
                            icon = Icon.SYNERGY_DOCUMENT;
                            break;
                        case "Synergy_Project":
                            icon = Icon.SYNERGY_PROJECT;
                            break;
                        case "Synergy_Request":
                            icon = Icon.SYNERGY_REQUEST;
                            break;
                        default:
                            icon = null;
                            break;
                    }
                } else {
                    icon = null;
                }
                if (icon == null) {
                    String fallbackContentType = searchResultCellItem.searchResult.getContentType();
                    if (fallbackContentType == null) {
                        icon = null;
                    } else {
                        icon = Icon.IconLookup.fromMimeType(fallbackContentType);
                    }
                    if (icon == null) {
                        icon = Icon.EXTERNAL;
                    }
                }
            } else {
                authors = null;
                iconColor = null;
                clickListener = null;
                icon = null;
                showAuthors = false;
                hasFooter = false;
                hasBadge = false;
                hasSubtitle = false;
            }
            // Texts are read on any dirty bit because the cased-text group uses them; a null item
            // gives null texts.
            if (searchResultCellItem != null) {
                subtitle = searchResultCellItem.getTitle();
                badge = searchResultCellItem.getSubtitle();
                footer = searchResultCellItem.getFooter();
            } else {
                footer = null;
                subtitle = null;
                badge = null;
            }
            // Casing flags also feed the cased-text group; a null theme means no case change.
            if (searchResultThemeItem != null) {
                upperCaseBody = searchResultThemeItem.isUpperCaseBody();
                upperCaseTitle = searchResultThemeItem.isUpperCaseTitle();
                lowerCaseBody = searchResultThemeItem.isLowerCaseBody();
                lowerCaseMeta = searchResultThemeItem.isLowerCaseMeta();
                lowerCaseTitle = searchResultThemeItem.isLowerCaseTitle();
                upperCaseMeta = searchResultThemeItem.isUpperCaseMeta();
            } else {
                upperCaseBody = false;
                upperCaseTitle = false;
                lowerCaseBody = false;
                lowerCaseMeta = false;
                lowerCaseTitle = false;
                upperCaseMeta = false;
            }
            long themeDirty = 6L & dirtyFlags;
            // Theme values are computed only for theme or full passes. Otherwise they stay 0 or
            // null, and the theme group does not run.
            if (themeDirty != 0L) {
                SpacingLevel spacingLevel;
                boolean shadowEnabled;
                if (searchResultThemeItem != null) {
                    spacingLevel = searchResultThemeItem.getSpacing();
                    iconBackgroundColor = searchResultThemeItem.getTextBackgroundColor();
                    shadowEnabled = searchResultThemeItem.isShadowEnabled();
                    bodyFont = searchResultThemeItem.getBodyFont();
                    // The icon's content description comes from the theme context's translator
                    // under a fixed key.
                    iconDescription = searchResultThemeItem.context.getTranslator().lookup("contentDescriptions.genericOpenDetail");
                    backgroundColor = searchResultThemeItem.getBackgroundColor();
                    metaFont = searchResultThemeItem.getMetaFont();
                    titleFont = searchResultThemeItem.getTitleFont();
                    authorFont = searchResultThemeItem.getAuthorFont();
                } else {
                    spacingLevel = null;
                    iconBackgroundColor = 0;
                    authorFont = null;
                    iconDescription = null;
                    backgroundColor = 0;
                    shadowEnabled = false;
                    bodyFont = null;
                    metaFont = null;
                    titleFont = null;
                }
                if (themeDirty != 0L) {
                    dirtyFlags |= shadowEnabled ? 16L : 8L;
                }
                // Paddings come from the spacing level; without one every padding is 0.
                if (spacingLevel != null) {
                    paddingStart = spacingLevel.spacingFor(5);
                    paddingTop = spacingLevel.spacingFor(3);
                    paddingEnd = spacingLevel.spacingFor(6);
                    paddingBottom = spacingLevel.spacingFor(4);
                } else {
                    paddingBottom = 0.0F;
                    paddingStart = 0.0F;
                    paddingTop = 0.0F;
                    paddingEnd = 0.0F;
                }
                // Elevation is 6 with shadows enabled and 0 otherwise.
                elevation = shadowEnabled ? 6 : 0;
            } else {
                backgroundColor = 0;
                metaFont = null;
                paddingStart = 0.0F;
                paddingBottom = 0.0F;
                paddingEnd = 0.0F;
                paddingTop = 0.0F;
                iconDescription = null;
                elevation = 0;
                iconBackgroundColor = 0;
                authorFont = null;
                bodyFont = null;
                titleFont = null;
            }
        } else {
            // Nothing is dirty: these are placeholders for definite assignment, and every write
            // below is masked off.
            authorFont = null;
            iconColor = null;
            icon = null;
            upperCaseBody = false;
            upperCaseTitle = false;
            lowerCaseBody = false;
            lowerCaseMeta = false;
            lowerCaseTitle = false;
            upperCaseMeta = false;
            elevation = 0;
            backgroundColor = 0;
            metaFont = null;
            paddingStart = 0.0F;
            paddingBottom = 0.0F;
            paddingEnd = 0.0F;
            paddingTop = 0.0F;
            iconDescription = null;
            iconBackgroundColor = 0;
            badge = null;
            titleFont = null;
            subtitle = null;
            clickListener = null;
            bodyFont = null;
            hasFooter = false;
            hasBadge = false;
            authors = null;
            hasSubtitle = false;
            footer = null;
            showAuthors = false;
        }
        if ((5L & dirtyFlags) != 0L) {
            // Header group (mask 5): the title view holds the joined authors, and the same handler
            // goes on both the icon button and the row container.
            TextViewBindingAdapter.setText(this.title, authors);
            BindingPropertiesKt.setVisible(this.title, showAuthors);
            BindingPropertiesKt.setVisible((TextView) this.action, hasSubtitle);
            BindingPropertiesKt.setVisible(this.badgeView, hasBadge);
            BindingPropertiesKt.setVisible((TextView) this.caption, hasFooter);
            BindingPropertiesKt.setClickListener((ImageButton) this.content, clickListener);
            BindingPropertiesKt.bindIconDrawable((ImageButton) this.content, icon, null, iconColor);
            BindingPropertiesKt.setClickListener((ConstraintLayout) this.container, clickListener);
        }
        // Theme group (mask 6): fonts, icon background, row background, paddings, content
        // description and elevation.
        if ((6L & dirtyFlags) != 0L) {
            BindingPropertiesKt.applyTextStyle(this.title, authorFont);
            BindingPropertiesKt.applyTextStyle((TextView) this.action, titleFont);
            BindingPropertiesKt.applyTextStyle(this.badgeView, bodyFont);
            BindingPropertiesKt.applyTextStyle((TextView) this.caption, metaFont);
            ImageButton button = (ImageButton) this.content;
            int endPadding = 0;
            BindingPropertiesKt.setRoundedBackground(button, iconBackgroundColor, 0, iconBackgroundColor, 8.0F);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, (ConstraintLayout) this.container);
            View contentView = (ConstraintLayout) this.container;
            // Round to the nearest pixel, but keep non-zero values at least one pixel.
            int startPadding = (int) (paddingStart + 0.5F);
            // Example: 0.3 gives (int) 0.8 = 0, and since 0.3 > 0 the result becomes 1. 2.6 gives
            // 3. -0.3 gives (int) 0.2 = 0 and then -1.
            if (startPadding == 0) {
                if (paddingStart == 0.0F) {
                    startPadding = 0;
                } else if (paddingStart > 0.0F) {
                    startPadding = 1;
                } else {
                    startPadding = -1;
                }
            }
            // setPadding works on left and right, so start and end padding land on the left and
            // right sides. Each call re-reads the other three sides, which keeps the earlier
            // steps.
            contentView.setPadding(startPadding, contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom());
            BindingPropertiesKt.setTopPaddingDp((ConstraintLayout) this.container, paddingTop);
            View contentView2 = (ConstraintLayout) this.container;
            // End padding is rounded the same way: 0.4 becomes 1 and -0.4 becomes -1, and
            // endPadding stays 0 only when paddingEnd is exactly 0.
            int round = (int) (paddingEnd + 0.5F);
            if (round != 0) {
                endPadding = round;
            } else if (paddingEnd != 0.0F) {
                endPadding = paddingEnd > 0.0F ? 1 : -1;
            }
            contentView2.setPadding(contentView2.getPaddingLeft(), contentView2.getPaddingTop(), endPadding, contentView2.getPaddingBottom());
            BindingPropertiesKt.setBottomPaddingDp((ConstraintLayout) this.container, paddingBottom);
            // Each call is gated on the platform level it needs; View.setElevation exists from API
            // 21.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageButton) this.content).setContentDescription(iconDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((ConstraintLayout) this.container).setElevation(elevation);
            }
        }
        // Cased-text group (mask 7): it runs on any bit and joins header texts with theme casing,
        // so a theme-only change still re-cases the texts.
        if ((dirtyFlags & 7L) != 0L) {
            BindingPropertiesKt.setCasedText((TextView) this.action, subtitle, upperCaseTitle, lowerCaseTitle);
            BindingPropertiesKt.setCasedText(this.badgeView, badge, upperCaseBody, lowerCaseBody);
            BindingPropertiesKt.setCasedText((TextView) this.caption, footer, upperCaseMeta, lowerCaseMeta);
        }
    }

    /**
     * Listener shared by the icon button and the row. executeBindings sets item before attaching
     * it, and onClick forwards the clicked view to that item.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public SearchResultCellItem item;

        @Override
        public final void onClick(View view) {
            this.item.onClick(view);
        }
    }
}
