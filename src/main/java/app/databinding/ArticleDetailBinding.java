/*
 * Binds a pager screen whose root holds an included collapsing navbar binding and a ViewPager2,
 * colored from the MagazineDetailViewModel's style resolver. setViewModel stores the model, sets
 * dirty bit 2 and requests a rebind. executeBindings applies the background color and hands the
 * model to the navbar as its handler, then always runs the navbar's own pending bindings.
 * Lifecycle owner, pending checks and invalidation are forwarded to the included binding so parent
 * and child stay in step.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.layout.LayoutBindingAdapters;
import app.magazine2.MagazineDetailViewModel;
import app.theme2.StyleResolver;

public final class ArticleDetailBinding extends PagerBinding {
    /**
     * Three views are mapped; the navbar layout is included inside view 0 and lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Dirty bits: 1 = included navbar, 2 = view model, 4 = full rebind.
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"default_collapsing_navbar"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }

    public ArticleDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, null));
    }

    private ArticleDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[0], (AppBarBinding2) mapBindings[2], (ViewPager2) mapBindings[1]);
        this.root.setTag(null);
        ViewDataBinding includedBinding = this.tabs;
        if (includedBinding != null) {
            // Registering the child routes its rebind requests through this binding.
            setContainedBinding(includedBinding);
        }
        // A fixed string tag replaces the binding marker, so the pager can be found with
        // findViewWithTag.
        this.pager.setTag("articleDetailViewPager");
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 2, the view model, is accepted.
        if (2 != i) {
            return false;
        }
        setViewModel((MagazineDetailViewModel) obj);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included navbar observes with the same lifecycle.
        this.tabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navbar counts as pending for the whole screen.
        if (this.tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, which carries the navbar binding, with property id 0 (all
        // properties) sets bit 1; other notifications return false.
        if (i != 0) {
            return false;
        }
        AppBarBinding2 appBarBinding = (AppBarBinding2) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(MagazineDetailViewModel magazineDetailViewModel) {
        this.viewModel = magazineDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MagazineDetailViewModel magazineDetailViewModel = this.viewModel;
        StyleResolver styleResolver = null;
        int i = 0;
        long viewModelDirty = j & 6L;
        // Mask 6 is the view model or a full rebind. A null model or null styleConfig leaves the
        // color at 0, so the root gets 0 and the pager a ColorDrawable(0), which is fully
        // transparent.
        if (viewModelDirty != 0L) {
            if (magazineDetailViewModel != null) {
                styleResolver = magazineDetailViewModel.styleConfig;
            }
            if (styleResolver != null) {
                i = styleResolver.getBackgroundColor();
            }
        }
        if (viewModelDirty != 0L) {
            LayoutBindingAdapters.setBackgroundColor(i, this.root);
            this.tabs.setHandler(magazineDetailViewModel);
            this.pager.setBackground(new ColorDrawable(i));
        }
        // Runs outside any mask check, so the navbar's changes are flushed even when this
        // binding's own bits are clear.
        executeBindingsOn(this.tabs);
    }
}
