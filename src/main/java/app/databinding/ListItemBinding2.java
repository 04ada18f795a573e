/*
 * Abstract data-binding base shared by six item layouts: each constructor receives that layout's
 * concrete views in its own parameter order and stores them into the same six generic fields.
 * Callers must cast title, action, caption, content, container and footer back to the concrete
 * types of the constructor that built the instance. The header and theme models are plain mutable
 * fields, null until something assigns them, since no constructor sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.grid2.CellItem;
import app.theme2.StyleResolver;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public CellItem headerModel;
    public StyleResolver themeModel;
    public final TextView title;
    public final View action;
    /**
     * Typed Object rather than View because one constructor stores a nested ListItemBinding here
     * and another an ArticleToolBarView.
     */
    public final Object footer;
    public final View caption;
    public final View content;
    public final View container;

    /**
     * Each constructor assigns all six final fields exactly once, as Java requires for blank
     * finals; a new constructor must do the same.
     */
    public ListItemBinding2(Object bindingComponent, View view, TextView titleView, TextView actionView,
            LinearLayout footerLayout, TextView captionView, ImageButton contentButton,
            ConstraintLayout containerLayout) {
        // The third argument is the number of local observable fields the layout can register:
        // zero here, one or two in the other constructors.
        super(bindingComponent, view, 0);
        this.title = titleView;
        this.action = actionView;
        this.footer = footerLayout;
        this.caption = captionView;
        this.content = contentButton;
        this.container = containerLayout;
    }

    public ListItemBinding2(Object bindingComponent, View view, CardView actionCard, ImageView captionImage,
            ImageView contentImage, LinearLayout footerLayout, TextView titleView, TextView containerView) {
        super(bindingComponent, view, 1);
        this.action = actionCard;
        this.caption = captionImage;
        this.content = contentImage;
        this.footer = footerLayout;
        this.title = titleView;
        this.container = containerView;
    }

    public ListItemBinding2(Object bindingComponent, View view, CardView actionCard, ImageView captionImage,
            TextView titleView, ImageView contentImage, View footerView, View containerView) {
        super(bindingComponent, view, 1);
        this.action = actionCard;
        this.caption = captionImage;
        this.title = titleView;
        this.content = contentImage;
        this.footer = footerView;
        this.container = containerView;
    }

    /**
     * Here footer holds a child binding, not a view, so code reading footer must check its type
     * before casting it to View.
     */
    public ListItemBinding2(Object bindingComponent, View view, CardView actionCard, ImageView captionImage,
            ListItemBinding footerBinding, LinearLayout containerLayout, TextView titleView, TextView contentView) {
        super(bindingComponent, view, 2);
        this.action = actionCard;
        this.caption = captionImage;
        this.footer = footerBinding;
        this.container = containerLayout;
        this.title = titleView;
        this.content = contentView;
    }

    public ListItemBinding2(Object bindingComponent, View view, CardView actionCard, TextView titleView,
            ArticleToolBarView footerToolBar, ConstraintLayout containerLayout, ImageView captionImage,
            ImageView contentImage) {
        super(bindingComponent, view, 0);
        this.action = actionCard;
        this.title = titleView;
        this.footer = footerToolBar;
        this.container = containerLayout;
        this.caption = captionImage;
        this.content = contentImage;
    }

    /**
     * Unlike the other constructors, action here is a LinearLayout and footer a ConstraintLayout.
     */
    public ListItemBinding2(Object bindingComponent, View view, ConstraintLayout containerLayout, TextView titleView,
            LinearLayout actionLayout, ImageView captionImage, ConstraintLayout footerLayout, TextView contentView) {
        super(bindingComponent, view, 0);
        this.container = containerLayout;
        this.title = titleView;
        this.action = actionLayout;
        this.caption = captionImage;
        this.footer = footerLayout;
        this.content = contentView;
    }
}
