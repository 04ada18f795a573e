/*
 * Binds a carousel article card. The cell model (CarouselArticleItem) supplies text, media,
 * toolbar actions and visibility, and the content model (ArticleCardItem) supplies fonts, colors
 * and casing. Five LiveData values from the item's ArticleContext and selection state feed the
 * bottom toolbar counters, the like and bookmark state, and the spacer. setVariable and
 * onFieldChange only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views whose masks match. Taps on the card go through
 * the single ArticleCallback to the cell model's onClick.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.blocks.SizedEmbed;
import app.article.blocks.VideoItem;
import app.articles2.ArticleCardItem;
import app.articles2.CarouselArticleItem;
import app.bookmarks.BookmarksConfiguration;
import app.callback.ArticleCallback;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;
import context.ArticleContext;
import ui.chip.ToolbarItem;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

public final class ArticleCardBinding2 extends CardItemBinding implements ArticleCallback.ArticleCallbackListener {

    /**
     * Maps the mediaItemContainer view id to binding slot 8, so mapBindings stores that view at
     * bindings[8] by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The only click callback, created with id 1; executeBindings attaches it to the card only
     * during a full invalidate pass (bit 0x80).
     */
    public final ArticleCallback callback;
    /**
     * Bit map of pending work: 0x1 liked, 0x2 comment count, 0x4 selection state, 0x8 bookmarked
     * and 0x10 like count (LiveData registrations 0 to 4), 0x20 cell model, 0x40 content model,
     * 0x80 full invalidate. The constructor's invalidateAll replaces the initial -1 with 0x80
     * alone.
     */
    public long dirtyFlags = -1L;
    /**
     * Subtitle view from slot 3; the inherited subtitleText field holds the card itself, so
     * subtitle text, font, casing and visibility all go to this field.
     */
    public final TextView subtitleText2;

    static {
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.mediaItemContainer, 8);
    }

    /**
     * mapBindings collects 9 view slots (0 to 8) from the layout, using sViewsWithIds to find slot
     * 8.
     */
    public ArticleCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ArticleCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base fields hold the card (subtitleText, slot 0), the top toolbar (divider, slot 4)
        // and the bottom toolbar (cardView, slot 7). The subtitle TextView is subtitleText2 from slot 3.
        super(bindingComponent, view, (CardView) bindings[0], (TextView) bindings[6], (ArticleToolBarView) bindings[4], (ArticleToolBarView) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[1], (View) bindings[5], (ImageView) bindings[2]);
        ((CardView) this.subtitleText).setTag(null);
        // Each mapped view's binding tag is cleared once mapBindings has used it to locate the
        // view.
        this.titleText.setTag(null);
        ((ArticleToolBarView) this.divider).setTag(null);
        ((ArticleToolBarView) this.cardView).setTag(null);
        this.subtitleText2 = (TextView) bindings[3];
        this.subtitleText2.setTag(null);
        this.imageView.setTag(null);
        this.spacer.setTag(null);
        this.shareIcon.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, which lets the view be
        // mapped back to its binding.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Assigned before invalidateAll so the final field is set when the pending full pass
        // attaches it to the card.
        this.callback = new ArticleCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Variable id 1 is the cell model (bit 0x20) and id 6 the content model (bit 0x40). Any other
     * id returns false so the caller knows this layout does not use it. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (1 == i) {
            this.cellModel = (CarouselArticleItem) obj;
            // Bits are set under the same lock that executeBindings uses to snapshot and clear
            // them, so a change arriving during a pass is kept for the next one.
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 != i) {
            return false;
        } else {
            this.contentModel = (ArticleCardItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    /**
     * Takes and clears dirtyFlags under the lock, computes values only for the groups whose bits
     * are set, then writes views in groups keyed by masks. Values not computed stay null, false or
     * 0, which is why each view write is guarded by the mask that gated its value.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CarouselArticleItem carouselArticleItem = (CarouselArticleItem) this.cellModel;
        ArticleCardItem articleCardItem = (ArticleCardItem) this.contentModel;
        boolean isVideo;
        boolean subtitleVisible;
        boolean mediaVisible;
        boolean topToolbarVisible;
        boolean bottomToolbarVisible;
        boolean titleVisible;
        String title;
        String subtitle;
        SizedEmbed media;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> bottomToolbarItems;
        kotlin.Pair<List<ToolbarItem>, List<ToolbarItem>> topToolbarItems;
        int commentCount;
        int likeCount;
        Boolean bookmarked;
        boolean liked;
        ArticleContext articleContext;
        // Each bit of dirtyFlags marks a binding input that changed since the last pass.
        if ((0xfbL & j) != 0L) {
            // Visibility flags depend only on the cell model, so they are refreshed for bit 0x20
            // or a full pass; a null cell model yields false for all of them and hides those
            // views.
            long itemDirty = j & 0xa0L;
            if (itemDirty != 0L && carouselArticleItem != null) {
                topToolbarVisible = carouselArticleItem.hasExtraRightAction();
                bottomToolbarVisible = carouselArticleItem.hasAnyVisibleAction();
                // Video media is what makes the share icon visible in the visibility group below.
                isVideo = carouselArticleItem.getMediaItem() instanceof VideoItem;
                subtitleVisible = carouselArticleItem.hasSubtitle();
                titleVisible = carouselArticleItem.hasTitle();
            } else {
                isVideo = false;
                subtitleVisible = false;
                topToolbarVisible = false;
                bottomToolbarVisible = false;
                titleVisible = false;
            }
            // Text, media and toolbar items are also recomputed when only the content model
            // changes (0x40), because their writes below combine them with the content model's
            // casing, placeholder color and toolbar binding.
            if ((j & 0xe0L) != 0L) {
                if (carouselArticleItem != null) {
                    title = carouselArticleItem.getTitle();
                    subtitle = carouselArticleItem.getSubtitle();
                    media = carouselArticleItem.getMediaItem();
                    bottomToolbarItems = carouselArticleItem.getBottomBarActions();
                    topToolbarItems = carouselArticleItem.getAllActions();
                } else {
                    title = null;
                    subtitle = null;
                    media = null;
                    bottomToolbarItems = null;
                    topToolbarItems = null;
                }
                // Media visibility needs both a fresh cell model (itemDirty) and non-null media;
                // when only the content model changed it stays false but is not written, since its
                // write is under mask 0xa0.
                mediaVisible = itemDirty != 0L && media != null;
            } else {
                mediaVisible = false;
                title = null;
                subtitle = null;
                media = null;
                bottomToolbarItems = null;
                topToolbarItems = null;
            }
            // The article context is read on every pass through this block, because each LiveData
            // branch below may need it even when the cell model did not change.
            if (carouselArticleItem != null) {
                articleContext = carouselArticleItem.screenContext;
            } else {
                articleContext = null;
            }
            // Each LiveData branch runs on its own bit, a new cell model (0x20) or a full pass
            // (0x80). updateLiveDataRegistration points the observer at that index to the LiveData
            // passed, so its later changes arrive in onFieldChange under the same index.
            if ((j & 0xa8L) != 0L) {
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
                updateLiveDataRegistration(3, bookmarkedData);
                if (bookmarkedData != null) {
                    // Unlike the other values, bookmarked stays a Boolean that may be null and is
                    // handed to the toolbar as is.
                    bookmarked = (Boolean) bookmarkedData.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }
            // Example: when only the liked LiveData fires, j is 0x1. The block is entered through
            // mask 0xfb and only the 0xa1 branch reads a value. Every later write except setLiked
            // is skipped because its mask misses bit 0x1, so the nulls and zeros left in the other
            // locals never reach the views.
            if ((j & 0xa1L) != 0L) {
                LiveData likedData;
                if (articleContext != null) {
                    likedData = articleContext.getLikedLive();
                } else {
                    likedData = null;
                }
                updateLiveDataRegistration(0, likedData);
                // safeUnbox turns a missing LiveData or a null value into false, so an unset like
                // state shows as not liked; the integer counters below likewise become 0.
                liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }
            if ((j & 0xa2L) != 0L) {
                LiveData commentsCountData;
                if (articleContext != null) {
                    commentsCountData = articleContext.commentsCountData;
                } else {
                    commentsCountData = null;
                }
                updateLiveDataRegistration(1, commentsCountData);
                commentCount = ViewDataBinding.safeUnbox(commentsCountData != null ? (Integer) commentsCountData.getValue() : null);
            } else {
                commentCount = 0;
            }
            if ((j & 0xb0L) != 0L) {
                LiveData likeCountData;
                if (articleContext != null) {
                    likeCountData = articleContext.getLikesCountLive();
                } else {
                    likeCountData = null;
                }
                updateLiveDataRegistration(4, likeCountData);
                likeCount = ViewDataBinding.safeUnbox(likeCountData != null ? (Integer) likeCountData.getValue() : null);
            } else {
                likeCount = 0;
            }
        } else {
            mediaVisible = false;
            isVideo = false;
            subtitleVisible = false;
            commentCount = 0;
            likeCount = 0;
            articleContext = null;
            topToolbarVisible = false;
            bookmarked = null;
            liked = false;
            media = null;
            bottomToolbarVisible = false;
            titleVisible = false;
            title = null;
            subtitle = null;
            bottomToolbarItems = null;
            topToolbarItems = null;
        }
        // Bit 0x4 (selection state) appears only in this mask, so a selection change skips the
        // first block and reaches the spacer logic through here.
        long contentDirty = j & 0xe4L;
        int mediaPlaceholderColor;
        boolean spacerEnabled;
        Icon icon;
        int accentColor;
        FontSpec titleFont;
        boolean titleLowerCase;
        FontSpec subtitleFont;
        boolean subtitleLowerCase;
        boolean titleAllCaps;
        int backgroundColor;
        boolean subtitleAllCaps;
        if (contentDirty != 0L) {
            // Casing and placeholder color are refreshed when either model changes, since they
            // feed the same writes as title and media.
            if ((j & 0xe0L) != 0L && articleCardItem != null) {
                subtitleLowerCase = articleCardItem.isLowerCaseBody();
                titleLowerCase = articleCardItem.isLowerCaseTitle();
                mediaPlaceholderColor = articleCardItem.getTextBackgroundColor();
                subtitleAllCaps = articleCardItem.isUpperCaseBody();
                titleAllCaps = articleCardItem.isTitleAllCaps();
            } else {
                subtitleLowerCase = false;
                titleLowerCase = false;
                mediaPlaceholderColor = 0;
                subtitleAllCaps = false;
                titleAllCaps = false;
            }
            // Whether the read-status spacer is used comes from the content model. The result is
            // recorded as local bit 0x200 (used) or 0x100 (not used) in j only, not in dirtyFlags,
            // and decides whether the selection LiveData is read.
            spacerEnabled = articleCardItem != null ? articleCardItem.showReadStatusIndicator() : false;
            if (contentDirty != 0L) {
                if (spacerEnabled) {
                    j |= 0x200L;
                } else {
                    j |= 0x100L;
                }
            }
            // Fonts, colors and the icon depend only on the content model or a full pass.
            if ((j & 0xc0L) != 0L && articleCardItem != null) {
                icon = articleCardItem.icon;
                accentColor = articleCardItem.getAccentColor();
                subtitleFont = articleCardItem.getSubtitleFont();
                backgroundColor = articleCardItem.getBackgroundColor();
                titleFont = articleCardItem.getTitleFont();
            } else {
                icon = null;
                titleFont = null;
                accentColor = 0;
                subtitleFont = null;
                backgroundColor = 0;
            }
        } else {
            spacerEnabled = false;
            icon = null;
            titleFont = null;
            titleLowerCase = false;
            subtitleFont = null;
            titleAllCaps = false;
            backgroundColor = 0;
            accentColor = 0;
            mediaPlaceholderColor = 0;
            subtitleLowerCase = false;
            subtitleAllCaps = false;
        }
        boolean spacerVisible;
        // The selection LiveData is observed only when the spacer is used. The spacer shows when
        // that value is not true: selectedState holding true gives spacerVisible false, while null
        // or false gives true.
        if ((j & 0x200L) != 0L) {
            LiveData spacerHiddenData;
            if (carouselArticleItem != null) {
                spacerHiddenData = carouselArticleItem.selectedState;
            } else {
                spacerHiddenData = null;
            }
            updateLiveDataRegistration(2, spacerHiddenData);
            spacerVisible = !ViewDataBinding.safeUnbox(spacerHiddenData != null ? (Boolean) spacerHiddenData.getValue() : null);
        } else {
            spacerVisible = false;
        }
        long spacerDirty = j & 0xe4L;
        // A disabled indicator forces the spacer hidden whatever the selection value.
        if (spacerDirty == 0L || !spacerEnabled) {
            spacerVisible = false;
        }
        if ((j & 0xc0L) != 0L) {
            ((CardView) this.subtitleText).setCardBackgroundColor(backgroundColor);
            BindingPropertiesKt.setFont(this.titleText, titleFont);
            BindingPropertiesKt.setFont(this.subtitleText2, subtitleFont);
            BindingPropertiesKt.setIcon(this.shareIcon, icon, null, null);
            // View.setBackgroundTintList exists only from API 21, so older devices keep the
            // spacer's own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.spacer.setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        // Attached only on a full pass. The callback reads the current cell model at tap time, so
        // model changes need no reattachment.
        if ((j & 0x80L) != 0L) {
            BindingPropertiesKt.setClickListener((CardView) this.subtitleText, this.callback);
        }
        // The top toolbar (divider) shows for an extra right action and the bottom one (cardView)
        // for any visible action.
        if ((j & 0xa0L) != 0L) {
            BindingPropertiesKt.setVisible(this.titleText, titleVisible);
            BindingPropertiesKt.setVisible((ArticleToolBarView) this.divider, topToolbarVisible);
            BindingPropertiesKt.setVisible((ArticleToolBarView) this.cardView, bottomToolbarVisible);
            BindingPropertiesKt.setVisible(this.subtitleText2, subtitleVisible);
            BindingPropertiesKt.setVisible(this.imageView, mediaVisible);
            BindingPropertiesKt.setVisible(this.shareIcon, isVideo);
        }
        if ((j & 0xe0L) != 0L) {
            BindingPropertiesKt.setCasedText(this.titleText, title, titleAllCaps, titleLowerCase);
            BindingPropertiesKt.bindToolbar((ArticleToolBarView) this.divider, articleContext, topToolbarItems, articleCardItem);
            BindingPropertiesKt.bindToolbar((ArticleToolBarView) this.cardView, articleContext, bottomToolbarItems, articleCardItem);
            BindingPropertiesKt.setCasedText(this.subtitleText2, subtitle, subtitleAllCaps, subtitleLowerCase);
            BindingPropertiesKt.loadMedia(this.imageView, media, mediaPlaceholderColor, Boolean.FALSE, false, null);
        }
        // The bookmark, like and counter writes all target the bottom toolbar (cardView), each
        // under its own LiveData bit plus 0x20 and 0x80.
        if ((j & 0xa8L) != 0L) {
            ((ArticleToolBarView) this.cardView).setBookmarked(bookmarked);
        }
        if ((j & 0xa1L) != 0L) {
            ((ArticleToolBarView) this.cardView).setLiked(liked);
        }
        if ((j & 0xa2L) != 0L) {
            ((ArticleToolBarView) this.cardView).setNumberOfComments(commentCount);
        }
        if ((j & 0xb0L) != 0L) {
            ((ArticleToolBarView) this.cardView).setNumberOfLikes(likeCount);
        }
        // Spacer visibility is written whenever the content model, the cell model, the selection
        // state or a full pass is dirty.
        if (spacerDirty != 0L) {
            BindingPropertiesKt.setVisible(this.spacer, spacerVisible);
        }
    }

    /**
     * Called for observed LiveData with the registration index used in executeBindings: 0 liked, 1
     * comment count, 2 selection, 3 bookmarked, 4 like count. Each sets its dirty bit only for
     * field id 0 and returns true so a rebind follows; any other index or field id returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        LiveData data = (LiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                                z = true;
                            }
                        }
                        return z;
                    }
                    LiveData data = (LiveData) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            z = true;
                        }
                    }
                    return z;
                }
                LiveData data = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        z = true;
                    }
                }
                return z;
            }
            LiveData data = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        LiveData data = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    /**
     * Forwards the tap to the current cell model; with no cell model set the tap does nothing. The
     * callback id is not consulted because this binding has one callback.
     */
    @Override
    public final void onClick(View view, int i) {
        boolean onArticleClicked;
        CarouselArticleItem carouselArticleItem = (CarouselArticleItem) this.cellModel;
        if (carouselArticleItem != null) {
            onArticleClicked = true;
        } else {
            onArticleClicked = false;
        }
        if (onArticleClicked) {
            carouselArticleItem.onClick(view);
        }
    }

    /**
     * True while any bit set since the last executeBindings snapshot remains.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all flags with 0x80 rather than OR-ing. Every mask in executeBindings contains
     * 0x80, so this one bit recomputes and rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }
}
