/*
 * Binds a magazine host screen. An ArticleListPage (variable 2) is handed to the included
 * fragment_magazine binding, and the separator color from its page context is passed along with
 * the container view to d_2.e. The include is held as the PagedGridBinding stateView. This binding
 * forwards its lifecycle owner and invalidation to the include, folds the include into its pending
 * check, and runs the include's bindings at the end of each pass. Flags: 0x1 for a change in local
 * slot 0, 0x2 for the page, 0x4 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.articles.ArticleListPage;
import app.theme2.StyleResolver;
import com.renmetix.afklmeventapp.R;

public final class MagazineHostBinding extends EmptyStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include sits in the root (slot 0) with its binding in slot 2, and the
        // detail nav host container, which has an id but no expressions, goes to slot 3.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(0, new String[] {"fragment_magazine"}, new int[] {2},
                new int[] {R.layout.fragment_magazine});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }

    public long mDirtyFlags = -1;

    public MagazineHostBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private MagazineHostBinding(DataBindingComponent app_databindingdatabindingeditor_bindingComponent, View _root, Object[] _bindings) {
        // Slot 2 becomes the included state binding and slot 1 the container view.
        super(app_databindingdatabindingeditor_bindingComponent, _root, (PagedGridBinding) _bindings[2],
                (android.view.View) _bindings[1]);
        FragmentContainerView detailHost = (FragmentContainerView) _bindings[3];
        ViewDataBinding binding = this.stateView;
        // Registering the include as contained routes its rebind requests through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.container.setTag(null);
        _root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setUiState((ArticleListPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2 so the next pass pushes the new page to the include and passes the container's
     * separator color again.
     */
    @Override
    public final void setUiState(ArticleListPage uiState) {
        this.uiState = uiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ArticleListPage vM = this.uiState;

        int cons =0;
        StyleResolver pageContext = null;
        // The color is read only under 0x2 or 0x4; with no page or no page context it stays 0.
        if((dirtyFlags&6)!=0){
            if (vM != null) {
                pageContext = vM.pageContext;
            }
            if (pageContext != null) {
                cons = pageContext.getSeparatorColor();
            }
        }

        if((dirtyFlags&6)!=0){
            stateView.setViewModel(vM);
            androidx.activity.result.d_2.e(cons, container);
        }
        // Runs the include's bindings, which setViewModel just marked, in the same pass.
        executeBindingsOn(stateView);
    }

    /**
     * Only local slot 0 with field id 0 marks 0x1 and reports a change; any other slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        PagedGridBinding stateBinding = (PagedGridBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full bit covers this binding's own color block; the include is invalidated
            // separately.
            mDirtyFlags = 0x4L;
        }
        stateView.invalidateAll();
        requestRebind();
    }


}
