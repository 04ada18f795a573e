/*
 * Declares the views of an app bar layout (the app bar, collapsing toolbar, backdrop image and
 * toolbar) and a BaseViewModel handler, which a concrete binding supplies through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.BaseViewModel;

public abstract class AppBarBinding2 extends ViewDataBinding {
    public abstract void setHandler(BaseViewModel viewModel);

    public AppBarBinding2(Object bindingComponent, View root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageView backdrop,
      Toolbar toolbar) {
        // Reserves two local observer slots for whatever observables the concrete binding tracks.
        super(bindingComponent, root, 2);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.backdrop = backdrop;
        this.toolbar = toolbar;
    }

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView backdrop;
    public final Toolbar toolbar;
    public app.ui.BaseViewModel handler;
}
