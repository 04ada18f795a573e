/*
 * Declares the view and variable fields of a comments feed layout and leaves the binding logic to
 * a concrete subclass that implements setViewModel. The constructor only stores the views it is
 * given. The eight passed to the base class is the number of observable slots that subclass may
 * register.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments3.CommentsViewModel;

import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class FeedBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    public final CoordinatorLayout coordinator;
    public final PagedGridView pagedGrid;
    public final ConstraintLayout header;
    /**
     * toolbarInclude is the binding of an included app bar layout rather than a plain view.
     */
    public final AppBarBinding2 toolbarInclude;
    public final ConstraintLayout emptyState;
    public final PagedGridView secondaryGrid;
    public final ProgressBar progress;
    public final View divider;
    public final MentionsEditText mentionsEditText;
    public final View footer;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView avatar;
    // variables
    public CommentsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in a different order from the field declarations; each is assigned by name,
     * so callers must follow the parameter order, not the field order.
     */
    public FeedBinding(Object bindingComponent, View root
        , PagedGridView pagedGrid
        , CoordinatorLayout coordinator
        , MentionsEditText mentionsEditText
        , AppBarBinding2 toolbarInclude
        , ConstraintLayout header
        , ProgressBar progress
        , ImageView avatar
        , View divider
        , PagedGridView secondaryGrid
        , ConstraintLayout emptyState
        , SwipeRefreshLayout refreshLayout
        , View footer
        ) {
        super(bindingComponent, root, 8);
        this.pagedGrid = pagedGrid;
        this.coordinator = coordinator;
        this.mentionsEditText = mentionsEditText;
        this.toolbarInclude = toolbarInclude;
        this.header = header;
        this.progress = progress;
        this.avatar = avatar;
        this.divider = divider;
        this.secondaryGrid = secondaryGrid;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
    }
    /**
     * Subclasses supply how a new CommentsViewModel is applied.
     */
    public abstract void setViewModel(CommentsViewModel ViewModel);
}
