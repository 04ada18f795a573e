package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.articles2.CardsCarouselCellItem;
import app.feed.cell.ArticleCell;
import app.theme2.StyleResolver;
import app.ui.DiffBindingAdapter;

import java.util.List;

/**
 * Binds cell_cards_carousel_insert, a carousel of article cards: the pager takes the item's
 * adapter, spacing decoration and page transformer (its lazies, one each per item) and shows the
 * item's article cards. Dirty bits: 1 the article cards, 2 the item, 4 a full rebind. The style
 * (variable 6) is kept but nothing here reads it: the cards take their style from their cells.
 */
public final class CellCardsCarouselInsertBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final ViewPager2 pager;
    public CardsCarouselCellItem mItem;
    public StyleResolver mStyle;
    /** The decoration the pager holds now, removed when another item's takes its place. */
    private RecyclerView.ItemDecoration boundDecoration;

    public CellCardsCarouselInsertBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CellCardsCarouselInsertBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the container (root) and 1 the pager.
        super(bindingComponent, root, 1);
        this.container = (FrameLayout) views[0];
        this.container.setTag(null);
        this.pager = (ViewPager2) views[1];
        this.pager.setTag(null);
        // The neighbouring cards are laid out so that the page transformer can pull them in.
        this.pager.setOffscreenPageLimit(1);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.mItem = (CardsCarouselCellItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (StyleResolver) value;
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardsCarouselCellItem item = this.mItem;
        DiffBindingAdapter<ArticleCell, ViewDataBinding> adapter = item != null
                ? (DiffBindingAdapter<ArticleCell, ViewDataBinding>) item.getRepositoryLazy().getValue() : null;
        if ((dirtyFlags & 6L) != 0L) {
            if (this.pager.getAdapter() != adapter) {
                this.pager.setAdapter(adapter);
            }
            RecyclerView.ItemDecoration decoration = item != null
                    ? (RecyclerView.ItemDecoration) item.getStateLazy().getValue() : null;
            if (decoration != this.boundDecoration) {
                if (this.boundDecoration != null) {
                    this.pager.removeItemDecoration(this.boundDecoration);
                }
                if (decoration != null) {
                    this.pager.addItemDecoration(decoration);
                }
                this.boundDecoration = decoration;
            }
            this.pager.setPageTransformer(item != null ? (ViewPager2.PageTransformer) item.getItemLazy().getValue() : null);
        }
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<List<ArticleCell>> cards = item != null ? item.getArticleCards() : null;
            this.updateLiveDataRegistration(0, cards);
            if (adapter != null) {
                adapter.submitList(cards != null ? cards.getValue() : null);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
