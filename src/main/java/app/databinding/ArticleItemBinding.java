/*
 * Binds an article row layout to two inputs: a FlexArticleCell that supplies article content,
 * actions and a screen context, and a BylineCard that supplies styling. setVariable and the
 * LiveData change callbacks never touch views; they only set bits in dirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and recomputes and pushes only the view
 * groups whose mask intersects them. Bits 0x1 to 0x10 track five observed LiveData values, 0x20
 * the cell, 0x40 the card and 0x80 a full invalidation, which every primary mask includes. During
 * a pass it also ORs derived bits (0x100 to 0x2000) into its local copy, and some of these gate
 * later steps.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.bridge.MetaField;
import app.bookmarks.BookmarksConfiguration;
import app.article.blocks.MediaItem;
import app.article.blocks.VideoItem;
import app.feed.card.BylineCard;
import app.feed.cell.FlexArticleCell;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import context.ArticleContext;
import ui.chip.ToolbarItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The leftPanel, rightToolBar, toolBarState, bottomBarState and other fields used here are
 * inherited from ArticleToolbarBinding and filled by the super constructor from the mapped view
 * array.
 */
public final class ArticleItemBinding extends ArticleToolbarBinding {

    /**
     * Gives three layout ids with no binding expression fixed slots 15, 16 and 17 in the array
     * that mapBindings fills, after the bound views in slots 0 to 14.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.renmetix.afklmeventapp.R.id.byLine, 15);
        viewIdMap.put(com.renmetix.afklmeventapp.R.id.mediaItemContainer, 16);
        viewIdMap.put(com.renmetix.afklmeventapp.R.id.titleContainer, 17);
    }

    public final View dividerView2;

    public final TextView monthText;

    public final TextView dayText;

    /**
     * Created lazily on the first pass that has a cell and reused afterwards; only its value is
     * repointed on each rebind.
     */
    public ItemClickListener clickListener;

    /**
     * Every write happens inside synchronized(this), so framework callbacks and executeBindings
     * cannot lose each other's bits.
     */
    public long dirtyFlags;

    public ArticleItemBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the length of the view array: fifteen bound views plus the three ids from
        // viewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, viewIdMap));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order passed to super must match the superclass parameter order; slots 7, 8 and
        // 13 are not passed on and are kept in this class instead.
        super(bindingComponent, view, (LinearLayout) objArr[0], (LinearLayout) objArr[1], (ArticleToolBarView) objArr[2], (TextView) objArr[12], (LinearLayout) objArr[6], (View) objArr[9], (ArticleToolBarView) objArr[14], (ImageView) objArr[4], (LinearLayout) objArr[11], (View) objArr[3], (TextView) objArr[10], (ImageView) objArr[5]);
        // -1 marks every bit, but invalidateAll at the end of the constructor overwrites it with
        // 0x80.
        this.dirtyFlags = -1;
        // Clears the tags that were used to locate the bound views during mapping, so application
        // code sees a null tag on each of them.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.leftToolBar.setTag(null);
        this.titleView.setTag(null);
        this.centerPanel.setTag(null);
        this.dividerView.setTag(null);
        this.rightToolBar.setTag(null);
        this.dividerView2 = (View) objArr[13];
        this.dividerView2.setTag(null);
        this.monthText = (TextView) objArr[7];
        this.monthText.setTag(null);
        this.dayText = (TextView) objArr[8];
        this.dayText.setTag(null);
        this.iconView.setTag(null);
        this.footerPanel.setTag(null);
        this.spacerView.setTag(null);
        this.labelView.setTag(null);
        this.actionIconView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is where the
        // framework looks it up from a view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.toolBarState = (FlexArticleCell) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.bottomBarState = (BylineCard) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarStateDividerHidden((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolBarStateScreenContextLikedLive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeToolBarStateScreenContextCommentsCountData((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeToolBarStateScreenContextCellActionsIsBookmarked((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolBarStateScreenContextLikesCountLive((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; only then is the bit set. The four handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeToolBarStateDividerHidden(LiveData<Boolean> ToolBarStateDividerHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarStateScreenContextLikedLive(LiveData<Boolean> ToolBarStateScreenContextLikedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarStateScreenContextCommentsCountData(LiveData<Integer> ToolBarStateScreenContextCommentsCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarStateScreenContextCellActionsIsBookmarked(LiveData<Boolean> ToolBarStateScreenContextCellActionsIsBookmarked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarStateScreenContextLikesCountLive(LiveData<Integer> ToolBarStateScreenContextLikesCountLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlexArticleCell toolBarState = this.toolBarState;
        BylineCard bottomBarState = this.bottomBarState;
        String toolBarStateLabel;
        Boolean bookmarked;
        int likesCount;
        MediaItem toolBarStateMediaItem;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> toolBarStateBottomBarActions;
        boolean liked;
        int commentsCount;
        String toolBarStateTitle;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> toolBarStateTopBarActions;
        boolean toolBarStateLabelVisible;
        boolean mediaVisible;
        String dayTimestamp;
        String monthTimestamp;
        boolean toolBarStateIconVisible;
        boolean toolBarStateTitleVisible;
        boolean topToolBarVisible;
        ItemClickListener itemClickListener;
        boolean bottomToolBarVisible;
        ArticleContext toolBarStateScreenContext;
        // 0xfe is every bit except 0x1, so a change in selectedState alone skips all of this
        // cell-derived work.
        if ((dirtyFlags & 0xfeL) != 0) {
            // 0xa0 means either the cell variable changed or everything was invalidated.
            long cellDirty = dirtyFlags & 0xa0L;
            if (cellDirty != 0 && toolBarState != null) {
                StyleResolver dayStyles = toolBarState.getStyleState();
                String dayFormat = dayStyles.getString(StyleKey.LARGE_DATE_DAY_FORMAT);
                // A missing style string falls back to the default pattern; the locale always
                // comes from the remote config.
                String dayPattern = dayFormat == null ? "dd" : dayFormat;
                Locale dayLocale = toolBarState.getStyleState().getRemoteConfig().getLocale();
                // For example, with a cdate on 5 March, the default patterns and an English
                // locale, the day text becomes "05" and the month text becomes "Mar".
                dayTimestamp = new SimpleDateFormat(dayPattern, dayLocale).format(toolBarState.getArticle().getCdate());
                topToolBarVisible = toolBarState.hasExtraRightAction();
                bottomToolBarVisible = toolBarState.hasAnyVisibleAction();
                toolBarStateIconVisible = toolBarState.getMediaItem() instanceof VideoItem;
                StyleResolver monthStyles = toolBarState.getStyleState();
                String monthFormat = monthStyles.getString(StyleKey.LARGE_DATE_MONTH_FORMAT);
                String monthPattern = monthFormat == null ? "MMM" : monthFormat;
                Locale monthLocale = toolBarState.getStyleState().getRemoteConfig().getLocale();
                monthTimestamp = new SimpleDateFormat(monthPattern, monthLocale).format(toolBarState.getArticle().getCdate());
                toolBarStateLabelVisible = toolBarState.hasSubtitle();
                toolBarStateTitleVisible = toolBarState.hasTitle();
                // Reusing one listener means setOnClick receives the same instance across rebinds;
                // the value is set before it is attached.
                itemClickListener = this.clickListener;
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                    this.clickListener = itemClickListener;
                }
                itemClickListener.value = toolBarState;
            } else {
                monthTimestamp = null;
                toolBarStateLabelVisible = false;
                toolBarStateTitleVisible = false;
                itemClickListener = null;
                dayTimestamp = null;
                topToolBarVisible = false;
                bottomToolBarVisible = false;
                toolBarStateIconVisible = false;
            }
            // 0xe0 includes the card bit because title and label are formatted with the card's
            // upper- and lower-case flags. They must be re-applied when only the card changes.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (toolBarState != null) {
                    toolBarStateTitle = toolBarState.getTitle();
                    toolBarStateLabel = toolBarState.getSubtitle();
                    toolBarStateMediaItem = toolBarState.getMediaItem();
                    toolBarStateBottomBarActions = toolBarState.getBottomBarActions();
                    toolBarStateTopBarActions = toolBarState.getAllActions();
                } else {
                    toolBarStateTitle = null;
                    toolBarStateLabel = null;
                    toolBarStateMediaItem = null;
                    toolBarStateBottomBarActions = null;
                    toolBarStateTopBarActions = null;
                }
                // Media counts as visible only when the cell is part of this pass and actually has
                // a media item.
                if (cellDirty != 0 && toolBarStateMediaItem != null) {
                    mediaVisible = true;
                } else {
                    mediaVisible = false;
                }
            } else {
                mediaVisible = false;
                toolBarStateTitle = null;
                toolBarStateLabel = null;
                toolBarStateMediaItem = null;
                toolBarStateBottomBarActions = null;
                toolBarStateTopBarActions = null;
            }
            // The screen context is read on every pass that reaches here; with a null cell it is
            // null, so all four LiveData lookups below produce null.
            if (toolBarState != null) {
                toolBarStateScreenContext = toolBarState.screenContext;
            } else {
                toolBarStateScreenContext = null;
            }
            // Each of the four blocks is gated by its own LiveData bit plus 0xa0.
            // updateLiveDataRegistration observes the new LiveData in that slot and drops whatever
            // that slot observed before, so passing null stops the observation.
            if ((dirtyFlags & 0xa8L) != 0) {
                BookmarksConfiguration cellActions;
                if (toolBarStateScreenContext != null) {
                    cellActions = toolBarStateScreenContext.getCellActions();
                } else {
                    cellActions = null;
                }
                LiveData isBookmarkedLive;
                if (cellActions != null) {
                    isBookmarkedLive = cellActions.isBookmarked();
                } else {
                    isBookmarkedLive = null;
                }
                updateLiveDataRegistration(3, isBookmarkedLive);
                if (isBookmarkedLive != null) {
                    // The bookmark state stays a nullable Boolean and goes to setBookmarked
                    // unchanged. The other three values use safeUnbox, which turns null into false
                    // or 0.
                    bookmarked = (Boolean) isBookmarkedLive.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData likedLive;
                if (toolBarStateScreenContext != null) {
                    likedLive = toolBarStateScreenContext.getLikedLive();
                } else {
                    likedLive = null;
                }
                updateLiveDataRegistration(1, likedLive);
                liked = ViewDataBinding.safeUnbox(likedLive != null ? (Boolean) likedLive.getValue() : null);
            } else {
                liked = false;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData commentsCountData;
                if (toolBarStateScreenContext != null) {
                    commentsCountData = toolBarStateScreenContext.commentsCountData;
                } else {
                    commentsCountData = null;
                }
                updateLiveDataRegistration(2, commentsCountData);
                commentsCount = ViewDataBinding.safeUnbox(commentsCountData != null ? (Integer) commentsCountData.getValue() : null);
            } else {
                commentsCount = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData likesCountLive;
                if (toolBarStateScreenContext != null) {
                    likesCountLive = toolBarStateScreenContext.getLikesCountLive();
                } else {
                    likesCountLive = null;
                }
                updateLiveDataRegistration(4, likesCountLive);
                likesCount = ViewDataBinding.safeUnbox(likesCountLive != null ? (Integer) likesCountLive.getValue() : null);
            } else {
                likesCount = 0;
            }
        } else {
            monthTimestamp = null;
            toolBarStateTopBarActions = null;
            toolBarStateTitle = null;
            toolBarStateIconVisible = false;
            toolBarStateScreenContext = null;
            toolBarStateLabelVisible = false;
            mediaVisible = false;
            toolBarStateTitleVisible = false;
            itemClickListener = null;
            dayTimestamp = null;
            topToolBarVisible = false;
            bookmarked = null;
            bottomToolBarVisible = false;
            commentsCount = 0;
            liked = false;
            likesCount = 0;
            toolBarStateBottomBarActions = null;
            toolBarStateMediaItem = null;
            toolBarStateLabel = null;
        }
        // Initialised here because the 0xc0 branch below, when it has no spacing object, assigns
        // the other three paddings but not this one, which then stays 0.
        float bottomBarStateStartPadding = 0.0F;
        int bottomBarStateDividerColor;
        boolean bottomBarStateShowDivider;
        boolean bottomBarStateTitleLowerCase;
        boolean bottomBarStateTitleAllCaps;
        boolean bottomBarStateLabelLowerCase;
        boolean bottomBarStateLabelAllCaps;
        FontSpec bottomBarStateMonthFont;
        float bottomBarStateTopPadding;
        boolean bottomBarStateHasToolbarDivider;
        List<String> bottomBarStatePrefOrder;
        Icon bottomBarStatePlayIcon;
        float bottomBarStateEndPadding;
        List<String> bottomBarStateDefaultOrder;
        int bottomBarStateElevation;
        boolean bottomBarStateShowLargeDate;
        int bottomBarStateMediaCorner;
        float bottomBarStateBottomPadding;
        List<MetaField> bottomBarStateFooterItems;
        FontSpec bottomBarStateTitleFont;
        FontSpec bottomBarStateLabelFont;
        int bottomBarStateBackgroundColor;
        FontSpec bottomBarStateDayFont;
        // 0xe1 covers the cell, the card, a full invalidation and a selectedState change; the last
        // one matters only for the spacer.
        if ((dirtyFlags & 0xe1L) != 0) {
            // cardDirty also includes the cell bit 0x20, so the casing and separator flags are
            // re-read whenever the title or label text may change.
            long cardDirty = dirtyFlags & 0xe0L;
            if (cardDirty != 0) {
                if (bottomBarState != null) {
                    bottomBarStateTitleLowerCase = bottomBarState.isLowerCaseTitle();
                    bottomBarStateTitleAllCaps = bottomBarState.isTitleAllCaps();
                    bottomBarStateLabelLowerCase = bottomBarState.isLowerCaseBody();
                    bottomBarStateHasToolbarDivider = bottomBarState.shouldShowSeparator();
                    bottomBarStateMediaCorner = bottomBarState.getImageCornerRadius();
                    bottomBarStateLabelAllCaps = bottomBarState.isUpperCaseBody();
                } else {
                    bottomBarStateTitleLowerCase = false;
                    bottomBarStateTitleAllCaps = false;
                    bottomBarStateLabelLowerCase = false;
                    bottomBarStateHasToolbarDivider = false;
                    bottomBarStateMediaCorner = 0;
                    bottomBarStateLabelAllCaps = false;
                }
                if (cardDirty != 0) {
                    // 0x200 records that the card wants a toolbar separator, and 0x100 that it
                    // does not. 0x200 later forces bottomToolBarVisible to be recomputed.
                    if (bottomBarStateHasToolbarDivider) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                bottomBarStateTitleLowerCase = false;
                bottomBarStateTitleAllCaps = false;
                bottomBarStateLabelLowerCase = false;
                bottomBarStateHasToolbarDivider = false;
                bottomBarStateMediaCorner = 0;
                bottomBarStateLabelAllCaps = false;
            }
            // 0xc0 means the card changed or everything was invalidated; the cell bit alone does
            // not refresh fonts, colours or padding.
            long styleDirty = dirtyFlags & 0xc0L;
            if (styleDirty != 0) {
                SpacingLevel bottomBarStatePadding;
                boolean bottomBarStateHasElevation;
                if (bottomBarState != null) {
                    bottomBarStateFooterItems = bottomBarState.getMetaFields();
                    List<String> customOrder = bottomBarState.getStringList(StyleKey.ORDER);
                    // The ORDER style list wins when present; otherwise the card's default
                    // sectionOrder is used, and in that case no reordering happens later.
                    bottomBarStatePrefOrder = customOrder == null ? bottomBarState.sectionOrder : customOrder;
                    bottomBarStateHasElevation = bottomBarState.hasShadow();
                    bottomBarStateLabelFont = bottomBarState.getLabelFont();
                    bottomBarStateBackgroundColor = bottomBarState.getBackgroundColor();
                    bottomBarStateDefaultOrder = bottomBarState.sectionOrder;
                    bottomBarStateTitleFont = bottomBarState.getTitleFont();
                    Boolean showLargeDate = bottomBarState.getBoolean(StyleKey.SHOW_LARGE_DATE);
                    // A missing SHOW_LARGE_DATE style is treated as false, which hides the large
                    // date panel and its divider.
                    bottomBarStateShowLargeDate = showLargeDate == null ? false : showLargeDate.booleanValue();
                    StyleKey dateFontKey = StyleKey.DATE_FONT;
                    StyleKey dateTextColorKey = StyleKey.DATE_TEXT_COLOR;
                    // Both date lines take their colour from DATE_TEXT_COLOR, but the month uses
                    // DATE_FONT and the day uses TITLE_FONT.
                    bottomBarStateMonthFont = bottomBarState.font(dateFontKey, dateTextColorKey);
                    bottomBarStateDayFont = bottomBarState.font(StyleKey.TITLE_FONT, dateTextColorKey);
                    bottomBarStatePadding = bottomBarState.getSpacing();
                    bottomBarStatePlayIcon = bottomBarState.icon;
                    bottomBarStateDividerColor = bottomBarState.getDividerColor();
                } else {
                    bottomBarStatePadding = null;
                    bottomBarStateShowLargeDate = false;
                    bottomBarStatePlayIcon = null;
                    bottomBarStateFooterItems = null;
                    bottomBarStateLabelFont = null;
                    bottomBarStateHasElevation = false;
                    bottomBarStatePrefOrder = null;
                    bottomBarStateTitleFont = null;
                    bottomBarStateDefaultOrder = null;
                    bottomBarStateBackgroundColor = 0;
                    bottomBarStateMonthFont = null;
                    bottomBarStateDayFont = null;
                    bottomBarStateDividerColor = 0;
                }
                if (styleDirty != 0) {
                    // Records whether the card has a shadow, as 0x800 or 0x400, in the local
                    // flags.
                    dirtyFlags |= bottomBarStateHasElevation ? 2048L : 1024L;
                }
                if (bottomBarStateHasElevation) {
                    // The shadow flag becomes an elevation of 6 or 0, which is later passed to
                    // setElevation in pixels.
                    bottomBarStateElevation = 6;
                } else {
                    bottomBarStateElevation = 0;
                }
                if (bottomBarStatePadding != null) {
                    // Spacing level 3 gives the top padding, 5 the start, 6 the end and 4 the
                    // bottom.
                    bottomBarStateTopPadding = bottomBarStatePadding.spacingFor(3);
                    bottomBarStateStartPadding = bottomBarStatePadding.spacingFor(5);
                    bottomBarStateEndPadding = bottomBarStatePadding.spacingFor(6);
                    bottomBarStateBottomPadding = bottomBarStatePadding.spacingFor(4);
                } else {
                    bottomBarStateTopPadding = 0.0F;
                    bottomBarStateEndPadding = 0.0F;
                    bottomBarStateBottomPadding = 0.0F;
                }
            } else {
                bottomBarStateTopPadding = 0.0F;
                bottomBarStateEndPadding = 0.0F;
                bottomBarStateBottomPadding = 0.0F;
                bottomBarStateElevation = 0;
                bottomBarStateShowLargeDate = false;
                bottomBarStatePlayIcon = null;
                bottomBarStateFooterItems = null;
                bottomBarStateLabelFont = null;
                bottomBarStatePrefOrder = null;
                bottomBarStateTitleFont = null;
                bottomBarStateDefaultOrder = null;
                bottomBarStateMonthFont = null;
                bottomBarStateDayFont = null;
                bottomBarStateBackgroundColor = 0;
                bottomBarStateDividerColor = 0;
            }
            if (bottomBarState != null) {
                // The read-status flag is read on any 0xe1 pass, including a selectedState-only
                // change, because the spacer depends on it.
                bottomBarStateShowDivider = bottomBarState.showReadStatusIndicator();
            } else {
                bottomBarStateShowDivider = false;
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                // 0x2000 means the indicator is shown, so selectedState is read and observed
                // below. Otherwise it is not read, and dividerNotHidden stays false.
                if (bottomBarStateShowDivider) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            bottomBarStateEndPadding = 0.0F;
            bottomBarStateTopPadding = 0.0F;
            bottomBarStateBottomPadding = 0.0F;
            bottomBarStateStartPadding = 0.0F;
            bottomBarStateShowDivider = false;
            bottomBarStateDayFont = null;
            bottomBarStateMonthFont = null;
            bottomBarStateShowLargeDate = false;
            bottomBarStatePrefOrder = null;
            bottomBarStateBackgroundColor = 0;
            bottomBarStateTitleFont = null;
            bottomBarStateHasToolbarDivider = false;
            bottomBarStateMediaCorner = 0;
            bottomBarStateElevation = 0;
            bottomBarStatePlayIcon = null;
            bottomBarStateLabelFont = null;
            bottomBarStateFooterItems = null;
            bottomBarStateDividerColor = 0;
            bottomBarStateTitleLowerCase = false;
            bottomBarStateTitleAllCaps = false;
            bottomBarStateLabelLowerCase = false;
            bottomBarStateLabelAllCaps = false;
            bottomBarStateDefaultOrder = null;
        }
        boolean dividerNotHidden;
        if ((dirtyFlags & 0x2200L) != 0) {
            if ((dirtyFlags & 0x200L) != 0 && toolBarState != null) {
                bottomToolBarVisible = toolBarState.hasAnyVisibleAction();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                LiveData dividerHiddenLive;
                if (toolBarState != null) {
                    dividerHiddenLive = toolBarState.selectedState;
                } else {
                    dividerHiddenLive = null;
                }
                updateLiveDataRegistration(0, dividerHiddenLive);
                // For example, if selectedState holds true the result is false; if it holds false
                // or null the result is true.
                dividerNotHidden = !ViewDataBinding.safeUnbox(dividerHiddenLive != null ? (Boolean) dividerHiddenLive.getValue() : null);
            } else {
                dividerNotHidden = false;
            }
        } else {
            dividerNotHidden = false;
        }
        long contentDirty = dirtyFlags & 0xe0L;
        boolean dividerView2Visible;
        if (contentDirty != 0) {
            // For example, with the separator on and at least one visible action, dividerView2
            // shows; if either is false, it hides.
            dividerView2Visible = bottomBarStateHasToolbarDivider ? bottomToolBarVisible : false;
        } else {
            dividerView2Visible = false;
        }
        long spacerDirty = dirtyFlags & 0xe1L;
        boolean spacerViewVisible;
        if (spacerDirty != 0) {
            // The spacer shows only when the card shows the read-status indicator and
            // selectedState is not true.
            spacerViewVisible = !bottomBarStateShowDivider ? false : dividerNotHidden;
        } else {
            spacerViewVisible = false;
        }

        // This block applies only card styling: background, padding, section order, fonts, date
        // panel visibility, footer fields, play icon, elevation and divider tint.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.leftPanel.setBackground(new ColorDrawable(bottomBarStateBackgroundColor));
            BindingPropertiesKt.setPadding(this.leftPanel, bottomBarStateStartPadding, bottomBarStateTopPadding, bottomBarStateEndPadding, bottomBarStateBottomPadding);
            // Reorders the children of rightPanel by the component codes of the style order
            LinearLayout layout = this.rightPanel;
            // Reordering runs only for a non-empty preferred order that differs from the default
            // order, or when there is no default order.
            if (bottomBarStatePrefOrder != null && (bottomBarStateDefaultOrder == null || !bottomBarStatePrefOrder.equals(bottomBarStateDefaultOrder)) && !bottomBarStatePrefOrder.isEmpty()) {
                ArrayList<View> orderedViews = new ArrayList<>();
                for (String code : bottomBarStatePrefOrder) {
                    int component = 0;
                    // Takes the first candidate from r.g_2.d(4) whose androidx.activity.j_2.e
                    // value equals the code; 0 means no match.
                    for (int candidate : r.g_2.d(4)) {
                        if (Objects.equals(androidx.activity.j_2.e(candidate), code)) {
                            component = candidate;
                            break;
                        }
                    }
                    int componentCase;
                    if (component == 0) {
                        componentCase = -1;
                    } else {
                        // componentCase is r.g_2.c(component) + 1. Values 1 to 4 select byLine,
                        // titleContainer, mediaItemContainer or bodyLabel, and -1 or any other
                        // value leaves viewId null, so the code is skipped.
                        componentCase = r.g_2.c(component) + 1;
                    }
                    Integer viewId;
                    if (componentCase == 1) {
                        viewId = com.renmetix.afklmeventapp.R.id.byLine;
                    } else if (componentCase == 2) {
                        viewId = com.renmetix.afklmeventapp.R.id.titleContainer;
                    } else if (componentCase == 3) {
                        viewId = com.renmetix.afklmeventapp.R.id.mediaItemContainer;
                    } else if (componentCase == 4) {
                        viewId = com.renmetix.afklmeventapp.R.id.bodyLabel;
                    } else {
                        viewId = null;
                    }
                    if (viewId != null) {
                        // A child the layout does not contain is skipped. The order must not name
                        // the same component twice, because adding a view that already has a
                        // parent throws IllegalStateException.
                        View child = layout.findViewById(viewId.intValue());
                        if (child != null) {
                            orderedViews.add(child);
                        }
                    }
                }
                // Every child is removed first, so any child that no code in the order names stays
                // detached after the re-add.
                layout.removeAllViews();
                int position = 0;
                for (View child : orderedViews) {
                    layout.addView(child, position);
                    position++;
                }
            }
            BindingPropertiesKt.applyFont(this.titleView, bottomBarStateTitleFont);
            BindingPropertiesKt.setVisible(this.centerPanel, bottomBarStateShowLargeDate);
            BindingPropertiesKt.setVisible(this.dividerView, bottomBarStateShowLargeDate);
            BindingPropertiesKt.applyFont(this.monthText, bottomBarStateMonthFont);
            BindingPropertiesKt.applyFont(this.dayText, bottomBarStateDayFont);
            BindingPropertiesKt.bindMetaFields(this.footerPanel, bottomBarStateFooterItems, bottomBarState);
            BindingPropertiesKt.applyFont(this.labelView, bottomBarStateLabelFont);
            BindingPropertiesKt.setIcon(this.actionIconView, bottomBarStatePlayIcon, null, null);
            // setElevation and setBackgroundTintList exist only from API 21, so on older builds
            // elevation and divider tint are not applied.
            if(getBuildSdkInt() >= 21) {
                this.leftPanel.setElevation(bottomBarStateElevation);
                this.spacerView.setBackgroundTintList(ColorStateList.valueOf(bottomBarStateDividerColor));
            }
        }
        // This block covers cell-derived views: the click handler, toolbar, title, label, media
        // and play icon visibility, and the date texts.
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingPropertiesKt.setOnClick(this.leftPanel, itemClickListener);
            BindingPropertiesKt.setVisible(this.leftToolBar, topToolBarVisible);
            BindingPropertiesKt.setVisible(this.titleView, toolBarStateTitleVisible);
            BindingPropertiesKt.setVisible(this.rightToolBar, bottomToolBarVisible);
            t0.h_2.b(this.monthText, monthTimestamp);
            t0.h_2.b(this.dayText, dayTimestamp);
            BindingPropertiesKt.setVisible(this.iconView, mediaVisible);
            BindingPropertiesKt.setVisible(this.labelView, toolBarStateLabelVisible);
            BindingPropertiesKt.setVisible(this.actionIconView, toolBarStateIconVisible);
        }
        // Title and label text come from the cell, but their casing comes from the card, so this
        // block runs when either one changes.
        if (contentDirty != 0) {
            BindingPropertiesKt.bindArticleToolBar(this.leftToolBar, toolBarStateScreenContext, toolBarStateTopBarActions, bottomBarState);
            BindingPropertiesKt.setCasedText(this.titleView, toolBarStateTitle, bottomBarStateTitleAllCaps, bottomBarStateTitleLowerCase);
            BindingPropertiesKt.bindArticleToolBar(this.rightToolBar, toolBarStateScreenContext, toolBarStateBottomBarActions, bottomBarState);
            BindingPropertiesKt.setVisible(this.dividerView2, dividerView2Visible);
            // The image corner radius comes from the card, and the media item comes from the cell.
            BindingPropertiesKt.bindImageItem(this.iconView, toolBarStateMediaItem, bottomBarStateMediaCorner, null, false, null);
            BindingPropertiesKt.setCasedText(this.labelView, toolBarStateLabel, bottomBarStateLabelAllCaps, bottomBarStateLabelLowerCase);
        }
        // Each toolbar counter is pushed only when its own LiveData or the cell changed, so a
        // likes update does not rewrite comments or the bookmark state.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.rightToolBar.setNumberOfLikes(likesCount);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.rightToolBar.setLiked(liked);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.rightToolBar.setNumberOfComments(commentsCount);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.rightToolBar.setBookmarked(bookmarked);
        }
        // spacerDirty includes 0x1, so a selectedState change alone still updates the spacer's
        // visibility.
        if (spacerDirty != 0) {
            BindingPropertiesKt.setVisible(this.spacerView, spacerViewVisible);
        }
    }

    /**
     * Forwards clicks to the cell held in value. executeBindings sets value before attaching the
     * listener to leftPanel.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public FlexArticleCell value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }
}
