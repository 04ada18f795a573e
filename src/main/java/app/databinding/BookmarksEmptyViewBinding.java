/*
 * Binds the bookmarks empty view to a SearchPresenter. setItem stores the presenter and marks bit
 * 0x4, and the presenter's items and filter LiveData are observed through local slots 0 and 1,
 * whose changes come back through onFieldChange as bits 0x1 and 0x2. executeBindings reads the
 * presenter's list for the icon and fonts, and recomputes visibility and both texts on any dirty
 * bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import java.util.List;

import app.list.BookmarksList;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;
import bookmarks.SearchPresenter;

/**
 * The bookmarks screen's empty view (bookmarks_empty_view): an icon, a title and a message, shown
 * once the bookmarks are loaded and none matches. With a search text the texts say that nothing
 * was found, otherwise that nothing is bookmarked yet. Dirty bits: 0x1 items, 0x2 search text,
 * 0x4 presenter, 0x8 full rebind.
 */
public final class BookmarksEmptyViewBinding extends CardBinding3 {
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x8.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public BookmarksEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots: 0 the root layout, 1 the icon, 2 the title, 3 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BookmarksEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchPresenter presenter = this.item;
        BookmarksList list = null;
        LocalImageResource emptyImage = null;
        int iconColor = 0;
        FontSpec titleFont = null;
        FontSpec messageFont = null;
        boolean visible = false;
        String titleText = null;
        String messageText = null;
        if ((dirtyFlags & 0xfL) != 0L) {
            if (presenter != null) {
                list = presenter.list;
            }
            // Styling is read only when the presenter changed or on a full rebind (0xc); an items
            // or filter change alone leaves these locals empty, which is why the block that
            // applies them below uses the same mask.
            if ((dirtyFlags & 0xcL) != 0L && list != null) {
                emptyImage = list.getEmptyImage();
                iconColor = list.getIconColor();
                titleFont = list.getTitleFont();
                messageFont = list.getTextStyle();
            }
            LiveData itemsLive = presenter != null ? presenter.itemsLive : null;
            // Registering again on every pass keeps the observed LiveData in step with the current
            // presenter; a null source drops the old registration.
            updateLiveDataRegistration(0, itemsLive);
            List items = itemsLive != null ? (List) itemsLive.getValue() : null;
            LiveData filterLive = presenter != null ? presenter.filterLive : null;
            updateLiveDataRegistration(1, filterLive);
            String filter = filterLive != null ? (String) filterLive.getValue() : null;
            // Shown only once a list is loaded and it is empty.
            visible = items != null && items.isEmpty();
            // With no presenter or no list both texts stay null, and visibility depends on items
            // alone, which are then also null, so the view is hidden.
            if (list != null) {
                // An empty filter counts as no search: filter "" picks emptyTitle3 and
                // emptyMessage4, while "ab" picks the search texts.
                boolean searching = filter != null && !filter.isEmpty();
                titleText = (String) (searching ? list.emptySearchTitle : list.emptyTitle3).getValue();
                messageText = (String) (searching ? list.emptySearchMessage : list.emptyMessage4).getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingPropertiesKt.bindIconDrawable(this.icon, null, emptyImage, iconColor);
            BindingPropertiesKt.applyTextStyle(this.title, titleFont);
            BindingPropertiesKt.applyTextStyle(this.subtitle, messageFont);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            BindingPropertiesKt.setVisible(this.rootLayout, visible);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, messageText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the presenter.
        if (1 == variableId) {
            setItem((SearchPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(SearchPresenter item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of slots 0 (items) and 1 (filter) is handled; slot 0 sets 0x1 and slot 1
        // sets 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }
}
