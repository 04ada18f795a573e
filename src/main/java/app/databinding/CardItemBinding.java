/*
 * Holds the views of a card-style item layout, plus two bindable variables, a cell model and a
 * style resolver, for subclasses to bind. Each constructor takes the same eight views in a
 * different order and with different widget types. Each one assigns all eight final fields and
 * passes a different count of observed local fields to ViewDataBinding: 1, 4, 4, 5 or 0. Four
 * fields are typed as plain View, so each constructor can supply whichever widget its layout uses
 * for those slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.grid2.CellItem;
import app.theme2.StyleResolver;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * No constructor sets either bindable variable, so both start null.
     */
    @Bindable
    public CellItem cellModel;

    @Bindable
    public StyleResolver contentModel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final View spacer;

    @NonNull
    public final View subtitleText;

    @NonNull
    public final View divider;

    /**
     * Declares one observed local field; here cardView is a CardView and spacer an ImageView.
     */
    public CardItemBinding(Object component, View root, ImageView imageView, TextView titleText, CardView cardView,
            ConstraintLayout rootLayout, ImageView shareIcon, ImageView spacer, TextView subtitleText,
            TextView divider) {
        super(component, root, 1);
        this.imageView = imageView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.shareIcon = shareIcon;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Declares four observed local fields, with TextViews in the divider and spacer slots.
     */
    public CardItemBinding(Object component, View root, TextView titleText, TextView subtitleText,
            ImageView imageView, ConstraintLayout rootLayout, ImageView shareIcon, View cardView, TextView divider,
            TextView spacer) {
        super(component, root, 4);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.shareIcon = shareIcon;
        this.cardView = cardView;
        this.divider = divider;
        this.spacer = spacer;
    }

    /**
     * Also four observed local fields; shareIcon takes a CircularImageView, which the
     * ImageView-typed field accepts.
     */
    public CardItemBinding(Object component, View root, TextView titleText, ConstraintLayout rootLayout,
            TextView subtitleText, ImageView imageView, CircularImageView shareIcon, View cardView, TextView divider,
            TextView spacer) {
        super(component, root, 4);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.cardView = cardView;
        this.divider = divider;
        this.spacer = spacer;
    }

    /**
     * Declares five observed local fields. The subtitle slot holds a CardView and the divider and
     * card slots hold ArticleToolBarViews, which fit because those fields are plain View.
     */
    public CardItemBinding(Object component, View root, CardView subtitleText, TextView titleText,
            ArticleToolBarView divider, ArticleToolBarView cardView, ConstraintLayout rootLayout, ImageView imageView,
            View spacer, ImageView shareIcon) {
        super(component, root, 5);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.spacer = spacer;
        this.shareIcon = shareIcon;
    }

    /**
     * Declares no observed local fields; cardView is a LinearLayout and spacer a Space.
     */
    public CardItemBinding(Object component, View root, ConstraintLayout rootLayout, TextView titleText,
            ImageView imageView, TextView subtitleText, LinearLayout cardView, ImageView shareIcon, Space spacer,
            TextView divider) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.shareIcon = shareIcon;
        this.spacer = spacer;
        this.divider = divider;
    }
}
