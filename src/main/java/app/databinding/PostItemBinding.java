/*
 * Binds a FlexReporterPostCellItem (viewModel) and an EditCard (eventHandler) to a post row. Text,
 * visibility and click listeners come from the item; fonts, colors, icons, spacing and elevation
 * come from the card; and like, comment, bookmark, report and selection state come from observed
 * LiveData and ObservableField values. setVariable and onFieldChange only OR bits into dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, computes
 * values per bit mask and touches only the views whose masks are hit. Bits 0x1 to 0x40 are the
 * seven observed fields by local id, 0x80 the item, 0x100 the card and 0x200 a full invalidation;
 * higher bits are set only on the local copy during a rebind.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.article.ContactProfile;
import app.article.blocks.MediaItem;
import app.article.blocks.VideoItem;
import app.bookmarks.BookmarksConfiguration;
import app.core.ImagePickerListener;
import app.feed.card.EditCard;
import app.feed.cell.AuthorClickCoroutine;
import app.grid2.CellItem;
import app.feed.cell.FlexReporterPostCellItem;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;
import context.ArticleContext;
import context.ContextNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import rk.AbstractCoroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.chip.ToolbarItem;

public final class PostItemBinding extends ArticleBinding {
    /**
     * Ids of four untagged views, mapped to slots 15 to 18 of the bindings array; the tagged views
     * fill slots 0 to 14.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Listener instances are cached across rebinds and executeBindings only swaps their viewModel,
     * so a view keeps the same listener object while the item changes.
     */
    public ActionClickListener actionListener;
    public DiscardClickListener discardListener;
    public MoreClickListener moreListener;
    public LikeClickListener likeListener;
    /**
     * The initial all-ones value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.constraintLayout, 15);
        viewIdMap.put(R.id.linearLayout, 16);
        viewIdMap.put(R.id.editLayout, 17);
        viewIdMap.put(R.id.constraintLayout2, 18);
    }

    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIdMap));
    }

    /**
     * mapBindings fills 19 slots, and each tagged view is cast to the type of its base-class field
     * in the order the ArticleBinding constructor takes them.
     */
    private PostItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[2], (TextView) bindings[12], (CircularImageView) bindings[1], (TextView) bindings[3],
                (ImageView) bindings[4], (ArticleToolBarView) bindings[14], (LinearLayout) bindings[10],
                (ImageView) bindings[8], (ProgressBar) bindings[5], (View) bindings[7], (LinearLayout) bindings[0],
                (View) bindings[13], (ImageView) bindings[6], (TextView) bindings[11], (ImageView) bindings[9]);
        authorView.setTag(null);
        dateView.setTag(null);
        avatarView.setTag(null);
        titleView.setTag(null);
        menuButton.setTag(null);
        toolBar.setTag(null);
        bodyLayout.setTag(null);
        mediaView.setTag(null);
        progressBar.setTag(null);
        indicatorView.setTag(null);
        rootLayout.setTag(null);
        dividerView.setTag(null);
        statusView.setTag(null);
        countView.setTag(null);
        playIconView.setTag(null);
        // Lets the binding be retrieved from the root view; invalidateAll then schedules a
        // complete first bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable 1 is the item (bit 0x80) and variable 6 the card (bit 0x100); other ids return
        // false and change nothing.
        if (1 == variableId) {
            viewModel = (FlexReporterPostCellItem) value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            eventHandler = (EditCard) value;
            synchronized (this) {
                dirtyFlags |= 0x100L;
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
        long flags;
        // Snapshot and clear under the lock: changes that arrive during this method set fresh bits
        // and trigger another pass, so they are not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FlexReporterPostCellItem article = this.viewModel;
        EditCard card = this.eventHandler;
        DiscardClickListener discardClick;
        String countText;
        String titleText;
        String imageDescription;
        Pair<List<ToolbarItem>, List<ToolbarItem>> toolbarItems;
        Boolean bookmarked;
        int commentCount;
        int likeCount;
        float alpha;
        String cancelPostLabel;
        String authorName;
        boolean toolBarVisible;
        boolean dateVisible;
        LikeClickListener likeClick;
        int cancelable;
        boolean liked;
        ArticleContext articleContext;
        MoreClickListener moreClick;
        boolean countVisible;
        boolean cancelPostVisible;
        MediaItem mediaItem;
        String dateText;
        String avatarUrl;
        ActionClickListener actionClick;
        boolean hasWorkUuid;
        boolean hasMedia;
        boolean isVideo;
        // 0x3ff covers every stored bit; when none is set, all item-derived values take the
        // defaults of the final else branch.
        if ((0x3ffL & flags) != 0L) {
            // 0x280 means the item changed or everything was invalidated; only then are the item's
            // texts, flags and listeners recomputed.
            long itemFlags = flags & 0x280L;
            if (itemFlags != 0L && article != null) {
                discardClick = this.discardListener;
                if (discardClick == null) {
                    discardClick = new DiscardClickListener();
                    this.discardListener = discardClick;
                }
                // Each listener is created on first use and then pointed at the current item; with
                // a null item, the listeners bound below are null.
                discardClick.viewModel = article;
                titleText = article.getTitle();
                toolBarVisible = article.hasAnyVisibleAction();
                isVideo = article.getMediaItem() instanceof VideoItem;
                authorName = article.getAuthorName();
                countVisible = article.hasSubtitle();
                dateVisible = article.getStyleState().shouldShowDate();
                imageDescription = article.getEditMenuDescription();
                actionClick = this.actionListener;
                if (actionClick == null) {
                    actionClick = new ActionClickListener();
                    this.actionListener = actionClick;
                }
                actionClick.viewModel = article;
                moreClick = this.moreListener;
                if (moreClick == null) {
                    moreClick = new MoreClickListener();
                    this.moreListener = moreClick;
                }
                moreClick.viewModel = article;
                cancelPostLabel = article.getCancelPostLabel();
                likeClick = this.likeListener;
                if (likeClick == null) {
                    likeClick = new LikeClickListener();
                    this.likeListener = likeClick;
                }
                likeClick.viewModel = article;
            } else {
                discardClick = null;
                isVideo = false;
                cancelPostLabel = null;
                authorName = null;
                likeClick = null;
                actionClick = null;
                moreClick = null;
                titleText = null;
                toolBarVisible = false;
                countVisible = false;
                dateVisible = false;
                imageDescription = null;
            }
            // The card bit is added because these values feed card-dependent bindings (date case,
            // avatar, toolbar, media) that also run when only the card changes.
            if ((flags & 0x380L) != 0L) {
                if (article != null) {
                    dateText = article.getCaption();
                    countText = article.getSubtitle();
                    mediaItem = article.getMediaItem();
                    toolbarItems = article.getBottomBarActions();
                    avatarUrl = article.getAvatarUrl();
                } else {
                    avatarUrl = null;
                    dateText = null;
                    countText = null;
                    mediaItem = null;
                    toolbarItems = null;
                }
                // hasMedia also needs the 0x280 bits, so it stays false on a card-only change;
                // mediaView visibility is applied only under 0x280.
                if (itemFlags != 0L && mediaItem != null) {
                    hasMedia = true;
                } else {
                    hasMedia = false;
                }
            } else {
                avatarUrl = null;
                hasMedia = false;
                dateText = null;
                countText = null;
                mediaItem = null;
                toolbarItems = null;
            }
            // 0x281 adds local field 0, the selection LiveData, because the indicator depends on
            // both cancelability and selection.
            long cancelableFlags = flags & 0x281L;
            if (cancelableFlags != 0L) {
                boolean isCancelable;
                if (article != null) {
                    isCancelable = article.isCancelable();
                } else {
                    isCancelable = false;
                }
                if (isCancelable) {
                    cancelable = 1;
                } else {
                    cancelable = 0;
                }
                if (cancelableFlags != 0L) {
                    // The outcome is recorded only on the local flags, as bit 0x20000 (cancelable)
                    // or 0x10000; 0x20000 later decides whether the selection LiveData is read and
                    // observed at all.
                    flags |= cancelable != 0 ? 131072L : 65536L;
                }
            } else {
                cancelable = 0;
            }
            // 0x3bc joins the item, card, invalidation and four counter masks, so the screen
            // context is fetched once for the counters and for the toolbar binding.
            if ((flags & 0x3bcL) != 0L) {
                if (article != null) {
                    articleContext = article.screenContext;
                } else {
                    articleContext = null;
                }
                // The progress bar and status icon visibility need both an item-level change and a
                // context that has a work UUID.
                hasWorkUuid = (flags & 0x280L) != 0L && articleContext != null ? articleContext.hasWorkUuid() : false;
                if ((flags & 0x290L) != 0L) {
                    BookmarksConfiguration cellActions = articleContext != null ? articleContext.getCellActions() : null;
                    LiveData bookmarkedData;
                    if (cellActions != null) {
                        bookmarkedData = cellActions.isBookmarked();
                    } else {
                        bookmarkedData = null;
                    }
                    // Local field 4; when the context or its cell actions are missing, passing
                    // null drops any earlier observation.
                    updateLiveDataRegistration(4, bookmarkedData);
                    if (bookmarkedData != null) {
                        bookmarked = (Boolean) bookmarkedData.getValue();
                    } else {
                        bookmarked = null;
                    }
                } else {
                    bookmarked = null;
                }
                if ((flags & 0x284L) != 0L) {
                    LiveData likedData;
                    if (articleContext != null) {
                        likedData = articleContext.getLikedLive();
                    } else {
                        likedData = null;
                    }
                    updateLiveDataRegistration(2, likedData);
                    // safeUnbox turns a null value into false, so an unset LiveData shows as not
                    // liked.
                    liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
                } else {
                    liked = false;
                }
                if ((flags & 0x288L) != 0L) {
                    LiveData commentsData;
                    if (articleContext != null) {
                        commentsData = articleContext.commentsCountData;
                    } else {
                        commentsData = null;
                    }
                    updateLiveDataRegistration(3, commentsData);
                    // As with the like count below, a null count unboxes to 0.
                    commentCount = ViewDataBinding.safeUnbox(commentsData != null ? (Integer) commentsData.getValue() : null);
                } else {
                    commentCount = 0;
                }
                if ((flags & 0x2a0L) != 0L) {
                    LiveData likesData;
                    if (articleContext != null) {
                        likesData = articleContext.getLikesCountLive();
                    } else {
                        likesData = null;
                    }
                    updateLiveDataRegistration(5, likesData);
                    likeCount = ViewDataBinding.safeUnbox(likesData != null ? (Integer) likesData.getValue() : null);
                } else {
                    likeCount = 0;
                }
            } else {
                liked = false;
                likeCount = 0;
                hasWorkUuid = false;
                articleContext = null;
                bookmarked = null;
                commentCount = 0;
            }
            long reportedFlags = flags & 0x282L;
            if (reportedFlags != 0L) {
                ObservableField reportedState;
                if (article != null) {
                    reportedState = article.getReportedState();
                } else {
                    reportedState = null;
                }
                // The reported state is an ObservableField rather than LiveData, so it is
                // registered as local field 1 through updateRegistration.
                updateRegistration(1, reportedState);
                int reported;
                if (ViewDataBinding.safeUnbox(reportedState != null ? (Boolean) reportedState.get() : null)) {
                    reported = 1;
                } else {
                    reported = 0;
                }
                if (reportedFlags != 0L) {
                    // Records the reported outcome as bit 0x2000 or 0x1000 on the local flags.
                    flags |= reported != 0 ? 8192L : 4096L;
                }
                // Reported posts are drawn at half opacity (true gives 0.5F, false gives 1.0F);
                // the 0.0F of the else branch is never applied, because alpha is set only under
                // the same 0x282 mask.
                alpha = reported != 0 ? 0.5F : 1.0F;
            } else {
                alpha = 0.0F;
            }
            if ((flags & 0x2c0L) != 0L) {
                LiveData cancelPostData;
                if (article != null) {
                    cancelPostData = article.getCancelPostVisible();
                } else {
                    cancelPostData = null;
                }
                updateLiveDataRegistration(6, cancelPostData);
                // Local field 6; this value drives the menu button's visibility.
                cancelPostVisible = ViewDataBinding.safeUnbox(cancelPostData != null ? (Boolean) cancelPostData.getValue() : null);
            } else {
                cancelPostVisible = false;
            }
        } else {
            likeClick = null;
            toolBarVisible = false;
            cancelable = 0;
            imageDescription = null;
            mediaItem = null;
            countText = null;
            toolbarItems = null;
            bookmarked = null;
            commentCount = 0;
            avatarUrl = null;
            cancelPostLabel = null;
            alpha = 0.0F;
            dateText = null;
            liked = false;
            authorName = null;
            dateVisible = false;
            articleContext = null;
            likeCount = 0;
            discardClick = null;
            titleText = null;
            hasMedia = false;
            isVideo = false;
            moreClick = null;
            countVisible = false;
            cancelPostVisible = false;
            actionClick = null;
            hasWorkUuid = false;
        }
        // Card values are needed when the item, the card or everything changed (0x380).
        long cardFlags = flags & 0x380L;
        LocalImageResource fallbackImage;
        boolean hasSpacer;
        int placeholderRes;
        int indicatorColor;
        float spacing4;
        float spacing5;
        float spacing6;
        int elevation;
        boolean lowerCaseDate;
        boolean upperCaseDate;
        boolean lowerCaseCount;
        boolean upperCaseCount;
        FontSpec countFont;
        int backgroundColor;
        Icon menuIcon;
        Icon statusIcon;
        int dividerColor;
        Icon playIcon;
        FontSpec titleFont;
        float spacing3;
        FontSpec dateFont;
        FontSpec authorFont;
        int iconColor;
        // Labeled block: when the style mask 0x300 is hit, every style value is computed and the
        // break skips the default assignments at the end; every other path falls through and
        // resets them.
        cardStyles: {
            if (cardFlags != 0L) {
                if (card != null) {
                    lowerCaseDate = card.isLowerCaseDate();
                    fallbackImage = card.getAvatarFallback();
                    upperCaseDate = card.isUpperCaseDate();
                    lowerCaseCount = card.isLowerCaseMeta();
                    hasSpacer = card.shouldShowSeparator();
                    placeholderRes = card.getCornerRadius();
                    upperCaseCount = card.isUpperCaseMeta();
                } else {
                    lowerCaseDate = false;
                    fallbackImage = null;
                    upperCaseDate = false;
                    lowerCaseCount = false;
                    hasSpacer = false;
                    placeholderRes = 0;
                    upperCaseCount = false;
                }
                if (cardFlags != 0L) {
                    if (hasSpacer) {
                        // The separator choice is kept as bit 0x800 (shown) or 0x400; 0x800 lets
                        // showToolBar below be recomputed even on a card-only change.
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
                // 0x300 means the card changed or everything was invalidated; an item-only change
                // (0x80) falls through to the defaults, which never reach the views because styles
                // are applied only under 0x300.
                long cardStyleFlags = flags & 0x300L;
                if (cardStyleFlags != 0L) {
                    boolean elevated;
                    SpacingLevel spacing;
                    if (card != null) {
                        elevated = card.isElevated();
                        countFont = card.getMetaFont();
                        menuIcon = card.editIcon;
                        backgroundColor = card.getBackgroundColor();
                        dateFont = card.getDateFont();
                        authorFont = card.getAuthorFont();
                        spacing = card.getSpacing();
                        statusIcon = card.stopIcon;
                        playIcon = card.icon;
                        indicatorColor = card.getAccentColor();
                        dividerColor = card.getDividerColor();
                        iconColor = card.iconColor;
                        titleFont = card.getTitleFont();
                    } else {
                        spacing = null;
                        iconColor = 0;
                        countFont = null;
                        elevated = false;
                        dateFont = null;
                        authorFont = null;
                        backgroundColor = 0;
                        menuIcon = null;
                        statusIcon = null;
                        indicatorColor = 0;
                        dividerColor = 0;
                        playIcon = null;
                        titleFont = null;
                    }
                    if (cardStyleFlags != 0L) {
                        flags |= elevated ? 32768L : 16384L;
                    }
                    // Elevated cards get elevation 6 and others 0; it is applied only from API 21.
                    elevation = elevated ? 6 : 0;
                    if (spacing != null) {
                        // Spacing levels 3 to 6 feed applyPadding below; a null SpacingLevel gives
                        // zero on every side.
                        spacing3 = spacing.spacingFor(3);
                        spacing5 = spacing.spacingFor(5);
                        spacing6 = spacing.spacingFor(6);
                        spacing4 = spacing.spacingFor(4);
                    } else {
                        spacing4 = 0.0F;
                        spacing5 = 0.0F;
                        spacing3 = 0.0F;
                        spacing6 = 0.0F;
                    }
                    break cardStyles;
                }
                authorFont = null;
                indicatorColor = 0;
            } else {
                fallbackImage = null;
                hasSpacer = false;
                placeholderRes = 0;
                authorFont = null;
                indicatorColor = 0;
                lowerCaseDate = false;
                upperCaseDate = false;
                lowerCaseCount = false;
                upperCaseCount = false;
            }
            elevation = 0;
            countFont = null;
            backgroundColor = 0;
            dateFont = null;
            menuIcon = null;
            statusIcon = null;
            dividerColor = 0;
            playIcon = null;
            titleFont = null;
            spacing3 = 0.0F;
            spacing5 = 0.0F;
            spacing6 = 0.0F;
            spacing4 = 0.0F;
            iconColor = 0;
        }
        // With a separator (0x800), toolbar visibility is read again from the item, because on a
        // card-only change toolBarVisible still holds its false default. Example: a card change,
        // separator on, item with a visible action gives showToolBar true and dividerVisible true.
        boolean showToolBar = (flags & 0x800L) != 0L && article != null ? article.hasAnyVisibleAction() : toolBarVisible;
        boolean notHidden;
        boolean indicatorVisible;
        // The selection LiveData is observed only for cancelable items; otherwise notHidden stays
        // false.
        if ((flags & 0x20000L) != 0L) {
            LiveData hiddenData;
            if (article != null) {
                hiddenData = article.selectedState;
            } else {
                hiddenData = null;
            }
            indicatorVisible = false;
            updateLiveDataRegistration(0, hiddenData);
            // notHidden is the inverse of selectedState, and a null value counts as not selected,
            // so null gives true.
            notHidden = !ViewDataBinding.safeUnbox(hiddenData != null ? (Boolean) hiddenData.getValue() : null);
        } else {
            indicatorVisible = false;
            notHidden = false;
        }
        long cardBindFlags = flags & 0x380L;
        boolean dividerVisible;
        if (cardBindFlags != 0L) {
            // The divider shows only when the card asks for a separator and the toolbar is
            // visible.
            dividerVisible = hasSpacer ? showToolBar : false;
        } else {
            dividerVisible = false;
        }
        long cancelableBindFlags = flags & 0x281L;
        // The indicator shows for cancelable items that are not selected; non-cancelable items
        // keep it hidden.
        if (cancelableBindFlags != 0L && cancelable != 0) {
            indicatorVisible = notHidden;
        }
        // Item-level bindings: author name and avatar share one listener, and the progress bar and
        // status icon share the work-UUID visibility.
        if ((flags & 0x280L) != 0L) {
            TextViewBindingAdapter.setText(authorView, authorName);
            BindingPropertiesKt.setOnClick(authorView, likeClick);
            BindingPropertiesKt.setVisible(dateView, dateVisible);
            BindingPropertiesKt.setOnClick(avatarView, likeClick);
            TextViewBindingAdapter.setText(titleView, titleText);
            BindingPropertiesKt.setOnClick(menuButton, moreClick);
            BindingPropertiesKt.setVisible(toolBar, showToolBar);
            BindingPropertiesKt.setVisible(mediaView, hasMedia);
            BindingPropertiesKt.setVisible(progressBar, hasWorkUuid);
            BindingPropertiesKt.setOnClick(progressBar, discardClick);
            BindingPropertiesKt.setOnClick(rootLayout, actionClick);
            BindingPropertiesKt.setVisible(statusView, hasWorkUuid);
            BindingPropertiesKt.setVisible(countView, countVisible);
            BindingPropertiesKt.setVisible(playIconView, isVideo);
            // These guards match the API levels where each View method first exists: 4 for content
            // descriptions, 11 for alpha and 21 for tints and elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                menuButton.setContentDescription(imageDescription);
                statusView.setContentDescription(cancelPostLabel);
            }
        }
        if ((flags & 0x300L) != 0L) {
            BindingPropertiesKt.applyTextStyle(authorView, authorFont);
            BindingPropertiesKt.applyTextStyle(dateView, dateFont);
            BindingPropertiesKt.applyTextStyle(titleView, titleFont);
            BindingPropertiesKt.bindIconDrawable(menuButton, menuIcon, null, iconColor);
            int color;
            // Body and root use the same color, each through its own ColorDrawable instance.
            bodyLayout.setBackground(new ColorDrawable(color = backgroundColor));
            BindingPropertiesKt.setProgressTint(progressBar, iconColor);
            rootLayout.setBackground(new ColorDrawable(color));
            // The arguments are spacing levels 5, 3, 6 and 4, in that order.
            BindingPropertiesKt.applyPadding(rootLayout, spacing5, spacing3, spacing6, spacing4);
            androidx.activity.result.d_2.e(dividerColor, this.dividerView);
            BindingPropertiesKt.bindIconDrawable(statusView, statusIcon, null, iconColor);
            BindingPropertiesKt.applyTextStyle(countView, countFont);
            // The play icon gets no tint color, unlike the menu and status icons, which use the
            // card's iconColor.
            BindingPropertiesKt.bindIconDrawable(playIconView, playIcon, null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                indicatorView.setBackgroundTintList(ColorStateList.valueOf(indicatorColor));
                rootLayout.setElevation(elevation);
            }
        }
        // Card-dependent content: date and count text get the card's case rules, the avatar falls
        // back to the card's image, and the toolbar and media use the current context, actions and
        // corner radius.
        if (cardBindFlags != 0L) {
            BindingPropertiesKt.setTextCase(dateView, dateText, upperCaseDate, lowerCaseDate);
            BindingPropertiesKt.loadImage(avatarView, avatarUrl, fallbackImage, null, null, null, false, false);
            BindingPropertiesKt.bindArticleToolBar(toolBar, articleContext, toolbarItems, card);
            BindingPropertiesKt.bindImageItem(mediaView, mediaItem, placeholderRes, null, false, null);
            BindingPropertiesKt.setVisible(this.dividerView, dividerVisible);
            BindingPropertiesKt.setTextCase(countView, countText, upperCaseCount, lowerCaseCount);
        }
        if ((0x2c0L & flags) != 0L) {
            BindingPropertiesKt.setVisible(menuButton, cancelPostVisible);
        }
        // Each toolbar value is pushed only when its own observed field or the item changed, so
        // one updated count does not rebind the others.
        if ((flags & 0x290L) != 0L) {
            toolBar.setBookmarked(bookmarked);
        }
        if ((flags & 0x284L) != 0L) {
            toolBar.setLiked(liked);
        }
        if ((0x288L & flags) != 0L) {
            toolBar.setNumberOfComments(commentCount);
        }
        if ((0x2a0L & flags) != 0L) {
            toolBar.setNumberOfLikes(likeCount);
        }
        if (cancelableBindFlags != 0L) {
            BindingPropertiesKt.setVisible(indicatorView, indicatorVisible);
        }
        if ((flags & 0x282L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            rootLayout.setAlpha(alpha);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 map to bit 1 << id, matching the ids passed to
        // updateLiveDataRegistration and updateRegistration; only fieldId 0 marks the field dirty,
        // and anything else returns false.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Unknown local field ids are not handled.
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingViewDataBindings;
        synchronized (this) {
            hasPendingViewDataBindings = dirtyFlags != 0L;
        }
        return hasPendingViewDataBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200, which appears in every stored-bit mask executeBindings tests, so all
            // views are rebound; derived bits such as 0x800 are recomputed from it.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Bound to the author name and avatar: starts AuthorClickCoroutine for the screen context's
     * author and does nothing when there is no author. viewModel must be set before a click, and
     * executeBindings sets it before attaching the listener.
     */
    public static final class LikeClickListener implements View.OnClickListener {
        public FlexReporterPostCellItem viewModel;

        @Override
        public final void onClick(View view) {
            FlexReporterPostCellItem article = viewModel;
            // Throws if the clicked view is null.
            Intrinsics.checkNotNullParameter(view, "view");
            ContactProfile author = article.screenContext.getAuthor();
            if (author != null) {
                CoroutineContext context = MainDispatcherLoader.dispatcher;
                AuthorClickCoroutine block = new AuthorClickCoroutine(author, article, view, null);
                // (2 & 1) is 0, so the main dispatcher stays as the context.
                if ((2 & 1) != 0) {
                    context = EmptyCoroutineContext.INSTANCE;
                }
                int lazyStart = 0;
                int start;
                // (2 & 2) is 2, so start becomes 1; the lazy branch below needs start 2, so it is
                // not taken and a StandaloneCoroutine is created.
                if ((2 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, context, true);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Fall back to the default dispatcher when no interceptor is present
                if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                AbstractCoroutine<Unit> coroutine;
                if ((start == 2 ? 1 : lazyStart) != 0) {
                    coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
                } else {
                    coroutine = new StandaloneCoroutine(coroutineContext, true);
                }
                // The block is passed here, with start 1, rather than to the StandaloneCoroutine
                // constructor.
                coroutine.k0(start, coroutine, block);
            }
        }
    }

    /**
     * Bound to the menu button: opens the screen context's edit menu, anchored to the clicked
     * view.
     */
    public static final class MoreClickListener implements View.OnClickListener {
        public FlexReporterPostCellItem viewModel;

        @Override
        public final void onClick(View view) {
            FlexReporterPostCellItem article = viewModel;
            Intrinsics.checkNotNullParameter(view, "view");
            article.screenContext.showEditMenu(view);
        }
    }

    /**
     * Bound to the root layout: passes the click straight to the item's own onClick.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public FlexReporterPostCellItem viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onClick(view);
        }
    }

    /**
     * Bound to the progress bar: asks for confirmation before discarding a post, using a
     * translated title, message and yes and no labels.
     */
    public static final class DiscardClickListener implements View.OnClickListener {
        public FlexReporterPostCellItem viewModel;

        @Override
        public final void onClick(View view) {
            FlexReporterPostCellItem article = viewModel;
            Intrinsics.checkNotNullParameter(view, "view");
            // A post whose reported state is TRUE gets no dialog; null and false both continue.
            if (!Intrinsics.areEqual(article.getReportedState().get(), Boolean.TRUE)) {
                ContextNode contextNode = article.screenContext;
                Translator translator = contextNode.getTranslator();
                TextKey discardTitle = TextKey.SOCIAL_WALL_DISCARD_POST_DIALOG_TITLE;
                TextKey discardMessage = TextKey.SOCIAL_WALL_DISCARD_POST_DIALOG_MESSAGE;
                TextKey yes = TextKey.YES;
                TextKey no = TextKey.NO;
                String title = translator.translate(discardTitle);
                String message = translator.translate(discardMessage);
                String positiveButtonText = translator.translate(yes);
                String negativeButtonText = translator.translate(no);
                // (0x10 & 8) is 0, so the translated no label is kept rather than replaced with
                // null.
                String negativeButtonText2 = (0x10 & 8) != 0 ? null : negativeButtonText;
                AlertParams params = new AlertParams(title, message, positiveButtonText, negativeButtonText2, true);
                // The alert dialogs and the callback's context node come from the same screen
                // context that supplied the translator.
                AlertDialogs.showAlert(contextNode.getAlertDialogs(), params, new ImagePickerListener(4, contextNode), 2);
            }
        }
    }
}
