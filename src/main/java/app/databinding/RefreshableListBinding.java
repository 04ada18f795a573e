package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import content.navigation.ContentViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView rowTitleView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView headerTitleView;
    /**
     * Nothing in this class assigns viewModel.
     */
    public ContentViewModel viewModel;

    public abstract void setViewModel(ContentViewModel contentViewModel);

    /**
     * swipeRefreshLayout comes after headerTitleView here, unlike the field order. obj goes to the
     * superclass with 2.
     */
    public RefreshableListBinding(View root, ImageView ivIcon, TextView rowTitleView, TextView headerTitleView, SwipeRefreshLayout swipeRefreshLayout, Object obj) {
        super(obj, root, 2);
        this.ivIcon = ivIcon;
        this.rowTitleView = rowTitleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.headerTitleView = headerTitleView;
    }
}
