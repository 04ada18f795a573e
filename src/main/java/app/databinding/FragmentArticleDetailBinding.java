/*
 * Keeps the article detail views in step with an ArticleDetailViewModel. setViewModel sets bit 4
 * and requests a rebind. executeBindings swaps the dirty bits for zero under the lock, then
 * re-registers and reads each observable whose bits are set. When one of those observables
 * changes, onFieldChange turns its slot into bit 1, 2 or 16, so the next pass redoes only the
 * views that depend on it. The constructor's invalidateAll sets bit 8, which all four masks
 * contain, so the first pass runs everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import app.article.bridge.ToolbarColorConfig;
import app.article.detail.ArticleDetailViewModel;
import context.ArticleContext;
import kotlin.Pair;

/**
 * Article detail screen (fragment_article_detail): the web view shows the view model's HTML, the
 * swipe layout its refreshing flag and the bottom tool bar its items. Local field 0 is the
 * refreshing flag, 1 the HTML live data, 2 the article's bookmark state (the tool bar's bookmark toggle).
 */
public final class FragmentArticleDetailBinding extends ArticleScreenBinding {
    /**
     * Lists the id-only view full_screen_layout_container for mapBindings, which places it in slot
     * 4.
     */
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = refreshing, 2 = html, 4 = view model, 8 = full rebind, 16 = bookmarked.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.full_screen_layout_container, 4);
    }

    public FragmentArticleDetailBinding(DataBindingComponent bindingComponent, View view) {
        // There are five slots: 0 the root layout, 1 the swipe layout, 2 the web view, 3 the tool
        // bar and 4 the full-screen container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentArticleDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ArticleWebView) bindings[2], null, null, null, (ArticleToolBarView) bindings[3],
                (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (CustomSwipeRefreshLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.webView.setTag(null);
        this.toolbarView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_article_detail, root, attachToRoot, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable 2 is accepted; any other id returns false and changes nothing.
        if (2 != variableId) {
            return false;
        }
        setViewModel((ArticleDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ArticleDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 with field id 0 count; anything else returns false and sets no bit.
        if ((localFieldId != 0 && localFieldId != 1 && localFieldId != 2) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: new HTML arrives in slot 1 and sets bit 2. Of the masks 13, 14, 12 and 28,
            // only 14 contains 2, so the next pass re-reads and sets the HTML and nothing else.
            this.mDirtyFlags |= localFieldId == 0 ? 1L : localFieldId == 1 ? 2L : 16L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleDetailViewModel viewModel = this.viewModel;
        // These defaults apply when the view model is null: not refreshing, no HTML, no context
        // and a hidden tool bar.
        boolean refreshing = false;
        String html = null;
        ArticleContext articleContext = null;
        Pair toolbarItems = null;
        ToolbarColorConfig toolbarStyle = null;
        boolean showToolbar = false;
        // Mask 13 is refreshing (1), the view model (4) or a full rebind (8). Registering in slot
        // 0 moves observation to the current view model's flag.
        if ((dirtyFlags & 13L) != 0) {
            ObservableBoolean refreshingFlag = viewModel != null ? viewModel.getRefreshing() : null;
            updateRegistration(0, refreshingFlag);
            if (refreshingFlag != null) {
                refreshing = refreshingFlag.get();
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            LiveData<String> htmlData = viewModel != null ? viewModel.getHtml() : null;
            updateLiveDataRegistration(1, htmlData);
            if (htmlData != null) {
                html = htmlData.getValue();
            }
        }
        // With a null view model the defaults above remain, so the tool bar is cleared and hidden.
        if ((dirtyFlags & 12L) != 0 && viewModel != null) {
            articleContext = viewModel.context;
            toolbarItems = viewModel.getToolbarItems();
            toolbarStyle = viewModel.getInteractions();
            showToolbar = viewModel.getShowToolbar();
        }
        if ((dirtyFlags & 12L) != 0) {
            this.webView.setArticleContext(articleContext);
            this.toolbarView.setArticleContext(articleContext);
            this.toolbarView.setStyle(toolbarStyle);
            this.toolbarView.setBarItems(toolbarItems);
            // GONE lets a hidden tool bar take no space in the layout.
            this.toolbarView.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        }
        // Mask 28 is the bookmark state (16), the view model (4) or a full rebind (8).
        if ((dirtyFlags & 28L) != 0) {
            LiveData<Boolean> bookmarkedData = viewModel != null ? viewModel.context.getCellActions().isBookmarked() : null;
            updateLiveDataRegistration(2, bookmarkedData);
            // A null LiveData, or one with no value yet, passes null to the tool bar.
            this.toolbarView.setBookmarked(bookmarkedData != null ? bookmarkedData.getValue() : null);
        }
        // These two views are set only under the same masks that read their values above, so a
        // pass that skipped reading leaves the view unchanged instead of writing the default.
        if ((dirtyFlags & 13L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.webView.setHtml(html);
        }
    }
}
