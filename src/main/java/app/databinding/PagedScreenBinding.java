/*
 * Declares the view references and the view-model slot for a paged screen made of a container, a
 * coordinator, an icon, a paged row list, a subtitle and a title. A subclass supplies
 * setViewModel, and inflate builds the binding from the fragment_article_likes layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.PagedRowsView;

import sections.SectionViewModel;

public abstract class PagedScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public SectionViewModel mViewModel;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinator;
    public final ImageView iconView;
    public final PagedRowsView pagedRows;
    public final TextView subtitle;
    public final TextView title;

    static {
        DEFAULT_ID = 0;
    }

    public PagedScreenBinding(Object _bindingComponent, View _root,
        ConstraintLayout container, CoordinatorLayout coordinator, ImageView iconView, PagedRowsView pagedRows, TextView subtitle, TextView title) {
        // The third argument reserves three observable-field slots in ViewDataBinding for the
        // subclass to register.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.coordinator = coordinator;
        this.iconView = iconView;
        this.pagedRows = pagedRows;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setViewModel(SectionViewModel ViewModel);

    public static PagedScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The caller's attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_article_likes, root, attachToRoot, null);
    }
}
