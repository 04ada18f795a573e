/*
 * Declares the binding shape for a layout holding a PagedGridView, with a MentionsModel item
 * variable that subclasses apply through setItem. inflate builds it from the profiles-grid popup
 * layout with no parent and no binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mentions.MentionsModel;

import com.renmetix.androidcore.grid.PagedGridView;

public abstract class PagedGridBinding2 extends ViewDataBinding {
    public static final int DEFAULT_INT = 0;
    public final PagedGridView gridView;

    public MentionsModel item;

    public PagedGridBinding2(Object bindingComponent, View view, PagedGridView gridView) {
        super(bindingComponent, view, 1);
        this.gridView = gridView;
    }

    public abstract void setItem(MentionsModel item);

    public static PagedGridBinding2 inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.popup_profiles_grid, null, false, null);
    }
}
