/*
 * Abstract binding for an icon, title and subtitle, whose subclasses take a
 * LatestReactionsViewModel through setViewModel; the base reserves one observable local field for
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.reactions.viewmodel.LatestReactionsViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public LatestReactionsViewModel mViewModel;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public ImageTextBinding2(Object _bindingComponent, View _root, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(LatestReactionsViewModel viewModel);

}
