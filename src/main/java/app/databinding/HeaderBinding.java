/*
 * Abstract base for a header binding: the constructor takes the icon, title and subtitle views
 * from a subclass and keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.obvavex.ObvaVexViewModel;

/**
 * Holds the header's icon, title and subtitle views and its ObvaVexViewModel; subclasses
 * implement setViewModel.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    public ObvaVexViewModel viewModel;

    /**
     * The 2 given to ViewDataBinding is the number of observable slots a subclass can register.
     */
    public HeaderBinding(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle) {
        super((Object) bindingComponent, view, 2);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable ObvaVexViewModel viewModel);
}
