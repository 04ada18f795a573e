/*
 * Connects the people finder layout to an ObvaVexViewModel. A view model change rebuilds the list
 * style and sets the search listeners, hint, grid style and letter font. Two LiveData
 * registrations, the cells and the section letter, each re-run only their own step when they
 * change. The fast scroller views are mapped by id, and nothing here binds them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.grid.PagedGridView;

import app.grid2.CellItem;
import app.obvavex.ObvaVexViewModel;
import app.profiles2.ProfileList;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

/**
 * Binds people_finder_master, the people finder's list: the search field (the view model's query listener and
 * focus handler, the list style's hint), the profiles grid (the view model's cells in the list style) and over it
 * the section letter of the first visible profile (the view model's screenTitle, which the screen sets while
 * scrolling), in the list's header font; the A-Z fast scroller and its thumb (found by id) the screen sets up.
 * Dirty bits: 1 cells, 2 section letter, 4 view model, 8 full rebind.
 */
public final class ObvaVexMasterBinding extends HeaderBinding5 {
    /**
     * Starts with all bits set; invalidateAll in the constructor leaves only bit 8 before the
     * first bind.
     */
    public long dirtyFlags = -1L;
    /**
     * Views found by id with no binding expression: the fast scroller in slot 4 and its thumb in
     * slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fastscroller, 4);
        sViewsWithIds.put(R.id.thumb, 5);
    }

    public ObvaVexMasterBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 search view, 2 grid, 3 section letter, and 4 and 5 the id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ObvaVexMasterBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Two local fields, for registrations 0 and 1.
        super(bindingComponent, root, 2, (SearchView) views[1], (PagedGridView) views[2], (TextView) views[3],
                (FastScrollerView) views[4], (FastScrollerThumbView) views[5]);
        ((View) views[0]).setTag(null);
        this.searchView.setTag(null);
        this.profilesGrid.setTag(null);
        this.sectionLetter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ObvaVexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is the view model; setVariable and notifyPropertyChanged both use id 2.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            setViewModel((ObvaVexViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObvaVexViewModel viewModel = this.viewModel;
        // 0xc is the view model bit or a full rebind; buildStyle runs again on each such pass.
        if ((dirtyFlags & 0xcL) != 0L) {
            ProfileList style = viewModel != null ? viewModel.buildStyle() : null;
            this.searchView.setOnQueryTextListener(viewModel != null ? viewModel.getSearchListener() : null);
            this.searchView.setOnQueryTextFocusChangeListener(viewModel != null ? viewModel.getFocusChangeListener() : null);
            this.searchView.setQueryHint(style != null ? style.getSearchBarHint() : null);
            this.profilesGrid.setStyle(style);
            BindingPropertiesKt.applyTextStyle(this.sectionLetter, style != null ? style.getTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR) : null);
        }
        // 0xd adds the cells bit: a new paged list sets 1, and 1 & 0xd = 1 only resets the grid's
        // cells.
        if ((dirtyFlags & 0xdL) != 0L) {
            LiveData<PagedList<CellItem>> cellsData = viewModel != null ? viewModel.getCells() : null;
            // Registration 0 follows the current view model's cells; a null view model drops it.
            updateLiveDataRegistration(0, cellsData);
            this.profilesGrid.setCells(cellsData != null ? cellsData.getValue() : null);
        }
        // 0xe adds the letter bit 2; for example, the letter changing to "B" sets 2, which matches
        // only this block.
        if ((dirtyFlags & 0xeL) != 0L) {
            LiveData<String> letterData = viewModel != null ? viewModel.getScreenTitle() : null;
            updateLiveDataRegistration(1, letterData);
            String letter = letterData != null ? letterData.getValue() : null;
            TextViewBindingAdapter.setText(this.sectionLetter, letter);
            // A null or empty letter hides the label, so it shows only while the screen has set a
            // letter.
            BindingPropertiesKt.setVisible(this.sectionLetter, letter != null && !letter.isEmpty());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches all three masks, so a full rebind runs every block.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /** Registration 0 (cells) marks bit 1, registration 1 (section letter) bit 2. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id, or a registration outside 0 and 1, is ignored and reports no change.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
