/*
 * Wraps the included fragment_magazine layout and passes the article list page to it. setViewModel
 * stores the page, marks bit 2 and requests a rebind. executeBindings then forwards the page to
 * the included binding when bit 2 or 4 is set, and always runs that binding's pending work
 * afterwards. The lifecycle owner, pending-state checks and invalidation are passed down so the
 * included binding follows this one.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.articles.ArticleListPage;

public final class MagazineFragmentBinding extends ArticlesListBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public long dirtyFlags;

    static {
        // Two slots: the root at slot 0 includes fragment_magazine at slot 1.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(2);
        includeBindings = layouts;
        layouts.setIncludes(0, new String[]{"fragment_magazine"}, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.fragment_magazine});
    }

    public MagazineFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includeBindings, null));
    }

    private MagazineFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (PagedGridBinding) bindings[1]);
        this.dirtyFlags = -1L;
        ViewDataBinding included = this.magazine;
        // magazine is set by the superclass from slot 1 and becomes a child binding only when
        // present.
        if (included != null) {
            setContainedBinding(included);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleListPage articleListPage = this.viewModel;
        // Mask 6 covers bit 2 (view model set) and bit 4 (invalidateAll). A lone bit 1 from the
        // included binding only re-runs that binding.
        if ((dirty & 6) != 0) {
            this.magazine.setViewModel(articleListPage);
        }
        executeBindingsOn(this.magazine);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.magazine.setLifecycleOwner(owner);
    }

    @Override // app.databinding.ArticlesListBinding
    public final void setViewModel(ArticleListPage articleListPage) {
        this.viewModel = articleListPage;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.magazine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating this binding also invalidates the included one, so both rewrite their
        // views.
        this.magazine.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; its fieldId 0 change marks bit 1.
        if (localFieldId != 0) {
            return false;
        }
        PagedGridBinding pagedGridBinding = (PagedGridBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model and goes through setViewModel, so the dirty bit and
        // rebind are applied.
        if (2 == variableId) {
            setViewModel((ArticleListPage) value);
            return true;
        }
        return false;
    }
}
