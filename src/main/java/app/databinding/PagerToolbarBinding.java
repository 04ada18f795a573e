/*
 * Abstract binding for the media pager screen: an app bar with a toolbar above a ViewPager2.
 * Subclasses take a MediaPagerViewModel through setViewModel, and the base reserves one observable
 * local field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.mediapager.MediaPagerViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PagerToolbarBinding extends ViewDataBinding {

    /**
     * Always 0; it is assigned once in the static initializer.
     */
    public static final int flag;

    public MediaPagerViewModel mViewModel;

    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Main toolbar
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Main view pager widget
     */
    @NonNull
    public final ViewPager2 pager;

    static {
        flag = 0;
    }

    public PagerToolbarBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, Toolbar toolbar, ViewPager2 pager) {
        super(_bindingComponent, _root, 1);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public abstract void setViewModel(MediaPagerViewModel viewModel);

    /**
     * Inflates the fragment_mediaviewer layout without a binding component; attachToRoot decides
     * whether the inflated view is added to root. The result is typed from this method's return
     * type, so the layout has to produce this binding.
     */
    public static PagerToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_mediaviewer, root, attachToRoot, null);
    }
}
