/*
 * Binds a PluginViewModel to a swipe-to-refresh empty state and forwards swipes back to the model.
 * The model's style and text values are read once per model change. Two LiveData sources are
 * observed: the page controller's refresh flag, which controls whether the swipe layout is
 * visible, and the screen state, which drives its refreshing spinner. The dirty bits are 0x1 for a
 * refresh flag change, 0x2 for a screen state change, 0x4 for a new model and 0x8 for a full
 * refresh, and each group of views is updated only when its mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.plugin.PluginWebController;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.callback.RefreshListener;
import app.layout.LayoutBindingAdapters;
import plugin.PluginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a PluginViewModel to a pull-to-refresh empty state (image, title, message, swipe colours);
 * as RefreshListener.Callback it receives swipes in onRefresh.
 */
public final class RefreshListBinding2 extends RefreshListBinding implements RefreshListener.Callback  {

    /**
     * innerLayout has an id but no expressions; it takes slot 5 of the 6-slot array and is not
     * kept.
     */
    public static final SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(com.renmetix.afklmeventapp.R.id.innerLayout, 5);
    }

    public final ConstraintLayout contentLayout;

    public final RefreshListener refreshListener;

    public long dirtyFlags = -1;

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 swipe layout, 1 content layout, 2 image, 3 subtitle view, 4 title view, 5
        // innerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, SPARSE_IDS));
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (SwipeRefreshLayout) bindings[0], bindingComponent);
        this.swipeRefresh.setTag(null);

        this.imageView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Created after the superclass constructor because it needs this as its callback; it is
        // attached to the swipe layout in the first executeBindings, under bit 0x8.
        this.refreshListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces pending bits with 0x8, which every mask below includes.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no nested bindings here, so only this binding's own flags count.
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable handled; other ids return false.
        if (2 == variableId) {
            setViewModel((PluginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PluginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the refresh-flag LiveData and slot 1 the screen-state LiveData, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageControllerRefreshFlag((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelScreenState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageControllerRefreshFlag(LiveData ViewModelPageControllerRefreshFlag, int fieldId) {
        // Only fieldId 0, the whole-value change, marks its bit and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(LiveData ViewModelScreenState, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so updates made during
        // binding schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PluginViewModel viewModel = this.mViewModel;
        int viewModelRepositoryThemeColor = 0;
        LocalImageResource viewModelEmptyImage = null;
        StyleResolver viewModelRepository = null;
        java.lang.String viewModelEmptyErrorTitle = null;
        LiveData viewModelPageControllerRefreshFlag = null;
        FontSpec viewModelRepositoryTitleFont = null;
        FontSpec viewModelRepositoryBodyFont = null;
        int viewModelRepositoryTextBackgroundColor = 0;
        PluginWebController viewModelPageController = null;
        boolean viewModelScreenState = false;
        java.lang.String viewModelEmptyErrorMessage = null;
        LiveData viewModelScreenStateBoolean = null;
        boolean viewModelPageControllerRefreshFlagBoolean = false;
            int viewModelScreenStateBooleanInt = 0;
        if ((dirtyFlags & 0xfL) != 0) {



                // Style and text values are plain reads that are not observed, so they refresh
                // only on a new model or a full refresh (0xc).
                if ((dirtyFlags & 0xcL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.sectionConfig
                            viewModelRepository = viewModel.getSectionConfig();
                            // read viewModel.emptyImage
                            viewModelEmptyImage = (LocalImageResource) viewModel.getEmptyImage();
                            // read viewModel.emptyErrorMessage
                            viewModelEmptyErrorMessage = viewModel.getEmptyErrorMessage();
                            // read viewModel.emptyErrorTitle
                            viewModelEmptyErrorTitle = viewModel.getEmptyErrorTitle();
                        }


                        // Without a section config the colours stay 0 and the fonts stay null.
                        if(viewModelRepository != null) {
                            // read viewModel.repository.getTitleFont
                            viewModelRepositoryTitleFont = viewModelRepository.getTitleFont();
                            // read viewModel.repository.getTextBackgroundColor
                            viewModelRepositoryTextBackgroundColor = viewModelRepository.getTextBackgroundColor();
                            // read viewModel.repository.getThemeColor
                            viewModelRepositoryThemeColor = viewModelRepository.getThemeColor();
                            // read viewModel.repository.getBodyFont
                            viewModelRepositoryBodyFont = viewModelRepository.getBodyFont();
                        }
                }


                // Mask 0xd means the refresh flag changed, a new model was set or a full refresh
                // is running.
                if ((dirtyFlags & 0xdL) != 0) {



                        if(viewModel != null) {
                            // read viewModel.pageController
                            viewModelPageController = viewModel.getPageController();
                        }


                        if(viewModelPageController != null) {
                            // read viewModel.pageController.refreshFlagLive
                            viewModelPageControllerRefreshFlag = viewModelPageController.refreshFlagLive;
                        }

            // Points slot 0 at the current refresh-flag LiveData, and a null source stops
            // observing; safeUnbox then turns a missing LiveData or a null value into false, which
            // hides the swipe layout.
            updateLiveDataRegistration(0, viewModelPageControllerRefreshFlag);


                        // read viewModel.pageController.refreshFlagLive.getValue()
                        viewModelPageControllerRefreshFlagBoolean = ViewDataBinding.safeUnbox(viewModelPageControllerRefreshFlag != null ? (Boolean) viewModelPageControllerRefreshFlag.getValue() : null);
                }


                // Mask 0xe means the screen state changed, a new model was set or a full refresh
                // is running.
                if ((dirtyFlags & 0xeL) != 0) {



                        if(viewModel != null) {
                            // read viewModel.screenState
                            viewModelScreenStateBoolean = viewModel.getScreenState();
                        }

            // Slot 1 follows the current screen-state LiveData; as with the flag, a null source or
            // a null value ends up as false.
            updateLiveDataRegistration(1, viewModelScreenStateBoolean);


                        // read viewModel.screenState.getValue()
                        viewModelScreenStateBooleanInt = ViewDataBinding.safeUnbox(viewModelScreenStateBoolean != null ? (Boolean) viewModelScreenStateBoolean.getValue() : null) ? 1 : 0;
                }
                // Keeps its false default when 0xe is clear; it is only used under 0xe below.
                viewModelScreenState = ((dirtyFlags & 0xeL) != 0) ? ((viewModelScreenStateBooleanInt != 0) ? true : false) : viewModelScreenState;
        }

        // The theme colour feeds both the swipe spinner colours and the image call; with no model,
        // every value applied here is 0 or null.
        if ((dirtyFlags & 0xcL) != 0) {
                    BindingPropertiesKt.setSwipeColors(this.swipeRefresh, viewModelRepositoryThemeColor);
                    BindingPropertiesKt.loadLocalImage(this.imageView, viewModelEmptyImage, viewModelRepositoryThemeColor);
                    LayoutBindingAdapters.setBackgroundColor(viewModelRepositoryTextBackgroundColor, this.contentLayout);
                    TextViewBindingAdapter.setText(this.titleView, viewModelEmptyErrorMessage);
                    BindingPropertiesKt.applyTextStyle(this.titleView, viewModelRepositoryBodyFont);
                    TextViewBindingAdapter.setText(this.subtitleView, viewModelEmptyErrorTitle);
                    BindingPropertiesKt.applyTextStyle(this.subtitleView, viewModelRepositoryTitleFont);
        }
        // Attached only on a full rebind; a new viewModel needs no new listener because
        // onRefresh reads the field at call time.
        if ((dirtyFlags & 0x8L) != 0) {
                    this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                    // Example: a screen state of true shows the spinner, and null or false hides
                    // it.
                    this.swipeRefresh.setRefreshing(viewModelScreenState);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    // The swipe layout is visible only while the refresh flag is true; a null flag
                    // hides it.
                    BindingPropertiesKt.setVisible(this.swipeRefresh, viewModelPageControllerRefreshFlagBoolean);
        }
    }



    @Override
    public final void onRefresh() {
        PluginViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            // read viewModel.globalRefresh()
            viewModel.globalRefresh();
        }
    }
}
