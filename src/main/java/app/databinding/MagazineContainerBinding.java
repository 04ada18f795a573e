/*
 * Binds an ArticleListPage to a layout that wraps an included fragment_magazine binding
 * (stateView) and passes the page on as that binding's view model. In dirtyFlags, 0x1 marks a
 * change reported on stateView, 0x2 a new uiState and 0x4 a full refresh. executeBindings pushes
 * uiState only for 0x2 or 0x4, and in every pass it rebinds the nested binding afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.articles.ArticleListPage;

public final class MagazineContainerBinding extends EmptyStateBinding  {

    /**
     * View index 0 (the root ConstraintLayout) includes fragment_magazine, whose binding lands in
     * slot 1 of the 2-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"fragment_magazine"}, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.fragment_magazine});
    }

    public long dirtyFlags = -1;

    public MagazineContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private MagazineContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed up as the nested binding that becomes stateView.
        super(bindingComponent, root, (PagedGridBinding) bindings[1], null);
        // A contained binding shares this binding's lifecycle owner and rebind scheduling.
        if(this.stateView != null) {
            setContainedBinding(this.stateView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it, since a full refresh covers any pending
                // change.
                this.dirtyFlags = 0x4L;
        }
        this.stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
        }
        if(stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setUiState((ArticleListPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiState(ArticleListPage UiState) {
        this.uiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateView((PagedGridBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateView(PagedGridBinding StateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleListPage uiState = this.uiState;

        // Mask 0x6 means a new uiState or a full refresh; a 0x1 change alone only rebinds the
        // nested binding below.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.stateView.setViewModel(uiState);
        }
        // Runs the nested binding's pending work right after its view model may have changed.
        executeBindingsOn(this.stateView);
    }
}
