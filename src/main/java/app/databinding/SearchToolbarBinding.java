/*
 * Abstract binding for the fragment_search layout. It holds an app bar with a toolbar, back and
 * action buttons, a title and a search view, plus a tab layout and a ViewPager2 inside a content
 * layout, all driven by a SearchViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.search4.SearchViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchToolbarBinding extends ViewDataBinding  {

    public SearchViewModel mViewModel;
    public final AppBarLayout mAppBar;
    public final View mSpacer;
    public final ImageButton mBackButton;
    public final TextView mTitleView;
    public final Toolbar mToolbar;
    public final Button mActionButton;
    public final SearchView mSearchView;
    public final TabLayout mTabLayout;
    public final ConstraintLayout mContentLayout;
    public final ViewPager2 mPager;

    public SearchToolbarBinding(Object component, View root, AppBarLayout appbar, View spacer,
                                   ImageButton backButton, TextView titleView, Toolbar toolbar,
                                   Button actionButton, SearchView searchView, TabLayout tabLayout,
                                   ConstraintLayout contentLayout, ViewPager2 pager) {

        // Six is the number of observable local field slots that subclasses can register.
        super(component, root, 6);
        this.mAppBar = appbar;
        this.mSpacer = spacer;
        this.mBackButton = backButton;
        this.mTitleView = titleView;
        this.mToolbar = toolbar;
        this.mActionButton = actionButton;
        this.mSearchView = searchView;
        this.mTabLayout = tabLayout;
        this.mContentLayout = contentLayout;
        this.mPager = pager;
    }
    public abstract void setViewModel(SearchViewModel model);
    /**
     * Returns the field as last stored; it is null until assigned.
     */
    public SearchViewModel getViewModel() { return mViewModel; }

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    /**
     * Inflates fragment_search through ViewDataBinding.inflateInternal with no
     * DataBindingComponent; attachToRoot decides whether the inflated view is added to root.
     */
    public static SearchToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_search, root, attachToRoot, null);
    }
}
