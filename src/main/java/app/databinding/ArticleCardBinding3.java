/*
 * Binds a carousel article card from two models: the header model (CarouselArticleItem) supplies
 * text, badge, media and toolbar actions, and the theme model (ArticleCardItem) supplies casing,
 * fonts, colors and corner radius. setVariable stores a model, sets its dirty bit and requests a
 * rebind. executeBindings later takes and clears all bits under the lock and updates only the view
 * groups whose bits are set. invalidateAll sets the full-rebind bit, which every group mask
 * includes, so the first pass after construction writes every view. Clicks on the card come back
 * through ArticleCallback to onClick, which forwards them to the header model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.blocks.MediaItem;
import app.article.blocks.VideoItem;
import app.callback.ArticleCallback;
import app.articles2.ArticleCardItem;
import app.articles2.CarouselArticleItem;
import app.grid2.CellItem;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import context.ArticleContext;
import kotlin.Pair;
import ui.chip.ToolbarItem;

import java.util.List;

public final class ArticleCardBinding3 extends ListItemBinding2 implements ArticleCallback.ArticleCallbackListener {
    /**
     * Maps the one view that has an id but no binding expression to slot 6 of the array that
     * mapBindings fills, so the constructor can cast mapBindings[6] to the constraint layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = header model, 2 = theme model, 4 = full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Badge text view from mapBindings slot 3; it shows the header's badge, cased with the theme's
     * body flags, and is visible only when the badge is non-null.
     */
    public final TextView badgeView;
    /**
     * One callback instance, attached to the card on full rebinds, that routes clicks to onClick.
     */
    public final ArticleCallback clickCallback;

    static {
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.mediaItemContainer, 6);
    }

    public ArticleCardBinding3(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 7-slot array: slots 0 to 5 for the tagged views and slot 6 for the
        // id-only container listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private ArticleCardBinding3(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (CardView) mapBindings[0], (TextView) mapBindings[5], (ArticleToolBarView) mapBindings[4], (ConstraintLayout) mapBindings[6], (ImageView) mapBindings[1], (ImageView) mapBindings[2]);
        ((CardView) this.action).setTag(null);
        // Clearing each tag removes the marker that mapBindings used to find the view, which frees
        // the view's tag.
        this.title.setTag(null);
        ((ArticleToolBarView) this.footer).setTag(null);
        TextView textView = (TextView) mapBindings[3];
        this.badgeView = textView;
        textView.setTag(null);
        ((ImageView) this.caption).setTag(null);
        ((ImageView) this.content).setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets
        // DataBindingUtil.getBinding recover it from that view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Source id 1 is handed back to onClick. It is ignored there because this card
        // has one clickable view.
        this.clickCallback = new ArticleCallback(this, 1);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 1 is the header model and id 6 the theme model; any other id returns false
        // to signal it was not accepted. A model of the wrong type fails with ClassCastException
        // at the cast.
        if (1 == i) {
            this.headerModel = (CarouselArticleItem) obj;
            // Flags change only under the binding's lock, the same lock executeBindings uses to
            // take and clear them, so a model set during a pass leaves its bit for the next pass.
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            // notifyPropertyChanged tells observers of this binding about the change, and
            // requestRebind schedules executeBindings rather than running it now.
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (6 != i) {
            return false;
        } else {
            this.themeModel = (ArticleCardItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CarouselArticleItem carouselArticleItem = (CarouselArticleItem) this.headerModel;
        ArticleCardItem articleCardItem = (ArticleCardItem) this.themeModel;
        // Mask 7 covers header (1), theme (2) and full (4); mask 5 is header or full, and mask 6
        // is theme or full. Example: after setVariable(1, item) the bits are 1, so 1&5 and 1&7 are
        // non-zero and the visibility and text groups run. 1&6 is zero, so the card color, fonts
        // and icon keep their old values.
        long anyDirty = 7L & dirtyFlags;
        Icon icon;
        FontSpec bodyFont;
        boolean mediaIsVideo;
        ArticleContext articleContext;
        String subtitle;
        String badge;
        Pair<List<ToolbarItem>, List<ToolbarItem>> toolbarActions;
        int backgroundColor;
        boolean upperCaseBody;
        boolean upperCaseTitle;
        int cornerRadius;
        boolean lowerCaseTitle;
        boolean lowerCaseBody;
        boolean hasBadge;
        boolean hasMedia;
        boolean hasSubtitle;
        boolean hasToolbar;
        FontSpec titleFont;
        MediaItem mediaItem;
        if (anyDirty != 0L) {
            if (carouselArticleItem != null) {
                subtitle = carouselArticleItem.getSubtitle();
                badge = carouselArticleItem.getBadge();
                mediaItem = carouselArticleItem.getMediaItem();
                toolbarActions = carouselArticleItem.getBottomBarActions();
                articleContext = carouselArticleItem.screenContext;
            } else {
                articleContext = null;
                subtitle = null;
                badge = null;
                mediaItem = null;
                toolbarActions = null;
            }
            // Casing flags and corner radius are read on any dirty bit because the text and image
            // group uses them even when only the header changed; a null theme means no casing and
            // radius 0.
            if (articleCardItem != null) {
                upperCaseBody = articleCardItem.isUpperCaseBody();
                upperCaseTitle = articleCardItem.isUpperCaseTitle();
                cornerRadius = articleCardItem.getCornerRadius();
                lowerCaseTitle = articleCardItem.isLowerCaseTitle();
                lowerCaseBody = articleCardItem.isLowerCaseBody();
            } else {
                upperCaseBody = false;
                upperCaseTitle = false;
                cornerRadius = 0;
                lowerCaseTitle = false;
                lowerCaseBody = false;
            }
            long headerDirty = dirtyFlags & 5L;
            // Media is shown only for a non-null media item. With only the theme bit set these
            // flags stay false, but the visibility group that reads them does not run then.
            hasMedia = headerDirty != 0L && mediaItem != null;
            if (headerDirty != 0L && carouselArticleItem != null) {
                hasBadge = carouselArticleItem.getBadge() != null;
                hasSubtitle = carouselArticleItem.hasSubtitle();
                hasToolbar = carouselArticleItem.hasAnyVisibleAction();
                // The content image doubles as a video marker: it is visible only when the
                // header's media item is a VideoItem.
                mediaIsVideo = carouselArticleItem.getMediaItem() instanceof VideoItem;
            } else {
                mediaIsVideo = false;
                hasBadge = false;
                hasSubtitle = false;
                hasToolbar = false;
            }
            // With a null theme the card color is 0 and the fonts and icon are null.
            if ((dirtyFlags & 6L) != 0L && articleCardItem != null) {
                backgroundColor = articleCardItem.getBackgroundColor();
                titleFont = articleCardItem.getTitleFont();
                icon = articleCardItem.icon;
                bodyFont = articleCardItem.getBodyFont();
            } else {
                icon = null;
                bodyFont = null;
                backgroundColor = 0;
                titleFont = null;
            }
        } else {
            // Nothing is dirty: these defaults only satisfy definite assignment, since every write
            // below is guarded by a mask that is zero here.
            hasSubtitle = false;
            icon = null;
            bodyFont = null;
            titleFont = null;
            backgroundColor = 0;
            hasToolbar = false;
            hasBadge = false;
            cornerRadius = 0;
            mediaItem = null;
            hasMedia = false;
            mediaIsVideo = false;
            lowerCaseTitle = false;
            upperCaseTitle = false;
            articleContext = null;
            lowerCaseBody = false;
            upperCaseBody = false;
            subtitle = null;
            badge = null;
            toolbarActions = null;
        }
        if ((6L & dirtyFlags) != 0L) {
            ((CardView) this.action).setCardBackgroundColor(backgroundColor);
            BindingPropertiesKt.applyTextStyle(this.title, titleFont);
            BindingPropertiesKt.applyTextStyle(this.badgeView, bodyFont);
            // The theme's icon goes into the content image, whose visibility the header controls.
            BindingPropertiesKt.bindIconDrawable((ImageView) this.content, icon, null, null);
        }
        if ((4L & dirtyFlags) != 0L) {
            // The listener object never changes, so it is attached only on a full rebind.
            BindingPropertiesKt.setClickListener((CardView) this.action, this.clickCallback);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The title view shows the subtitle text and is visible when hasSubtitle is true.
            BindingPropertiesKt.setVisible(this.title, hasSubtitle);
            BindingPropertiesKt.setVisible((ArticleToolBarView) this.footer, hasToolbar);
            BindingPropertiesKt.setVisible(this.badgeView, hasBadge);
            BindingPropertiesKt.setVisible((ImageView) this.caption, hasMedia);
            BindingPropertiesKt.setVisible((ImageView) this.content, mediaIsVideo);
        }
        if (anyDirty != 0L) {
            BindingPropertiesKt.setCasedText(this.title, subtitle, upperCaseTitle, lowerCaseTitle);
            // The toolbar receives the theme model along with the header's context and its pair of
            // action lists.
            BindingPropertiesKt.bindArticleToolBar((ArticleToolBarView) this.footer, articleContext, toolbarActions, articleCardItem);
            BindingPropertiesKt.setCasedText(this.badgeView, badge, upperCaseBody, lowerCaseBody);
            // Media loads into caption with the theme's corner radius; a null media item is passed
            // through as is.
            BindingPropertiesKt.bindImageItem((ImageView) this.caption, mediaItem, cornerRadius, Boolean.FALSE, false, null);
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The source id is ignored, and a null header model makes the click a no-op.
        CellItem cellItem = (CarouselArticleItem) this.headerModel;
        if (cellItem != null) {
            cellItem.onClick(view);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 4 alone selects every group.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // This binding registers no observables, so it handles no field change.
        return false;
    }
}
