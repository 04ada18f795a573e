/*
 * Binds a searchable grid screen to a ProfilePage view model: a SearchView, a paged grid, a
 * progress bar, and two includes for the collapsing navbar and an empty view. setViewModel,
 * invalidateAll and the two observed LiveData sources (the view model's searchQuery and cells) set
 * bits in dirtyFlags. executeBindings reads and clears those bits, deriving extra bits along the
 * way to decide whether the search bar is visible. A pass that recomputes visibility shows the bar
 * when showsHeader is true; otherwise it shows the bar only when the cell list exists and is
 * either non-empty or paired with a non-null query.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.conversations.ConversationDetailsScreen;
import app.groupedit.ProfilePage;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;
import com.renmetix.androidcore.grid.PagedGridView;

public final class ObvaVexBinding extends SearchGridBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 0x1 searchQuery, 0x2 cells, 0x4 view model, 0x8 full invalidation; higher bits are set
     * only on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * Included navbar binding from slot 5; it receives the view model as its handler.
     */
    public final AppBarBinding2 navbarBinding;
    public final HeaderBinding emptyViewBinding;
    public final ProgressBar progressBar;

    static {
        // Seven slots: slot 0 includes default_collapsing_navbar with its binding in slot 5, and
        // slot 1 includes obvavex_empty_view with its binding in slot 6.
        final ViewDataBinding.IncludedLayouts includes = sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] arrm = new String[]{"default_collapsing_navbar"};
        includes.setIncludes(0, (String[])arrm, new int[]{5}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
        arrm = new String[]{"obvavex_empty_view"};
        includes.setIncludes(1, (String[])arrm, new int[]{6}, new int[]{com.renmetix.afklmeventapp.R.layout.obvavex_empty_view});
    }

    public ObvaVexBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, null));
    }

    private ObvaVexBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is the coordinator, slot 2 the search view and slot 3 the grid; slot 4 is the
        // progress bar, and slot 1 is a ConstraintLayout whose tag is simply cleared.
        super(bindingComponent, view, (CoordinatorLayout)bindings[0], (PagedGridView)bindings[3], (SearchView)bindings[2]);
        this.coordinator.setTag(null);
        this.navbarBinding = (AppBarBinding2)bindings[5];
        if (this.navbarBinding != null) {
            setContainedBinding(this.navbarBinding);
        }
        ((ConstraintLayout)bindings[1]).setTag(null);
        this.emptyViewBinding = (HeaderBinding)bindings[6];
        if (this.emptyViewBinding != null) {
            setContainedBinding(this.emptyViewBinding);
        }
        this.progressBar = (ProgressBar)bindings[4];
        this.progressBar.setTag(null);
        this.gridView.setTag(null);
        this.searchView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this owner so their LiveData observers follow the same lifecycle.
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also keeps this binding pending.
        if (this.navbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind; the 0xf, 0xe and 0xc masks in executeBindings all include
            // it, so every block runs.
            this.dirtyFlags = 8L;
        }
        this.navbarBinding.invalidateAll();
        this.emptyViewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean handled = false;
        // Local id 1 is the cells LiveData (bit 0x2) and id 0 is the searchQuery LiveData (bit
        // 0x1); other ids and non-zero field ids are reported as unhandled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData itemsLive = (LiveData)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        LiveData queryLive = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean setVariable(final int n, final Object object) {
        if (2 != n) {
            return false;
        }
        this.setViewModel((ProfilePage)object);
        return true;
    }

    @Override
    public final void setViewModel(final ProfilePage viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            final long flags = this.dirtyFlags;
            // Sets bit 0x4 for the new view model while keeping any bits already pending.
            this.dirtyFlags = 4L | flags;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives mid-pass
            // schedules another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfilePage viewModel = this.mViewModel;
        // 0xf covers every source bit; when it is zero, all locals fall to the defaults in the
        // else branch.
        long anyDirty = dirty & 0xfL;
        boolean searchVisible = false;
        int iconTint;
        boolean showsHeader;
        LiveData itemsLive;
        int progressVisibility;
        ConversationDetailsScreen style;
        View.OnFocusChangeListener focusChangeListener;
        SearchView.OnQueryTextListener searchListener;
        int backgroundColor;
        String queryHint;
        FontSpec fontSpec;
        String contentDescription;
        androidx.paging.PagedList items;
        if (anyDirty != 0L) {
            styleBlock: {
                // Style, listeners and the hint come from the view model only on a view model
                // change or a full rebind (0xc); buildStyle is called once per such pass.
                if ((dirty & 0xcL) != 0L) {
                    if (viewModel != null) {
                        style = viewModel.buildStyle();
                        focusChangeListener = viewModel.getFocusChangeListener();
                        searchListener = viewModel.getSearchListener();
                    } else {
                        style = null;
                        focusChangeListener = null;
                        searchListener = null;
                    }
                    if (style != null) {
                        backgroundColor = style.getBackgroundColor();
                        queryHint = style.getSearchBarHint();
                        iconTint = style.getIconColor();
                        fontSpec = style.getFontSpec();
                        contentDescription = style.getLoadingLabel();
                        break styleBlock;
                    }
                } else {
                    style = null;
                    focusChangeListener = null;
                    searchListener = null;
                }
                backgroundColor = 0;
                iconTint = 0;
                queryHint = null;
                fontSpec = null;
                contentDescription = null;
            }
            // showsHeader is read as a plain field rather than observed, so a change to it shows
            // only in a later pass.
            if (viewModel != null) {
                showsHeader = viewModel.showsHeader;
            } else {
                showsHeader = false;
            }
            // 0x20 / 0x10 record whether the header branch or the results branch decides visibility
            if (anyDirty != 0L) {
                if (showsHeader) {
                    dirty |= 0x20L;
                } else {
                    dirty |= 0x10L;
                }
            }
            long itemsDirty = dirty & 0xeL;
            // Cells are fetched and registered as local id 1 when cells, the view model or a full
            // rebind is dirty (0xe).
            if (itemsDirty != 0L) {
                if (viewModel != null) {
                    itemsLive = viewModel.getCells();
                } else {
                    itemsLive = null;
                }
                this.updateLiveDataRegistration(1, itemsLive);
                if (itemsLive != null) {
                    items = (androidx.paging.PagedList)itemsLive.getValue();
                } else {
                    items = null;
                }
                int itemsMissing;
                if (items == null) {
                    itemsMissing = 1;
                } else {
                    itemsMissing = 0;
                }
                if (itemsDirty != 0L) {
                    dirty |= itemsMissing != 0 ? 2048L : 1024L;
                }
                // A null list shows the progress bar (0, View.VISIBLE); any list, even an empty
                // one, hides it (8, View.GONE).
                progressVisibility = itemsMissing != 0 ? 0 : 8;
            } else {
                progressVisibility = 0;
                itemsLive = null;
                items = null;
            }
        } else {
            progressVisibility = 0;
            showsHeader = false;
            iconTint = 0;
            backgroundColor = 0;
            itemsLive = null;
            style = null;
            items = null;
            focusChangeListener = null;
            searchListener = null;
            queryHint = null;
            fontSpec = null;
            contentDescription = null;
        }
        // Without the header, cells are read again and 0x80 or 0x40 records whether a list exists.
        long noHeaderDirty = dirty & 0x10L;
        int hasItems;
        if (noHeaderDirty != 0L) {
            if (viewModel != null) {
                itemsLive = viewModel.getCells();
            }
            this.updateLiveDataRegistration(1, itemsLive);
            if (itemsLive != null) {
                items = (androidx.paging.PagedList)itemsLive.getValue();
            }
            if (items != null) {
                hasItems = 1;
            } else {
                hasItems = 0;
            }
            if (noHeaderDirty != 0L) {
                if (hasItems != 0) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
        } else {
            hasItems = 0;
        }
        // For an existing list, 0x200 marks at least one entry and 0x100 marks an empty list.
        long itemsPresentDirty = dirty & 0x80L;
        int notEmpty;
        if (itemsPresentDirty != 0L) {
            if ((items != null ? items.size() : 0) > 0) {
                notEmpty = 1;
            } else {
                notEmpty = 0;
            }
            if (itemsPresentDirty != 0L) {
                if (notEmpty != 0) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }
        } else {
            notEmpty = 0;
        }
        boolean showForResults;
        // Only for an existing but empty list is searchQuery registered and checked; any non-null
        // query value makes the bar eligible to show.
        if ((dirty & 0x100L) != 0L) {
            LiveData queryLive;
            if (viewModel != null) {
                queryLive = viewModel.searchQuery;
            } else {
                queryLive = null;
            }
            this.updateLiveDataRegistration(0, queryLive);
            if ((queryLive != null ? (String)queryLive.getValue() : null) != null) {
                showForResults = true;
            } else {
                showForResults = false;
            }
        } else {
            showForResults = false;
        }
        // A non-empty list also makes the bar eligible; without 0x80, meaning no list or the
        // header branch, the result resets to false.
        if ((dirty & 0x80L) != 0L) {
            if (notEmpty != 0) {
                showForResults = true;
            }
        } else {
            showForResults = false;
        }
        // Results-based visibility needs the no-header branch and an existing list; for example,
        // header off with a list of 3 entries gives true, while header off with a null list gives
        // false.
        if ((0x10L & dirty) == 0L || hasItems == 0) {
            showForResults = false;
        }
        long visibilityDirty = 0xfL & dirty;
        if (visibilityDirty != 0L) {
            // With the header on, the search bar is visible regardless of the list; for example,
            // showsHeader false with an empty list and a null query gives hidden.
            searchVisible = showsHeader ? true : showForResults;
        }
        // Style-derived values, listeners and the view model for the includes are written only on
        // a view model change or a full rebind.
        if ((0xcL & dirty) != 0L) {
            this.navbarBinding.setHandler(viewModel);
            this.emptyViewBinding.setViewModel(viewModel);
            this.gridView.setStyle(style);
            BindingPropertiesKt.setSearchTextStyle(this.searchView, fontSpec);
            this.searchView.setBackground(new ColorDrawable(backgroundColor));
            this.searchView.setOnQueryTextFocusChangeListener(focusChangeListener);
            BindingPropertiesKt.setSearchQueryListener(this.searchView, searchListener);
            this.searchView.setQueryHint(queryHint);
            BindingPropertiesKt.setSearchIconTint(this.searchView, iconTint);
            // Content description is set only when ViewDataBinding.getBuildSdkInt() is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.progressBar.setContentDescription(contentDescription);
            }
        }
        // Progress visibility and grid contents are written together whenever cells, the view
        // model or a full rebind is dirty.
        if ((dirty & 0xeL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            this.gridView.setCells(items);
        }
        if (visibilityDirty != 0L) {
            BindingPropertiesKt.setVisible(this.searchView, searchVisible);
        }
        // Include passes run last, so the view model handed to them above is bound in this same
        // pass.
        executeBindingsOn(this.navbarBinding);
        executeBindingsOn(this.emptyViewBinding);
    }
}
