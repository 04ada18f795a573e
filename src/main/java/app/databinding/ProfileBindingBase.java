/*
 * Gives the profile screen's layout a typed holder. The static inflate builds the binding for
 * fragment_user_profile, and the constructor keeps the six views it is handed. Storing the view
 * model and updating the views is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import app.settings.ProfileViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The user profile screen (fragment_user_profile): a collapsing app bar with the avatar over its background, and the toolbar. A concrete subclass does the rebinding.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView avatarView;
    public final Toolbar toolbar;
    public final View backgroundView;
    public ProfileViewModel viewModel;

    public ProfileBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, ImageView avatarView, Toolbar toolbar, View backgroundView) {
        // The 4 reserves four observable registration slots for the subclass to use while it
        // binds.
        super(bindingComponent, root, 4);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.avatarView = avatarView;
        this.toolbar = toolbar;
        this.backgroundView = backgroundView;
    }

    public abstract void setViewModel(ProfileViewModel value);

    /**
     * No binding component is passed. The result comes back typed to this base, and the view is
     * added to root only when attachToRoot is true.
     */
    public static ProfileBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_user_profile, root, attachToRoot, null);
    }
}
