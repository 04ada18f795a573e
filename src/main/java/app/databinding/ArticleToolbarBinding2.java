/*
 * Binds a compact article cell and its card style onto a toolbar-style article row: header and
 * footer toolbars, title, subtitle, image, meta fields, spacer and divider. setVariable stores the
 * cell or the card and sets a dirty bit, and onFieldChange sets one bit for each observed
 * LiveData. executeBindings takes a snapshot of those bits, clears them, computes only the values
 * whose bits are set, and then pushes those values to the views. Cell values drive visibility,
 * click handling and the live like, comment and bookmark state. Card values drive fonts, padding,
 * colours, text casing and the media ratio, and the divider also follows the cell's selected
 * state.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.Article2;
import app.article.bridge.MetaField;
import app.bookmarks.BookmarksConfiguration;
import app.feed.card.CompactCard;
import app.feed.cell.CompactArticleCell;
import app.article.blocks.SizedEmbed;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import context.ArticleContext;
import context.ContextNode;
import ui.chip.ToolbarItem;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

public final class ArticleToolbarBinding2 extends ArticleToolBinding2 {

    /**
     * Maps the layout's byLine view to slot 9 of the 10-slot array that mapBindings fills; slots 0
     * to 8 are the views handed to the superclass constructor plus mboundView2.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.byLine, 9);
    }

    /**
     * Created on the first bind that has a non-null cell and reused afterwards; each later cell
     * bind only swaps the cell reference inside it.
     */
    @Nullable
    public ArticleToolbarBinding2.ClickHandler clickHandler;

    /**
     * Pending-work bits: 0x1 liked, 0x2 comment count, 0x4 selected state, 0x8 bookmarked and 0x10
     * like count LiveData changes; 0x20 the cell, 0x40 the card, 0x80 a full invalidate.
     * executeBindings adds 0x100 to 0x2000 to its local copy to record branch choices. Every mask
     * that guards a view update includes 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * Spacer view at binding slot 7; it is shown only when the card asks for a separator and the
     * cell has a visible action.
     */
    @NonNull
    public final View mboundView2;

    public ArticleToolbarBinding2(DataBindingComponent component, View root) {
        // mapBindings walks the root's view tree into a 10-slot array, which the private
        // constructor then unpacks.
        this(component, root, mapBindings(component, root, 10, null, sViewIds));
    }

    private ArticleToolbarBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass constructor expects; a slot that holds
        // a different widget type fails here with a ClassCastException.
        super(component, root, (LinearLayout) bindings[0], (ArticleToolBarView) bindings[1], (TextView) bindings[6],
                (ArticleToolBarView) bindings[8], (ImageView) bindings[5], (LinearLayout) bindings[4],
                (View) bindings[2], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each view.
        this.container.setTag(null);
        this.headerToolbar.setTag(null);
        this.titleView.setTag(null);
        this.footerToolbar.setTag(null);
        this.mboundView2 = (View) bindings[7];
        this.mboundView2.setTag(null);
        this.imageView.setTag(null);
        this.metaFieldsLayout.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so that later lookups from the view find this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with only the full-invalidate bit set.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.cell = (CompactArticleCell) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.card = (CompactCard) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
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
        // The snapshot and clear happen under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CompactArticleCell cellModel = this.cell;
        CompactCard cardModel = this.card;
        // Always null. It is the value unboxed when the cell has no selected-state LiveData, so
        // the divider then counts as not hidden.
        Boolean missingValue = null;
        boolean titleVisible;
        String title;
        String subtitle;
        SizedEmbed image;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> footerActions;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> headerActions;
        boolean headerToolbarVisible;
        int commentsCount;
        boolean imageVisible;
        int likesCount;
        boolean liked;
        Boolean bookmarked;
        boolean subtitleVisible;
        ArticleToolbarBinding2.ClickHandler clickListener;
        boolean footerToolbarVisible;
        ArticleContext articleContext;
        // 0xfb covers every bit except 0x4, so a selected-state change on its own skips this cell
        // section.
        if ((0xfbL & dirtyFlags) != 0L) {
            long cellDirty = dirtyFlags & 0xa0L;
            // Visibility flags and the click handler are recomputed only when the cell or a full
            // invalidate is pending. Otherwise they stay false, and their views are not touched
            // because those views are updated under the same 0xa0 mask.
            if (cellDirty != 0L && cellModel != null) {
                clickListener = clickHandler;
                if (clickListener == null) {
                    clickListener = new ArticleToolbarBinding2.ClickHandler();
                    clickHandler = clickListener;
                }
                // The handler keeps the current cell so that clicks on the container go to
                // whichever cell was bound last.
                clickListener.cell = cellModel;
                headerToolbarVisible = cellModel.hasExtraRightAction();
                footerToolbarVisible = cellModel.hasAnyVisibleAction();
                subtitleVisible = cellModel.hasSubtitle();
                titleVisible = cellModel.hasTitle();
            } else {
                headerToolbarVisible = false;
                footerToolbarVisible = false;
                subtitleVisible = false;
                titleVisible = false;
                clickListener = null;
            }
            // Content fields also load when only the card changed, because the card-driven
            // toolbar, text and image bindings below reapply them.
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (cellModel != null) {
                    title = cellModel.getTitle();
                    subtitle = cellModel.getSubtitle();
                    image = cellModel.getMediaItem();
                    footerActions = cellModel.getBottomBarActions();
                    headerActions = cellModel.getAllActions();
                } else {
                    title = null;
                    subtitle = null;
                    image = null;
                    footerActions = null;
                    headerActions = null;
                }
                // Image visibility needs the cell bit as well as a non-null media item. After a
                // card-only change it stays false, and it is only applied under the same 0xa0
                // mask.
                if (cellDirty != 0L && image != null) {
                    imageVisible = true;
                } else {
                    imageVisible = false;
                }
            } else {
                imageVisible = false;
                title = null;
                subtitle = null;
                image = null;
                footerActions = null;
                headerActions = null;
            }
            // Read on every pass through this section; the bookmark, like and comment lookups
            // below go through it, and the two toolbar bindings receive it.
            if (cellModel != null) {
                articleContext = cellModel.screenContext;
            } else {
                articleContext = null;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                BookmarksConfiguration bookmarks;
                if (articleContext != null) {
                    bookmarks = articleContext.getBookmarksConfiguration();
                } else {
                    bookmarks = null;
                }
                LiveData bookmarkedData;
                if (bookmarks != null) {
                    bookmarkedData = bookmarks.isBookmarked();
                } else {
                    bookmarkedData = null;
                }
                // Registering under local field 3 means later bookmark changes reach onFieldChange
                // with id 3, which sets bit 0x8, the bit this block's 0xa8 mask tests.
                updateLiveDataRegistration(3, bookmarkedData);
                if (bookmarkedData != null) {
                    // Unlike liked, bookmarked stays a nullable Boolean and reaches setBookmarked
                    // unchanged, including null.
                    bookmarked = (Boolean) bookmarkedData.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData likedData;
                if (articleContext != null) {
                    likedData = articleContext.getLikedLive();
                } else {
                    likedData = null;
                }
                updateLiveDataRegistration(0, likedData);
                // safeUnbox turns a missing LiveData or a null value into false, so a cell without
                // an article context shows as not liked.
                liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData commentsCountData;
                if (articleContext != null) {
                    commentsCountData = articleContext.commentsCountData;
                } else {
                    commentsCountData = null;
                }
                updateLiveDataRegistration(1, commentsCountData);
                // Same pattern as above, under local field 1 and bit 0x2; a missing or null count
                // becomes 0.
                commentsCount = ViewDataBinding.safeUnbox(
                        commentsCountData != null ? (Integer) commentsCountData.getValue() : null);
            } else {
                commentsCount = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                LiveData likesCountData;
                if (articleContext != null) {
                    likesCountData = articleContext.getLikesCountLive();
                } else {
                    likesCountData = null;
                }
                updateLiveDataRegistration(4, likesCountData);
                // Local field 4 and bit 0x10; a missing or null count becomes 0.
                likesCount = ViewDataBinding.safeUnbox(
                        likesCountData != null ? (Integer) likesCountData.getValue() : null);
            } else {
                likesCount = 0;
            }
        } else {
            articleContext = null;
            bookmarked = null;
            clickListener = null;
            image = null;
            title = null;
            subtitle = null;
            footerActions = null;
            headerActions = null;
            imageVisible = false;
            likesCount = 0;
            headerToolbarVisible = false;
            commentsCount = 0;
            subtitleVisible = false;
            liked = false;
            footerToolbarVisible = false;
            titleVisible = false;
        }
        // Starts at 0 here because the null-spacing branch below resets the other three paddings
        // but not this one.
        float paddingTop = 0.0F;
        boolean noMediaRatio;
        int tintColor;
        Float mediaRatio;
        int showsDividerFlag;
        boolean lowerCaseSubtitle;
        boolean upperCaseSubtitle;
        boolean upperCaseTitle;
        int elevation;
        int cornerRadius;
        List<MetaField> metaFields;
        FontSpec titleFont;
        boolean lowerCaseTitle;
        boolean showsSpacer;
        int backgroundColor;
        float paddingBottom;
        float paddingLeft;
        float paddingRight;
        FontSpec subtitleFont;
        // 0xe4 adds the selected-state bit to the card bits, so the divider decision below is
        // remade when only the selection changes.
        if ((dirtyFlags & 0xe4L) != 0L) {
            long cardDirty = dirtyFlags & 0xe0L;
            if (cardDirty != 0L) {
                if (cardModel != null) {
                    lowerCaseSubtitle = cardModel.isLowerCaseBody();
                    // Only an ArticleContext whose article has a cell media item yields a media
                    // ratio; any other context leaves the ratio null.
                    ContextNode contextNode = cardModel.context;
                    ArticleContext nodeContext;
                    if (contextNode instanceof ArticleContext) {
                        nodeContext = (ArticleContext) contextNode;
                    } else {
                        nodeContext = null;
                    }
                    Article2 article;
                    SizedEmbed mediaItemForCell;
                    if (nodeContext != null && (article = nodeContext.getArticle()) != null
                            && (mediaItemForCell = article.getMediaItemForCell()) != null) {
                        // Landscape media uses the default ratio, portrait media the portrait ratio when one is set.
                        if (mediaItemForCell.getWidth() > mediaItemForCell.getHeight()
                                || (mediaRatio = cardModel.resolveProperty(StyleKey.PREFERRED_MEDIA_PORTRAIT_RATIO)
                                        .asFloat()) == null) {
                            // A 1600 by 900 item is wider than tall and comes straight here. A
                            // 1000 by 1000 item fails the strict width test, so it uses the
                            // portrait ratio if one resolves and falls back here only when that
                            // ratio is null.
                            mediaRatio = cardModel.resolveProperty(StyleKey.PREFERRED_MEDIA_RATIO).asFloat();
                        }
                    } else {
                        mediaRatio = null;
                    }
                    lowerCaseTitle = cardModel.isLowerCaseTitle();
                    showsSpacer = cardModel.shouldShowSeparator();
                    cornerRadius = cardModel.getCornerRadius();
                    upperCaseSubtitle = cardModel.isUpperCaseBody();
                    upperCaseTitle = cardModel.isUpperCaseTitle();
                } else {
                    mediaRatio = null;
                    lowerCaseTitle = false;
                    lowerCaseSubtitle = false;
                    showsSpacer = false;
                    cornerRadius = 0;
                    upperCaseSubtitle = false;
                    upperCaseTitle = false;
                }
                // Records the spacer branch in the local bits: 0x800 makes the follow-up stage
                // reload footer visibility from the cell, and 0x400 leaves the spacer off.
                if (cardDirty != 0L) {
                    if (showsSpacer) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // True when no ratio was found, which includes a null card or missing article
                // media; it is passed to bindImageItem together with the ratio.
                noMediaRatio = mediaRatio == null;
            } else {
                mediaRatio = null;
                lowerCaseTitle = false;
                noMediaRatio = false;
                lowerCaseSubtitle = false;
                showsSpacer = false;
                cornerRadius = 0;
                upperCaseSubtitle = false;
                upperCaseTitle = false;
            }
            // Style values are read only when the card or a full invalidate is pending, which
            // matches the mask of the view updates that apply them.
            long spacingDirty = dirtyFlags & 0xc0L;
            if (spacingDirty != 0L) {
                boolean shadowVisible;
                SpacingLevel spacing;
                if (cardModel != null) {
                    metaFields = cardModel.getMetaFields();
                    spacing = cardModel.getSpacing();
                    shadowVisible = cardModel.isShadowEnabled();
                    tintColor = cardModel.getAccentColor();
                    subtitleFont = cardModel.getSubtitleFont();
                    backgroundColor = cardModel.getBackgroundColor();
                    titleFont = cardModel.getTitleFont();
                } else {
                    spacing = null;
                    metaFields = null;
                    subtitleFont = null;
                    titleFont = null;
                    shadowVisible = false;
                    tintColor = 0;
                    backgroundColor = 0;
                }
                if (spacingDirty != 0L) {
                    dirtyFlags |= shadowVisible ? 512L : 256L;
                }
                if (shadowVisible) {
                    // A shadow gives a fixed elevation of 6 pixels and no shadow gives 0; the
                    // value is applied only on API 21 and later.
                    elevation = 6;
                } else {
                    elevation = 0;
                }
                if (spacing != null) {
                    // spacingFor is asked for levels 5, 3, 6 and 4, which become left, top, right
                    // and bottom padding in that order; a null spacing gives zero on all four
                    // sides.
                    paddingLeft = spacing.spacingFor(5);
                    paddingTop = spacing.spacingFor(3);
                    paddingRight = spacing.spacingFor(6);
                    paddingBottom = spacing.spacingFor(4);
                } else {
                    paddingLeft = 0.0F;
                    paddingBottom = 0.0F;
                    paddingRight = 0.0F;
                }
            } else {
                metaFields = null;
                subtitleFont = null;
                titleFont = null;
                paddingLeft = 0.0F;
                paddingBottom = 0.0F;
                paddingRight = 0.0F;
                elevation = 0;
                tintColor = 0;
                backgroundColor = 0;
            }
            boolean showsDivider;
            // The read-status indicator setting decides whether the divider can appear at all. It
            // is reread on every card-section pass, including passes caused only by a selection
            // change.
            if (cardModel != null) {
                showsDivider = cardModel.showReadStatusIndicator();
            } else {
                showsDivider = false;
            }
            if (showsDivider) {
                showsDividerFlag = 1;
            } else {
                showsDividerFlag = 0;
            }
            // Records the divider branch: 0x2000 makes the next stage observe the cell's selected
            // state, and 0x1000 leaves the divider off.
            if ((dirtyFlags & 0xe4L) != 0L) {
                if (showsDividerFlag != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            metaFields = null;
            titleFont = null;
            subtitleFont = null;
            mediaRatio = null;
            paddingRight = 0.0F;
            paddingBottom = 0.0F;
            paddingTop = 0.0F;
            paddingLeft = 0.0F;
            elevation = 0;
            showsDividerFlag = 0;
            backgroundColor = 0;
            noMediaRatio = false;
            lowerCaseTitle = false;
            showsSpacer = false;
            cornerRadius = 0;
            tintColor = 0;
            lowerCaseSubtitle = false;
            upperCaseSubtitle = false;
            upperCaseTitle = false;
        }
        boolean notHidden;
        // Runs only when a spacer-on or divider-on branch was chosen earlier in this pass.
        if ((dirtyFlags & 0x2800L) != 0L) {
            // A card-only change leaves footer visibility false after the cell section, so it is
            // reloaded here. With a separator card and a cell that has a visible action, the
            // spacer then shows.
            if ((dirtyFlags & 0x800L) != 0L && cellModel != null) {
                footerToolbarVisible = cellModel.hasAnyVisibleAction();
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                LiveData hiddenLiveData;
                if (cellModel != null) {
                    hiddenLiveData = cellModel.selectedState;
                } else {
                    hiddenLiveData = null;
                }
                // Observed under local field 2, which sets bit 0x4; that bit re-enters the card
                // section and so comes back here through 0x2000.
                updateLiveDataRegistration(2, hiddenLiveData);
                // A selected value of true gives notHidden false. A value of false, a null value
                // or no LiveData all give true.
                notHidden = !ViewDataBinding.safeUnbox(
                        hiddenLiveData != null ? (Boolean) hiddenLiveData.getValue() : missingValue);
            } else {
                notHidden = false;
            }
        } else {
            notHidden = false;
        }
        long cardDirty = dirtyFlags & 0xe0L;
        boolean spacerVisible;
        if (cardDirty != 0L) {
            // The spacer needs both the card's separator setting and visible footer actions.
            spacerVisible = showsSpacer ? footerToolbarVisible : false;
        } else {
            spacerVisible = false;
        }
        long dividerDirty = dirtyFlags & 0xe4L;
        boolean dividerVisible;
        if (dividerDirty != 0L) {
            // The divider needs the read-status indicator and a selected state that is not true.
            dividerVisible = showsDividerFlag != 0 ? notHidden : false;
        } else {
            dividerVisible = false;
        }
        // Card style is applied as one block. A null card yields a transparent background (colour
        // 0), zero padding, and null fonts and meta fields.
        if ((dirtyFlags & 0xc0L) != 0L) {
            container.setBackground(new ColorDrawable(backgroundColor));
            BindingPropertiesKt.setPadding(container, paddingLeft, paddingTop, paddingRight, paddingBottom);
            BindingPropertiesKt.setFont(titleView, titleFont);
            BindingPropertiesKt.bindMetaFields(metaFieldsLayout, metaFields, cardModel);
            BindingPropertiesKt.setFont(subtitleView, subtitleFont);
            // setElevation and setBackgroundTintList exist only from API 21, so older devices keep
            // no elevation and the divider's default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                container.setElevation(elevation);
                divider.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }
        // Cell-driven click handling and visibility. A null cell sets a null click listener and
        // hides all five views.
        if ((0xa0L & dirtyFlags) != 0L) {
            BindingPropertiesKt.setOnClick(container, clickListener);
            BindingPropertiesKt.setVisible(headerToolbar, headerToolbarVisible);
            BindingPropertiesKt.setVisible(titleView, titleVisible);
            BindingPropertiesKt.setVisible(footerToolbar, footerToolbarVisible);
            BindingPropertiesKt.setVisible(imageView, imageVisible);
            BindingPropertiesKt.setVisible(subtitleView, subtitleVisible);
        }
        // Text casing, toolbar actions, spacer and image are rebound when the cell, the card or a
        // full invalidate is pending, because they mix values from both.
        if (cardDirty != 0L) {
            BindingPropertiesKt.bindArticleToolBar(headerToolbar, articleContext, headerActions, cardModel);
            BindingPropertiesKt.setCasedText(titleView, title, upperCaseTitle, lowerCaseTitle);
            BindingPropertiesKt.bindArticleToolBar(footerToolbar, articleContext, footerActions, cardModel);
            BindingPropertiesKt.setVisible(mboundView2, spacerVisible);
            BindingPropertiesKt.bindImageItem(imageView, image, cornerRadius, noMediaRatio, false, mediaRatio);
            BindingPropertiesKt.setCasedText(subtitleView, subtitle, upperCaseSubtitle, lowerCaseSubtitle);
        }
        // Each live footer value has its own mask, so one LiveData change updates only its own
        // toolbar field, besides any cell or full-invalidate pass.
        if ((0xb0L & dirtyFlags) != 0L) {
            footerToolbar.setNumberOfLikes(likesCount);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            footerToolbar.setLiked(liked);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            footerToolbar.setNumberOfComments(commentsCount);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            footerToolbar.setBookmarked(bookmarked);
        }
        if (dividerDirty != 0L) {
            BindingPropertiesKt.setVisible(divider, dividerVisible);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Forwards container clicks to the bound cell; executeBindings hands it out only after
     * assigning a non-null cell.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public CompactArticleCell cell;

        @Override
        public final void onClick(View view) {
            cell.onClick(view);
        }
    }
}
