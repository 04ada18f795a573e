/*
 * Holds an icon, two text views and a swipe-refresh wrapper for a content list, plus the
 * ContentViewModel that a subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import content.navigation.ContentViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public ContentViewModel viewModel;

    public abstract void setViewModel(ContentViewModel contentViewModel);

    /**
     * rowTitleView is stored as subtitleView and headerTitleView as titleView, and the layout has
     * two observed fields.
     */
    public RefreshableListBinding(View root, ImageView ivIcon, TextView rowTitleView, TextView headerTitleView, SwipeRefreshLayout swipeRefreshLayout, Object obj) {
        super(obj, root, 2);
        this.iconView = ivIcon;
        this.subtitleView = rowTitleView;
        this.refreshLayout = swipeRefreshLayout;
        this.titleView = headerTitleView;
    }
}
