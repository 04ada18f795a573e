/*
 * Binds an ArticleViewModel to a paged grid wrapped in a SwipeRefreshLayout, with a progress bar
 * and two included bindings, a navbar and an empty view. Dirty bit 1 marks a change in the view
 * model's uiState LiveData, 2 a change in its pager LiveData, 4 a new view model and 8
 * invalidateAll. uiState drives the refresh spinner, the pager feeds the grid and the progress
 * bar, and the view model's styleLoader sets the grid style and the swipe colours. A pull to
 * refresh reaches onRefresh, which launches a RefreshCoroutine for the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.agenda.ArticleViewModel;
import app.agenda.RefreshCoroutine;
import app.agenda2.AgendaStyle;
import app.callback.RefreshListener;
import util.FragmentUtils;
import androidx.paging.PagedList;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.grid.PagedGridView;

public final class RefreshableGridBinding extends RefreshGridBinding implements RefreshListener.Callback {

    /**
     * Six slots: 0 coordinator, 1 refresh layout, 2 grid, 3 progress bar, 4 navbar include and 5
     * empty view include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final AppBarBinding2 mNavbarBinding;
    public final CardBaseBinding mEmptyViewBinding;
    public final ProgressBar mProgressBar;
    /**
     * Built with this binding as its callback, and set on the refresh layout on passes that carry
     * bit 8.
     */
    public final RefreshListener mRefreshListener;

    public RefreshableGridBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, null));
    }

    private RefreshableGridBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, (PagedGridView)views[2], (CoordinatorLayout)views[0], (SwipeRefreshLayout)views[1]);
        this.gridView.setTag((Object)null);
        this.coordinatorLayout.setTag((Object)null);
        this.mNavbarBinding = (AppBarBinding2)views[4];
        // Each include is registered as a contained binding when present, so it is treated as a
        // child of this binding.
        if(this.mNavbarBinding != null) {
            setContainedBinding(this.mNavbarBinding);
        }

        this.mEmptyViewBinding = (CardBaseBinding)views[5];
        if(this.mEmptyViewBinding != null) {
            setContainedBinding(this.mEmptyViewBinding);
        }

        this.mProgressBar = (ProgressBar)views[3];
        this.mProgressBar.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Created before invalidateAll, so the listener exists by the time the first pass attaches
        // it.
        this.mRefreshListener = new RefreshListener(this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mNavbarBinding.setLifecycleOwner(owner);
        this.mEmptyViewBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(2 == variableId) {
            this.setViewModel((ArticleViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(ArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    static {
        String[] layouts = new String[]{"default_collapsing_navbar", "agenda_empty_view"};
        // Index 0 is the coordinator that contains both includes; the navbar goes in slot 4 and
        // the empty view in slot 5.
        INCLUDES.setIncludes(0, layouts, new int[]{4, 5},
                new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar,
                com.renmetix.afklmeventapp.R.layout.agenda_empty_view});
    }

    @Override
    public final void onRefresh() {
        ArticleViewModel viewModel = this.viewModel;
        boolean hasViewModel;
        if(viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if(hasViewModel) {
            viewModel.getClass();
            androidx.fragment.app.w0_2.S(FragmentUtils.scopeOf(viewModel), null, new RefreshCoroutine(viewModel, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ArticleViewModel viewModel = this.viewModel;
        int progressVisibility;
        boolean refreshing;
        AgendaStyle style;
        int swipeColor;
        PagedList cell;
        if((dirtyFlags & 15L) != 0L) {
            // Mask 13 (bits 1, 4, 8) re-reads uiState in slot 0; a null LiveData or null value
            // unboxes to false, so the spinner stops.
            if((dirtyFlags & 13L) != 0L) {
                LiveData live = viewModel != null?viewModel.uiState:null;
                this.updateLiveDataRegistration(0, live);
                refreshing = ViewDataBinding.safeUnbox(live != null?(Boolean)live.getValue():null);
            } else {
                refreshing = false;
            }

            // Mask 12 reloads the style; without a style, the swipe colour is 0.
            if((dirtyFlags & 12L) != 0L) {
                if(viewModel != null) {
                    style = viewModel.styleLoader;
                } else {
                    style = null;
                }

                if(style != null) {
                    swipeColor = style.getAccentColor();
                } else {
                    swipeColor = 0;
                }
            } else {
                swipeColor = 0;
                style = null;
            }

            // Mask 14 re-reads the pager in slot 1. The progress bar is VISIBLE (0) while no
            // PagedList value exists and GONE (8) once one does, empty or not.
            long pagerFlags = dirtyFlags & 14L;
            if(pagerFlags != 0L) {
                LiveData data = viewModel != null?viewModel.pager:null;
                boolean loading = true;
                this.updateLiveDataRegistration(1, data);
                cell = data != null?(PagedList)data.getValue():null;
                if(cell != null) {
                    loading = false;
                }

                if(pagerFlags != 0L) {
                    dirtyFlags |= loading ? 32L : 16L;
                }

                progressVisibility = loading ? 0 : 8;
            } else {
                progressVisibility = 0;
                cell = null;
            }
        } else {
            swipeColor = 0;
            style = null;
            progressVisibility = 0;
            refreshing = false;
            cell = null;
        }

        // Example: a pager change alone sets flags to 2; 2 & 14 updates the cells and the progress
        // bar, while 2 & 12 and 2 & 13 are 0, so the style, the includes and the spinner are left
        // alone.
        if((dirtyFlags & 14L) != 0L) {
            this.gridView.setCells(cell);
            this.mProgressBar.setVisibility(progressVisibility);
        }

        if((dirtyFlags & 12L) != 0L) {
            this.gridView.setStyle(style);
            this.mNavbarBinding.setHandler(viewModel);
            this.mEmptyViewBinding.setViewModel(viewModel);
            BindingPropertiesKt.setSwipeColors(this.refreshLayout, swipeColor);
        }

        // Of the paths shown, only invalidateAll sets bit 8, so the listener is attached on the
        // first pass and on later full invalidations.
        if((dirtyFlags & 8L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.mRefreshListener);
        }

        if((dirtyFlags & 13L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }

        // The included bindings run their pending work after this binding has passed them the view
        // model.
        executeBindingsOn(this.mNavbarBinding);
        executeBindingsOn(this.mEmptyViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.mNavbarBinding.hasPendingBindings()) {
            return true;
        } else if(this.mEmptyViewBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.mNavbarBinding.invalidateAll();
        this.mEmptyViewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId)  {
        case 0:
            LiveData live = (LiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;

        case 1:
            LiveData live1 = (LiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        default:
            return false;
        }
    }
}
