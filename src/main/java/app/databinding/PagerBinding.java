/*
 * Abstract binding that holds a root layout, a nested app-bar binding for the tabs, a ViewPager2
 * and a MagazineDetailViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.magazine2.MagazineDetailViewModel;

public abstract class PagerBinding extends ViewDataBinding {
    /**
     * Blank final set in the static initializer, so it is not a compile-time constant and readers
     * get its runtime value of zero.
     */
    public static final int DEFAULT_PAGE;

    public MagazineDetailViewModel viewModel;
    public final ConstraintLayout root;
    public final AppBarBinding2 tabs;
    public final ViewPager2 pager;

    static {
        DEFAULT_PAGE = 0;
    }

    public PagerBinding(Object bindingComponent, View view, ConstraintLayout root, AppBarBinding2 tabs,
            ViewPager2 pager) {
        super(bindingComponent, view, 1);
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    public abstract void setViewModel(MagazineDetailViewModel viewModel);

    /**
     * Inflates the magazine detail layout with a null binding component; root and attachToRoot act
     * as in LayoutInflater.
     */
    public static PagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_article_detail_magazine, root, attachToRoot, null);
    }
}
