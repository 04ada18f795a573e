package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.articles.ArticleListPage;

/**
 * A wrapper around an included fragment_magazine layout that forwards the ArticleListPage to it.
 */
public final class MagazineFragmentBinding extends ArticlesListBinding {
    public static final ViewDataBinding.f_2 includeBindings;
    public long dirtyFlags;

    static {
        ViewDataBinding.f_2 layouts = new ViewDataBinding.f_2(2);
        includeBindings = layouts;
        // The root, slot 0, includes fragment_magazine at slot 1, and the binding array has 2
        // slots.
        layouts.a(0, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.fragment_magazine}, new String[]{"fragment_magazine"});
    }

    public MagazineFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.t(component, view, 2, includeBindings, null));
    }

    private MagazineFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (PagedGridBinding) bindings[1]);
        this.dirtyFlags = -1L;
        ViewDataBinding included = this.magazine;
        if (included != null) {
            included.E = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleListPage articleListPage = this.viewModel;
        // Only bits 2 and 4 push the model down. Bit 1 alone, a change in the included binding,
        // does not.
        if ((dirty & 6) != 0) {
            this.magazine.setViewModel(articleListPage);
        }
        // This runs on every pass, even when no bit is set.
        this.magazine.k();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void H(androidx.lifecycle.LifecycleOwner owner) {
        super.H(owner);
        // The included binding gets the same owner as this one.
        this.magazine.H(owner);
    }

    @Override // app.databinding.ArticlesListBinding
    public final void setViewModel(ArticleListPage articleListPage) {
        this.viewModel = articleListPage;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        i(2);
        x();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either it or the included binding has pending bits.
        if (this.magazine.m()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void r() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating this binding also invalidates the included one.
        this.magazine.r();
        x();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean u(int localFieldId, int fieldId, Object object) {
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
    public final boolean I(int variableId, Object value) {
        if (2 == variableId) {
            setViewModel((ArticleListPage) value);
            return true;
        }
        return false;
    }
}
