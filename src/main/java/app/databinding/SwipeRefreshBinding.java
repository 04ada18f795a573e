/*
 * Binds a swipe-to-refresh list screen and its empty-state icon, title and message to a
 * ContentViewModel. Setting the view model, or a change in its network LiveData or refreshing
 * ObservableBoolean, sets bit 0x4, 0x1 or 0x2 in dirtyFlags, and invalidateAll sets 0x8.
 * executeBindings snapshots and clears those bits, then refreshes only the view groups whose mask
 * matches. A pull gesture reaches onRefresh through refreshListener, which starts a RefreshTask
 * for the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;
import app.callback.RefreshListener;
import content.navigation.ContentViewModel;
import content.navigation.RefreshTask;

public final class SwipeRefreshBinding extends RefreshableListBinding implements RefreshListener.Callback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Gives innerLayout, which has no binding expression, slot 4 in the mapped view array.
        viewIdMap.put(com.renmetix.afklmeventapp.R.id.innerLayout, 4);
    }

    public final RefreshListener refreshListener;

    public long dirtyFlags;

    public SwipeRefreshBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the array length: four bound views plus innerLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private SwipeRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 0 to 3 map to the refresh layout, icon, subtitle and title, in the order the
        // superclass constructor expects.
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (SwipeRefreshLayout) objArr[0], bindingComponent);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Built once with this binding as its Callback; it is attached to the refresh layout only
        // on a full-invalidation pass.
        this.refreshListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNetworkAvailable((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkAvailable(LiveData<Boolean> ViewModelIsNetworkAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshingFlag(ObservableBoolean ViewModelRefreshingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentViewModel viewModel = this.viewModel;
        int viewModelFallbackColor = 0;
        String viewModelEmptyErrorMessage;
        int refreshLayoutVisibility;
        boolean viewModelRefreshing;
        String viewModelEmptyErrorTitle;
        LocalImageResource viewModelEmptyChannelIcon;

        if ((dirtyFlags & 0xfL) != 0) {
            int fallbackColor;
            // 0xc means the view model was set or everything was invalidated. These four values
            // are read once per such pass and never registered, so later changes to them show only
            // after the view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                fallbackColor = ((Number) viewModel.fallbackColor.getValue()).intValue();
                viewModelEmptyChannelIcon = (LocalImageResource) viewModel.emptyChannelIcon.getValue();
                viewModelEmptyErrorTitle = (String) viewModel.emptyErrorTitle.getValue();
                viewModelEmptyErrorMessage = (String) viewModel.emptyErrorMessage.getValue();
            } else {
                fallbackColor = 0;
                viewModelEmptyErrorMessage = null;
                viewModelEmptyErrorTitle = null;
                viewModelEmptyChannelIcon = null;
            }
            // 0xd adds the network bit, so connectivity changes alone update visibility.
            long visibilityDirty = dirtyFlags & 0xdL;
            if (visibilityDirty != 0) {
                LiveData viewModelIsNetworkAvailable;
                if (viewModel != null) {
                    viewModelIsNetworkAvailable = viewModel.isNetworkAvailable();
                } else {
                    viewModelIsNetworkAvailable = null;
                }
                updateLiveDataRegistration(0, viewModelIsNetworkAvailable);
                boolean networkAvailable = ViewDataBinding.safeUnbox(viewModelIsNetworkAvailable != null ? (Boolean) viewModelIsNetworkAvailable.getValue() : null);
                if (visibilityDirty != 0) {
                    // Records whether the network is available, as 0x20 or 0x10, in the local
                    // flags.
                    dirtyFlags |= networkAvailable ? 32L : 16L;
                }
                // No network, or a null value, hides the layout with View.GONE (8); otherwise it
                // uses View.VISIBLE (0). For example, a null view model gives an unboxed false, so
                // the layout is hidden.
                if (!networkAvailable) {
                    refreshLayoutVisibility = 8;
                } else {
                    refreshLayoutVisibility = 0;
                }
            } else {
                refreshLayoutVisibility = 0;
            }
            boolean refreshing = false;
            // 0xe adds the refreshing bit. A null flag or null view model leaves refreshing false,
            // which stops the spinner.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelRefreshingFlag;
                if (viewModel != null) {
                    viewModelRefreshingFlag = viewModel.getRefreshingFlag();
                } else {
                    viewModelRefreshingFlag = null;
                }
                updateRegistration(1, viewModelRefreshingFlag);
                if (viewModelRefreshingFlag != null) {
                    refreshing = viewModelRefreshingFlag.get();
                }
            }
            viewModelRefreshing = refreshing;
            viewModelFallbackColor = fallbackColor;
        } else {
            viewModelRefreshing = false;
            viewModelEmptyErrorTitle = null;
            viewModelEmptyErrorMessage = null;
            viewModelEmptyChannelIcon = null;
            refreshLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingPropertiesKt.setEmptyIcon(this.iconView, viewModelEmptyChannelIcon, viewModelFallbackColor);
            t0.h_2.b(this.titleView, viewModelEmptyErrorTitle);
            BindingPropertiesKt.setRefreshColor(this.refreshLayout, viewModelFallbackColor);
            t0.h_2.b(this.subtitleView, viewModelEmptyErrorMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 0x8 is set, which is the first pass or after invalidateAll,
            // because the listener never changes.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
    }

    @Override
    public final void onRefresh() {
        ContentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            androidx.fragment.app.w0_2.S(h5.a_2.A(viewModel), null, new RefreshTask(viewModel, null), 3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
