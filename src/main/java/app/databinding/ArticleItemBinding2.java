/*
 * Binds one article feed cell. An ArticleItem view model (variable 1) and an AuthorCard style
 * (variable 6) fill the title, the cased and link-colored subtitle, the caption, source icon,
 * avatar, media thumbnail, fonts, padding, background, elevation and the action toolbar. Each
 * input sets its own bit in mDirtyFlags, and executeBindings snapshots and clears those bits,
 * computes only the values whose bits are set, then pushes them to the views. Four LiveData values
 * from the item's ArticleContext (liked, comment count, bookmarked, like count) are observed
 * through local slots 0 to 3, so a change to one of them reruns only its toolbar setter.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bookmarks.BookmarksConfiguration;
import app.config.TextPatterns;
import app.feed.PostType;
import app.feed.card.AuthorCard;
import app.feed.cell.ArticleItem;
import app.article.blocks.SizedEmbed;
import app.article.blocks.VideoItem;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import context.ArticleContext;
import ui.chip.ToolbarItem;
import kotlin.Pair;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ArticleItemBinding2 extends ArticleToolbarBinding3 {

    /**
     * Views that carry an id but no binding expression, mapped to their slots in the 12-entry
     * array that mapBindings fills: the constraint layout goes to slot 10 and the linear layout to
     * slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
    }

    /**
     * One click listener per binding, created on the first bind that has a view model and reused
     * afterwards; a rebind only swaps its viewModel field.
     */
    public ClickListener mClickHandler;
    /**
     * Pending-work bits. 0x1, 0x2, 0x4 and 0x8 mark the liked, comment-count, bookmarked and
     * like-count LiveData; 0x10 the view model; 0x20 the AuthorCard; 0x40 a full invalidate. Bits
     * 0x80 to 0x400 appear only on the local copy inside executeBindings. Starts at -1, but the
     * constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1;

    public ArticleItemBinding2(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the inflated tree and collects the 12 views this layout refers to; the
        // private constructor then casts each slot to the view type the superclass expects.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds));
    }

    private ArticleItemBinding2(final DataBindingComponent app_databindingdatabindingeditor_bindingComponent, final View view, Object[] objs) {
        super(app_databindingdatabindingeditor_bindingComponent, view, (TextView) objs[2],
                (TextView) objs[7], (CircularImageView) objs[1],
                (ConstraintLayout) objs[10], (TextView) objs[3],
                (ArticleToolBarView) objs[9], (LinearLayout) objs[11],
                (ImageView) objs[5], (CircularImageView) objs[4], (View) objs[8],
                (LinearLayout) objs[0], (ImageView) objs[6]);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.avatar.setTag(null);
        this.caption.setTag(null);
        this.toolbar.setTag(null);
        this.image.setTag(null);
        this.profile.setTag(null);
        this.divider.setTag(null);
        ((LinearLayout) this.content).setTag(null);
        this.icon.setTag(null);
        // Tagging the root with this binding lets the data binding library find it from the view
        // later; invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Accepts id 1 as the ArticleItem and id 6 as the AuthorCard, marking 0x10 or 0x20 and
     * scheduling a rebind; any other id returns false so the caller knows it was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (ArticleItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.article = (AuthorCard) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Forwards clicks on the content view to the bound view model; executeBindings assigns
     * viewModel before the listener is set on the view.
     */
    public static final class ClickListener implements android.view.View.OnClickListener {
        public ArticleItem viewModel;
        @Override
        public final void onClick(android.view.View view) {
            viewModel.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ArticleItem viewModel = (ArticleItem) this.viewModel;
        final AuthorCard authorCard = (AuthorCard) this.article;
        int likeCount;
        int commentCount;
        String counterText;
        SizedEmbed embed;
        Boolean bookmarked;
        boolean isVideo;
        String titleText;
        LocalImageResource sourceIcon;
        ClickListener clickHandler;
        String contentDescription;
        SpannableString subtitleText;
        boolean subtitleVisible;
        boolean thumbnailVisible;
        String avatarUrl;
        boolean liked;
        boolean toolbarVisible;
        ArticleContext articleContext;
        Pair<List<ToolbarItem>, List<ToolbarItem>> actions;
        // 0x7f covers all seven input bits; when none is set, every value takes its empty default
        // at the end.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Text, visibility, icon and click values come from the view model only when it
            // changed or everything was invalidated (0x10 or 0x40).
            long viewModelFlags = dirtyFlags & 0x50L;
            if (viewModelFlags != 0 && viewModel != null) {
                contentDescription = viewModel.getUserAvatarDescription();
                clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickListener();
                    this.mClickHandler = clickHandler;
                }
                clickHandler.viewModel = viewModel;
                counterText = viewModel.getCaption();
                toolbarVisible = viewModel.hasAnyVisibleAction();
                // The video overlay is shown only for a VideoItem; a null media item yields false.
                isVideo = viewModel.getMediaItem() instanceof VideoItem;
                String rawSubtitle = viewModel.getSubtitle();
                // A null subtitle stays null. Otherwise casing follows the style state: uppercase
                // wins, then lowercase if isLowerCaseBody, else the text is kept, both using the
                // default locale. Spans are added to the cased text, so match offsets line up with
                // what is shown.
                if (rawSubtitle == null) {
                    subtitleText = null;
                } else {
                    String displayedSubtitle;
                    if (((AuthorCard) viewModel.getStyleState()).isUppercase()) {
                        displayedSubtitle = rawSubtitle.toUpperCase(Locale.getDefault());
                    } else if (!((AuthorCard) viewModel.getStyleState()).isLowerCaseBody()) {
                        displayedSubtitle = rawSubtitle;
                    } else {
                        displayedSubtitle = rawSubtitle.toLowerCase(Locale.getDefault());
                    }
                    subtitleText = new SpannableString(displayedSubtitle);
                    int patternFlags = TextPatterns.NO_CHAR;
                    // Colors every web address found in the subtitle with the link color
                    Pattern pattern = Patterns.WEB_URL;
                    Matcher match = pattern.matcher(displayedSubtitle);
                    // Each non-overlapping match of the platform web URL pattern gets its own
                    // span; no match leaves the text uncolored.
                    while (match.find()) {
                        int linkColor = ((AuthorCard) viewModel.getStyleState()).color(app.theme2.StyleKey.LINK_TEXT_COLOR);
                        // The match ends before end(). For example, a match at 4..15 colors
                        // characters 4 to 15. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                        // inserted at either edge is not colored.
                        subtitleText.setSpan(new ForegroundColorSpan(linkColor), match.start(), match.end(), 33);
                    }
                }
                titleText = viewModel.getTitle();
                subtitleVisible = viewModel.hasSubtitle();
                // The source's raw type string selects a brand icon. Objects.equals makes a null
                // raw type match a PostType whose apiValue is null, and an unmatched type leaves
                // postType null.
                String rawType = viewModel.screenContext.getSource().getRawType();
                // Looks up the post type whose code matches the source's raw type
                PostType[] postTypes = PostType.values();
                int length = postTypes.length;
                int index = 0;
                PostType postType;
                while (true) {
                    if (index >= length) {
                        postType = null;
                        break;
                    }
                    postType = postTypes[index];
                    if (Objects.equals(postType.apiValue, rawType)) {
                        break;
                    }
                    index++;
                }
                String iconName;
                if (postType != null) {
                    // Maps the matched constant's ordinal to an icon name: ordinals 4 and 5 share
                    // icon_facebook, while 0, 3 and anything above 8 get no icon. For example,
                    // ordinal 2 yields icon_instagram.
                    switch (postType.ordinal()) {
                        case 1:
                            iconName = "icon_twitter";
                            break;
                        case 2:
                            iconName = "icon_instagram";
                            break;
                        case 4:
                        case 5:
                            iconName = "icon_facebook";
                            break;
                        case 6:
                            iconName = "icon_linkedin";
                            break;
                        case 7:
                            iconName = "icon_yammer";
                            break;
                        case 8:
                            iconName = "icon_youtube";
                            break;
                        default:
                            iconName = null;
                            break;
                    }
                } else {
                    iconName = null;
                }
                if (iconName == null) {
                    sourceIcon = null;
                } else {
                    sourceIcon = new LocalImageResource(null, iconName);
                }
            } else {
                // Defaults used when the view model did not change or is null; they are applied
                // only under 0x50, so they reach the views only when the view model itself is
                // null.
                isVideo = false;
                sourceIcon = null;
                subtitleVisible = false;
                contentDescription = null;
                subtitleText = null;
                clickHandler = null;
                counterText = null;
                toolbarVisible = false;
                titleText = null;
            }
            // Avatar URL, media and toolbar actions depend on both inputs, so they are read under
            // 0x10, 0x20 or 0x40. A null author gives a null avatar URL.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    avatarUrl = viewModel.screenContext.getAuthor() == null ? null : viewModel.screenContext.getAuthor().getPicture();
                    embed = viewModel.getMediaItem();
                    actions = viewModel.getAllActions();
                } else {
                    avatarUrl = null;
                    embed = null;
                    actions = null;
                }
                // The thumbnail is visible only when there is a media item and a view-model bit is
                // set; it is applied under those same bits, so an AuthorCard-only change leaves it
                // as it was.
                if (viewModelFlags != 0 && embed != null) {
                    thumbnailVisible = true;
                } else {
                    thumbnailVisible = false;
                }
            } else {
                thumbnailVisible = false;
                avatarUrl = null;
                embed = null;
                actions = null;
            }
            // The context is read on every pass that has an input bit, because each LiveData block
            // below takes its source from it.
            if (viewModel != null) {
                articleContext = viewModel.screenContext;
            } else {
                articleContext = null;
            }
            // Each LiveData block runs under its own bit, the view-model bit or the full bit.
            // updateLiveDataRegistration moves the slot's observer to the new LiveData, or drops
            // it on null, so a new view model stops updates from the old one.
            if ((dirtyFlags & 0x54L) != 0) {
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
                this.updateLiveDataRegistration(2, bookmarkedData);
                // Bookmarked stays a nullable Boolean and goes to the toolbar as is, whereas the
                // other three values pass through safeUnbox, which turns null into false or 0.
                if (bookmarkedData != null) {
                    bookmarked = (Boolean) bookmarkedData.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData likedData;
                if (articleContext != null) {
                    likedData = articleContext.getLikedLive();
                } else {
                    likedData = null;
                }
                this.updateLiveDataRegistration(0, likedData);
                liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData commentCountData;
                if (articleContext != null) {
                    commentCountData = articleContext.commentsCountData;
                } else {
                    commentCountData = null;
                }
                this.updateLiveDataRegistration(1, commentCountData);
                commentCount = ViewDataBinding.safeUnbox(commentCountData != null ? (Integer) commentCountData.getValue() : null);
            } else {
                commentCount = 0;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData likeCountData;
                if (articleContext != null) {
                    likeCountData = articleContext.getLikesCountLive();
                } else {
                    likeCountData = null;
                }
                this.updateLiveDataRegistration(3, likeCountData);
                likeCount = ViewDataBinding.safeUnbox(likeCountData != null ? (Integer) likeCountData.getValue() : null);
            } else {
                likeCount = 0;
            }
        } else {
            isVideo = false;
            counterText = null;
            titleText = null;
            thumbnailVisible = false;
            subtitleText = null;
            articleContext = null;
            subtitleVisible = false;
            contentDescription = null;
            clickHandler = null;
            sourceIcon = null;
            actions = null;
            avatarUrl = null;
            toolbarVisible = false;
            liked = false;
            commentCount = 0;
            bookmarked = null;
            likeCount = 0;
            embed = null;
        }
        // The labeled block lets the full-appearance path break out early and skip the shared
        // resets at its end.
        long styleFlags = dirtyFlags & 0x70L;
        float paddingBottom = 0.0F;
        boolean separatorEnabled;
        int placeholderColor;
        LocalImageResource avatarPlaceholder;
        float paddingLeft;
        float paddingTop;
        float paddingRight;
        int elevation;
        Icon videoIcon;
        int backgroundColor;
        FontSpec subtitleFont;
        FontSpec titleFont;
        FontSpec counterFont;
        styleBindings: {
            if (styleFlags != 0) {
                if (authorCard != null) {
                    separatorEnabled = authorCard.shouldShowSeparator();
                    placeholderColor = authorCard.getTextBackgroundColor();
                    avatarPlaceholder = authorCard.getAvatarFallback();
                } else {
                    separatorEnabled = false;
                    placeholderColor = 0;
                    avatarPlaceholder = null;
                }
                // Records the separator choice in the local flags, 0x400 when enabled and 0x200
                // when not; 0x400 later decides how the bottom bar visibility is computed.
                if (styleFlags != 0) {
                    if (separatorEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Fonts, padding, background, icon and elevation are read from the AuthorCard only
                // when it changed or everything was invalidated (0x60).
                long appearanceFlags = dirtyFlags & 0x60L;
                if (appearanceFlags != 0) {
                    boolean shadowEnabled;
                    SpacingLevel padding;
                    if (authorCard != null) {
                        padding = authorCard.getSpacing();
                        videoIcon = authorCard.icon;
                        shadowEnabled = authorCard.isShadowEnabled();
                        backgroundColor = authorCard.getBackgroundColor();
                        subtitleFont = authorCard.getSubtitleFont();
                        counterFont = authorCard.getDateFont();
                        titleFont = authorCard.getTitleFont();
                    } else {
                        padding = null;
                        videoIcon = null;
                        shadowEnabled = false;
                        backgroundColor = 0;
                        subtitleFont = null;
                        counterFont = null;
                        titleFont = null;
                    }
                    if (appearanceFlags != 0) {
                        dirtyFlags |= shadowEnabled ? 256L : 128L;
                    }
                    // spacingFor keys 5, 3, 6 and 4 give left, top, right and bottom. With no
                    // spacing level the bottom keeps its initial 0.
                    if (padding != null) {
                        paddingLeft = padding.spacingFor(5);
                        paddingTop = padding.spacingFor(3);
                        paddingRight = padding.spacingFor(6);
                        paddingBottom = padding.spacingFor(4);
                    } else {
                        paddingLeft = 0.0F;
                        paddingTop = 0.0F;
                        paddingRight = 0.0F;
                    }
                    elevation = shadowEnabled ? 6 : 0;
                    break styleBindings;
                }
                // Reached when only the view model changed: appearance values default to zero or
                // null, but they are applied only under 0x60, so the views keep their current
                // look.
                paddingLeft = 0.0F;
                paddingTop = 0.0F;
                paddingRight = 0.0F;
                paddingBottom = 0.0F;
                titleFont = null;
                counterFont = null;
            } else {
                paddingLeft = 0.0F;
                paddingTop = 0.0F;
                paddingRight = 0.0F;
                paddingBottom = 0.0F;
                titleFont = null;
                counterFont = null;
                separatorEnabled = false;
                placeholderColor = 0;
                avatarPlaceholder = null;
            }
            // Shared tail of both non-break paths; it sets the appearance values that those
            // branches left unset.
            videoIcon = null;
            elevation = 0;
            backgroundColor = 0;
            subtitleFont = null;
        }
        // With the separator enabled, visibility is recomputed from the view model's actions;
        // otherwise it reuses toolbarVisible, which is false whenever no view-model bit was set.
        boolean bottomBarVisible = (dirtyFlags & 0x400L) != 0 && viewModel != null ? viewModel.hasAnyVisibleAction() : toolbarVisible;
        long bindFlags = dirtyFlags & 0x70L;
        // The divider shows only when the separator is enabled and the bottom bar is visible. For
        // example, separator on with one visible action gives true; separator off gives false
        // whatever the actions are.
        boolean separatorVisible = bindFlags != 0 ? separatorEnabled ? bottomBarVisible : false : false;
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            BindingPropertiesKt.setVisible(this.subtitle, subtitleVisible);
            TextViewBindingAdapter.setText(this.caption, counterText);
            BindingPropertiesKt.setVisible((ArticleToolBarView) this.toolbar, bottomBarVisible);
            BindingPropertiesKt.setVisible(this.image, thumbnailVisible);
            BindingPropertiesKt.loadLocalImage((CircularImageView) this.profile, sourceIcon, null);
            BindingPropertiesKt.setClickListener((LinearLayout) this.content, clickHandler);
            BindingPropertiesKt.setVisible(this.icon, isVideo);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((CircularImageView) this.avatar).setContentDescription(contentDescription);
            }
        }
        // AuthorCard appearance is pushed only under 0x20 or 0x40. setElevation exists from API 21
        // onward, hence the SDK check.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingPropertiesKt.setFont(this.title, titleFont);
            BindingPropertiesKt.setFont(this.subtitle, subtitleFont);
            BindingPropertiesKt.setFont(this.caption, counterFont);
            ((LinearLayout) this.content).setBackground(new ColorDrawable(backgroundColor));
            BindingPropertiesKt.setPadding((LinearLayout) this.content, paddingLeft, paddingTop, paddingRight, paddingBottom);
            BindingPropertiesKt.setIcon(this.icon, videoIcon, null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                View subtitleView = this.subtitle;
                float elevationValue = elevation;
                subtitleView.setElevation(elevationValue);
                ((LinearLayout) this.content).setElevation(elevationValue);
            }
        }
        if (bindFlags != 0) {
            BindingPropertiesKt.loadImage((CircularImageView) this.avatar, avatarUrl, avatarPlaceholder, null, null, null, false, false);
            BindingPropertiesKt.bindToolbar((ArticleToolBarView) this.toolbar, articleContext, actions, authorCard);
            BindingPropertiesKt.loadMedia(this.image, embed, placeholderColor, null, false, null);
            BindingPropertiesKt.setVisible(this.divider, separatorVisible);
        }
        // Each counter or state reaches the toolbar under its own LiveData bit, the view-model bit
        // or the full bit, so a single LiveData change touches one setter.
        if ((dirtyFlags & 0x58L) != 0) {
            ((ArticleToolBarView) this.toolbar).setNumberOfLikes(likeCount);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ((ArticleToolBarView) this.toolbar).setNumberOfComments(commentCount);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ((ArticleToolBarView) this.toolbar).setLiked(liked);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ((ArticleToolBarView) this.toolbar).setBookmarked(bookmarked);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every block in executeBindings tests a mask that
            // includes 0x40, so that bit alone makes them all run.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Called when a LiveData observed in slot 0 to 3 changes. It maps slot 0 to 0x1 (liked), 1 to
     * 0x2 (comment count), 2 to 0x4 (bookmarked) and 3 to 0x8 (like count). Only field id 0, the
     * whole-value change, sets the bit; any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

}
