package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.renmetix.androidcore.grid.PagedGridView;

import app.obvavex.ObvaVexViewModel;

/**
 * Base of the people finder's master layout (people_finder_master), which the people finder
 * screen includes and hands its ObvaVexViewModel: the search field, the profiles grid with the section letter over
 * it, and the A-Z fast scroller with its thumb.
 */
public abstract class HeaderBinding5 extends ViewDataBinding {
    public ObvaVexViewModel viewModel;
    public final SearchView searchView;
    public final PagedGridView profilesGrid;
    public final TextView sectionLetter;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView thumb;

    public HeaderBinding5(Object bindingComponent, View root, int localFieldCount, SearchView searchView, PagedGridView profilesGrid,
                          TextView sectionLetter, FastScrollerView fastscroller, FastScrollerThumbView thumb) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.profilesGrid = profilesGrid;
        this.sectionLetter = sectionLetter;
        this.fastscroller = fastscroller;
        this.thumb = thumb;
    }

    public abstract void setViewModel(ObvaVexViewModel viewModel);
}
