/*
 * Connects the messenger's conversation list layout to a DetectedActivityViewModel. setViewModel
 * marks the view model dirty and asks for a rebind. executeBindings then pushes the style, bar
 * handler, swipe handler, button image, description and click action, and observes the activity
 * LiveData so that each new paged list reaches the grid. The included bar binding is invalidated
 * and rebound together with this one and gets the same lifecycle owner.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.conversation.controls.DetectedActivityViewModel;
import app.grid2.CellItem;
import app.grid2.SwipeToDeleteCallback;
import app.strings.TextKey;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import content.navigation.OpenNewConversationCoroutine;

import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * Binds messenger_master, the messenger's conversation list: the view model's conversation cells
 * go to the grid in the list's style, and a swipe on a conversation reaches the view model's swipe
 * handler; the list's new conversation button opens the new conversation screen, and its bar (the included
 * default_collapsing_navbar, slot 3) shows the view model's bar. Dirty bits: 1 is the cells data, 2 is the view model and 4 is a full rebind.
 */
public final class MessengerMasterBinding extends ContainerBinding {
    /**
     * Declares one include at the root (index 0): the navbar layout fills view slot 3 of the four
     * mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    static {
        INCLUDES.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{3}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the full rebind bit
     * before the first bind.
     */
    public long mDirtyFlags = -1L;
    public DetectedActivityViewModel viewModel;
    /** The swipe handler attached to the grid, so that one handler is attached only once. */
    public SwipeToDeleteCallback attachedSwipeCallback;
    /** The touch helper that carries the attached swipe handler. */
    private ItemTouchHelper attachedTouchHelper;
    public final FloatingActionButton newConversationButton;
    public final AppBarBinding2 navbar;

    public MessengerMasterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 0 with the root, 1 with the grid, 2 with the button and 3 with
        // the included bar's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private MessengerMasterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1, (PagedRowsView) views[1]);
        ((View) views[0]).setTag(null);
        this.conversationsGrid.setTag(null);
        this.newConversationButton = (FloatingActionButton) views[2];
        this.newConversationButton.setTag(null);
        this.navbar = (AppBarBinding2) views[3];
        // Makes the bar a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.navbar);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(DetectedActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 2 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((DetectedActivityViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetectedActivityViewModel viewModel = this.viewModel;
        // 6 is the view model bit (2) or the full rebind bit (4); a cells change alone (1) skips
        // this block.
        if ((dirtyFlags & 6L) != 0L) {
            this.conversationsGrid.setStyle(viewModel != null ? viewModel.styleConfig : null);
            this.navbar.setHandler(viewModel);
            SwipeToDeleteCallback swipeCallback = viewModel != null ? viewModel.adapter : null;
            // Compares by identity so the same handler is not wrapped twice; a null adapter leaves
            // any earlier helper attached.
            if (swipeCallback != null && swipeCallback != this.attachedSwipeCallback) {
                this.attachedSwipeCallback = swipeCallback;
                if (this.attachedTouchHelper != null) {
                    // Detaches the earlier helper before the new one goes on, so only one swipe
                    // handler acts on the grid.
                    this.attachedTouchHelper.attachToRecyclerView(null);
                }
                this.attachedTouchHelper = new ItemTouchHelper(swipeCallback);
                this.attachedTouchHelper.attachToRecyclerView(this.conversationsGrid);
            }
            BindingPropertiesKt.setImage(this.newConversationButton, null, viewModel != null ? (LocalImageResource) viewModel.styleConfig.newConversationAction.getValue() : null, null);
            this.newConversationButton.setContentDescription(viewModel != null ? viewModel.appContext.getTranslator().translate(TextKey.CONTENT_DESCRIPTION_NEW_CONVERSATION) : null);
            // The click passes a block that builds and runs an OpenNewConversationCoroutine with
            // the clicked view, a new data source and the app context; with no view model the
            // listener is cleared.
            this.newConversationButton.setOnClickListener(viewModel == null ? null : v -> androidx.fragment.app.w0_2.S(h5.a_2.A(viewModel), null,
                    (scope, continuation) -> new OpenNewConversationCoroutine(v, viewModel.appContext.createDataSource(), viewModel.appContext).run(continuation), 2));
        }
        // 7 adds the cells bit: a new paged list sets bit 1, and 1 & 7 = 1 runs only this block,
        // which re-reads the value.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData cellsData = viewModel != null ? viewModel.activityLiveData : null;
            // Moves the observer to the current view model's LiveData; a null LiveData drops the
            // old registration.
            this.updateLiveDataRegistration(0, cellsData);
            this.conversationsGrid.setCells(cellsData != null ? (PagedList<CellItem>) cellsData.getValue() : null);
        }
        // Runs the bar's pending bindings in the same pass, after its handler was set above.
        executeBindingsOn(this.navbar);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Reports pending work even when only the bar is dirty.
        return this.navbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the bar as well, so a full rebind also redraws it.
        this.navbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration 0 (the cells LiveData) with field id 0 sets the cells bit; anything
        // else is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
