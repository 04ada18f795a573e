/*
 * Holds the views of the compact article cell for a generated binding. The constructor receives
 * each view already looked up in the inflated layout and keeps it in a final field, while the card
 * and cell fields carry the data that the subclass's binding pass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.feed.card.CompactCard;
import app.feed.cell.CompactArticleCell;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import context.ArticleContext;

/**
 * The compact article cell (cell_compact_article): header and footer toolbars around the title, subtitle, image and meta fields. A concrete subclass does the rebinding.
 */
public abstract class ArticleToolBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final ArticleToolBarView headerToolbar;
    public final TextView titleView;
    public final ArticleToolBarView footerToolbar;
    public final ImageView imageView;
    public final LinearLayout metaFieldsLayout;
    public final View divider;
    public final TextView subtitleView;
    /**
     * Plain fields with no setter in this class, so writing one directly runs no code and marks
     * nothing for rebinding.
     */
    public CompactCard card;
    public CompactArticleCell cell;

    public ArticleToolBinding2(Object bindingComponent, View root, LinearLayout container, ArticleToolBarView headerToolbar, TextView titleView, ArticleToolBarView footerToolbar, ImageView imageView, LinearLayout metaFieldsLayout, View divider, TextView subtitleView) {
        // The 5 is ViewDataBinding's count of local observable slots the subclass can register.
        super(bindingComponent, root, 5);
        this.container = container;
        this.headerToolbar = headerToolbar;
        this.titleView = titleView;
        this.footerToolbar = footerToolbar;
        this.imageView = imageView;
        this.metaFieldsLayout = metaFieldsLayout;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }
}
