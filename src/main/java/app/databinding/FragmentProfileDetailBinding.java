/*
 * Holds the profile detail screen's views, fixed at construction, and the current
 * MagazineContactContext for the concrete binding that rebinds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import app.article.detail2.MagazineContactContext;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.engine.table.TableView;

/**
 * The profile detail screen (fragment_profile_detail): a collapsing app bar over the profile table. A concrete subclass does the rebinding.
 */
public abstract class FragmentProfileDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final View backgroundView;
    public final TableView tableView;
    public MagazineContactContext viewModel;

    public FragmentProfileDetailBinding(Object bindingComponent, View root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ImageView imageView, Toolbar toolbar, View backgroundView, TableView tableView) {
        // Three local fields are reserved for the subclass's observed values.
        super(bindingComponent, root, 3);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.backgroundView = backgroundView;
        this.tableView = tableView;
    }

    public abstract void setViewModel(MagazineContactContext value);

    /**
     * Inflates fragment_profile_detail with no binding component and returns its binding as this
     * base type.
     */
    public static FragmentProfileDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_profile_detail, root, attachToRoot, null);
    }
}
