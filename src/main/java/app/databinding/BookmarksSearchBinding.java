/*
 * Binds a SearchPresenter to a bookmarks search screen made of a search field, a paged row list, a
 * progress bar and two included layouts: a collapsing navbar and an empty-state card. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits and updates just the views whose inputs changed. Bit 0x1 marks a change
 * in the presenter's filter LiveData, 0x2 a change in its item LiveData, 0x4 a new presenter and
 * 0x8 a full refresh; higher bits are derived during binding. The included bindings receive the
 * presenter, are rebound after this one, and share its lifecycle owner and invalidation.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.grid.PagedRowsView;

import app.grid2.SwipeToDeleteCallback;
import app.list.BookmarksList;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;
import bookmarks.SearchPresenter;
import androidx.paging.PagedList;

public final class BookmarksSearchBinding extends SearchBinding  {

    /**
     * Maps view index 0 (the root) to the empty-state include in binding slot 6, and view index 1
     * (the coordinator) to the navbar include in slot 5; mapBindings uses this to create the
     * nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have an id but no binding expression: bookmarksLayout takes slot 7 of the 8-slot
     * array and is not kept as a field.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"bookmarks_empty_view"}, new int[]{6}, new int[]{com.renmetix.afklmeventapp.R.layout.bookmarks_empty_view});
        INCLUDES.setIncludes(1, new String[]{"default_collapsing_navbar"}, new int[]{5}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.renmetix.afklmeventapp.R.id.bookmarksLayout, 7);
    }

    public final CardBinding3 bookmarksEmptyView;

    public final AppBarBinding2 navbarBinding;

    public final ProgressBar progressBar;

    public long dirtyFlags = -1;

    public BookmarksSearchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 8 slots: 0 root frame, 1 coordinator, 2
        // search view, 3 rows view, 4 progress bar, 5 and 6 the nested bindings, 7
        // bookmarksLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    private BookmarksSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PagedRowsView) bindings[3], (CoordinatorLayout) bindings[1], (SearchView) bindings[2]);
        // Clears the layout tags mapBindings used to locate these views; they are not needed after
        // mapping.
        this.rowsView.setTag(null);
        this.coordinator.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.bookmarksEmptyView = (CardBinding3) bindings[6];
        // Marking the include as contained links it to this binding; the cast yields null if slot
        // 6 was not filled, hence the check.
        if(this.bookmarksEmptyView != null) {
            setContainedBinding(this.bookmarksEmptyView);
        }
        this.navbarBinding = (AppBarBinding2) bindings[5];
        if(this.navbarBinding != null) {
            setContainedBinding(this.navbarBinding);
        }
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.searchView.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view later.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        // Invalidates the nested bindings as well, so a full refresh redraws them too.
        this.navbarBinding.invalidateAll();
        this.bookmarksEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
        }
        if(navbarBinding.hasPendingBindings()) {
            return true;
        }
        if(bookmarksEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable handled; any other id returns false so the caller knows it was
        // not consumed.
        if (2 == variableId) {
            setSearchModel((SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSearchModel(SearchPresenter SearchModel) {
        // The presenter is stored before 0x4 is flagged so the next executeBindings reads the new
        // value; notifyPropertyChanged tells observers of this binding about variable 2.
        this.presenter = SearchModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the filter LiveData, 1 the items LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeNavbarBindingFilterLive((androidx.lifecycle.k0_2) object, fieldId);
            case 1 :
                return onChangeNavbarBindingItemsLive((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavbarBindingFilterLive(androidx.lifecycle.k0_2 NavbarBindingFilterLive, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; only that sets 0x1 and returns
        // true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavbarBindingItemsLive(LiveData NavbarBindingItemsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both nested bindings so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
        this.bookmarksEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock; a change that arrives while binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int navbarBindingItemStyle2BackgroundColor = 0;
        int navbarBindingItemStyleQueryIconTint = 0;
        java.lang.String navbarBindingItemStyleQueryHint = null;
        SearchPresenter searchModel = this.presenter;
        LiveData navbarBindingFilterLive = null;
        java.lang.String navbarBindingFilterLiveValue = null;
        SearchView.OnQueryTextListener navbarBindingItemStyleQuery = null;
        BookmarksList navbarBindingItemStyle2 = null;
        FontSpec navbarBindingItemStyleHintFont = null;
        java.lang.String navbarBindingItemStyle2LoadingLabel = null;
        boolean navbarBindingItemsNotNull = false;
        boolean navbarBindingFilterNotNull = false;
        LiveData navbarBindingItems = null;
        boolean navbarBindingItemsIsEmptyBoolean = false;
        PagedList navbarBindingItemsValue = null;
        int navbarBindingItemsValueSize = 0;
        boolean navbarBindingItemsHasItems = false;
        boolean navbarBindingItemsOrFilter = false;
        boolean navbarBindingSearchVisible = false;
        SwipeToDeleteCallback navbarBindingItemTouchHelper = null;
        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xc means a new presenter or a full refresh; only then are the style values
                // read from its list object, because those values are not observed.
                if ((dirtyFlags & 0xcL) != 0) {
                        if(searchModel != null) {
                            // read searchModel.list
                            navbarBindingItemStyle2 = searchModel.list;
                            // read searchModel.query
                            navbarBindingItemStyleQuery = (SearchView.OnQueryTextListener) searchModel.query.getValue();
                            // read searchModel.swipeCallback
                            navbarBindingItemTouchHelper = searchModel.swipeCallback;
                        }

                        // With no presenter or no list, the style values stay at their defaults: 0
                        // colours and a null hint, font and label.
                        if(navbarBindingItemStyle2 != null) {
                            navbarBindingItemStyle2BackgroundColor = navbarBindingItemStyle2.getBackgroundColor();
                            navbarBindingItemStyleQueryHint = (String) navbarBindingItemStyle2.searchHint.getValue();
                            navbarBindingItemStyleQueryIconTint = navbarBindingItemStyle2.getIconColor();
                            navbarBindingItemStyleHintFont = navbarBindingItemStyle2.getTextStyle();
                            navbarBindingItemStyle2LoadingLabel = navbarBindingItemStyle2.getLoadingLabel();
                        }
                }

                if(searchModel != null) {
                    // read searchModel.itemsLive
                    navbarBindingItems = searchModel.itemsLive;
                }

                // Points observation of slot 1 at the current items LiveData and drops any
                // previous one; passing null stops observing.
                updateLiveDataRegistration(1, navbarBindingItems);

                if(navbarBindingItems != null) {
                    // read searchModel.itemsLive.getValue
                    navbarBindingItemsValue = (PagedList) navbarBindingItems.getValue();
                }

                // A null paged list counts as still loading, so isEmpty is true and the progress
                // bar is shown; mask 0xe also covers a new presenter or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if(navbarBindingItemsValue == null) {
                        navbarBindingItemsIsEmptyBoolean = true;
                    }
                    else {
                        navbarBindingItemsIsEmptyBoolean = false;
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(navbarBindingItemsIsEmptyBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                else {
                        navbarBindingItemsIsEmptyBoolean = false;
                }

                if(navbarBindingItemsValue != null) {
                    navbarBindingItemsNotNull = true;
                }
                // Derived bits record whether a list has arrived: 0x20 means loaded, 0x10 means
                // not yet.
                if ((dirtyFlags & 0xfL) != 0) {
                    if(navbarBindingItemsNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // For a loaded list, bit 0x80 marks at least one row and 0x40 an empty list; for example,
        // size 0 sets 0x40 and size 3 sets 0x80.
        if ((dirtyFlags & 0x20L) != 0) {
            if(navbarBindingItemsValue != null) {
                // read searchModel.itemsLive.getValue.size()
                navbarBindingItemsValueSize = navbarBindingItemsValue.size();
            }

            if(navbarBindingItemsValueSize > 0) {
                navbarBindingItemsHasItems = true;
            }
            else {
                navbarBindingItemsHasItems = false;
            }

            if((dirtyFlags & 0x20L) != 0) {
                    if(navbarBindingItemsHasItems) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
        }
        else {
            navbarBindingItemsHasItems = false;
        }

        // The filter LiveData is read and observed only for a loaded but empty list, since only
        // then does its value decide whether the search field shows.
        if ((dirtyFlags & 0x40L) != 0) {
            if(searchModel != null) {
                // read searchModel.filterLive
                navbarBindingFilterLive = searchModel.filterLive;
            }

            updateLiveDataRegistration(0, navbarBindingFilterLive);

            if(navbarBindingFilterLive != null) {
                // read searchModel.filterLive.getValue
                navbarBindingFilterLiveValue = (String) navbarBindingFilterLive.getValue();
            }

            // Any non-null filter counts as set; its text is not inspected.
            if(navbarBindingFilterLiveValue != null) {
                navbarBindingFilterNotNull = true;
            }
            else {
                navbarBindingFilterNotNull = false;
            }
        }
        else {
            navbarBindingFilterNotNull = false;
        }
        // the search field shows once items are loaded and either exist or a filter is set
        navbarBindingItemsOrFilter = ((dirtyFlags & 0x20L) != 0) ? (navbarBindingItemsHasItems ? true : navbarBindingFilterNotNull) : false;
        if ((dirtyFlags & 0xfL) != 0) {
            // Worked cases: a null list gives false, 3 rows give true, 0 rows with a non-null
            // filter give true, and 0 rows with no filter give false.
            navbarBindingSearchVisible = navbarBindingItemsNotNull ? navbarBindingItemsOrFilter : false;
        }

        if ((dirtyFlags & 0xeL) != 0) {
                    // Runs on item, presenter or full changes; a filter-only change (0x1) leaves
                    // the rows and the progress bar untouched.
                    this.rowsView.setCells(navbarBindingItemsValue);
            BindingPropertiesKt.setVisible(this.progressBar, navbarBindingItemsIsEmptyBoolean);
        }
        // Presenter-derived setup: list style, swipe callback, the nested bindings' model and the
        // search field's look, all taken from values read above.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.rowsView.setStyle(navbarBindingItemStyle2);
                    BindingPropertiesKt.setItemTouchHelper(this.rowsView, navbarBindingItemTouchHelper);

            this.bookmarksEmptyView.setItem(searchModel);
            this.navbarBinding.setHandler(searchModel);
                    BindingPropertiesKt.setSearchTextStyle(this.searchView, navbarBindingItemStyleHintFont);
                    // Wraps the list's background colour in a new drawable on each presenter
                    // change; with no list the colour is 0.
                    this.searchView.setBackground(new ColorDrawable(navbarBindingItemStyle2BackgroundColor));
                    BindingPropertiesKt.setSearchQueryListener(this.searchView, navbarBindingItemStyleQuery);
                    this.searchView.setQueryHint(navbarBindingItemStyleQueryHint);
                    BindingPropertiesKt.setSearchIconTint(this.searchView, navbarBindingItemStyleQueryIconTint);
            // setContentDescription needs API level 4, hence the version guard.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.progressBar.setContentDescription(navbarBindingItemStyle2LoadingLabel);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                    // Visibility is recomputed on any dirty bit, since it depends on the
                    // presenter, the items and the filter.
                    BindingPropertiesKt.setVisible(this.searchView, navbarBindingSearchVisible);
        }
        // Nested bindings run after this one, so the presenter just handed to them takes effect in
        // the same pass.
        executeBindingsOn(this.navbarBinding);
        executeBindingsOn(this.bookmarksEmptyView);
    }
}
