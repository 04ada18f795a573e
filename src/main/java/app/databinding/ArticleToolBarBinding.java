/*
 * Declares the views and two bound variables for a compact article toolbar layout: a container,
 * top and bottom toolbar views, a title, an image, a footer, a divider and a subtitle. The
 * constructor tells ViewDataBinding to expect 5 observable field slots and stores the views it
 * receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import app.feed.card.CompactCard;
import app.feed.cell.CompactArticleCell;

public abstract class ArticleToolBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * Plain mutable bound variables; this class has no setters or binding logic for them.
     */
    public CompactCard toolBarState;
    public final ArticleToolBarView toolBarTop;

    public ArticleToolBarBinding(Object bindingComponent, View root, LinearLayout container, ArticleToolBarView toolBarTop, TextView title, ArticleToolBarView toolBarBottom, ImageView imageView, LinearLayout footer, View divider, TextView subtitleView) {
        super(bindingComponent, root, 5);
        this.container = container;
        this.toolBarTop = toolBarTop;
        this.title = title;
        this.toolBarBottom = toolBarBottom;
        this.imageView = imageView;
        this.footer = footer;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }

    public final ImageView imageView;
    public final LinearLayout footer;
    public final TextView title;
    public final ArticleToolBarView toolBarBottom;
    public final View divider;
    public final TextView subtitleView;
    public CompactArticleCell header;
}
