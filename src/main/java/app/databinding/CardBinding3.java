/*
 * Abstract data-binding holder for a card: it keeps the icon, title and subtitle views and a
 * SearchPresenter item that subclasses set through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bookmarks.SearchPresenter;

public abstract class CardBinding3 extends ViewDataBinding {
    public SearchPresenter item;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public CardBinding3(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle) {
        // Reserves two local observable-field slots for subclass registrations.
        super(bindingComponent, view, 2);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItem(SearchPresenter item);
}
