package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.card.BylineCard;
import app.feed.cell.FlexArticleCell;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * Toolbar binding base (cell_flex_article). It holds the article cell, the byline card and the views.
 */
public abstract class ArticleToolbarBinding extends ViewDataBinding {
    public FlexArticleCell toolBarState;
    public BylineCard bottomBarState;
    public final ImageView actionIconView;
    public final View centerPanel;
    public final View dividerView;
    public final LinearLayout footerPanel;
    public final ImageView iconView;
    public final TextView labelView;
    public final LinearLayout leftPanel;
    public final ArticleToolBarView leftToolBar;
    public final LinearLayout rightPanel;
    public final ArticleToolBarView rightToolBar;
    public final View spacerView;
    public final TextView titleView;

    /**
     * The views in the order of cell_flex_article's subclass call: the card (leftPanel), its
     * content column (rightPanel), the top and bottom toolbars, the large date (centerPanel) and
     * its divider, the media image (iconView), the play icon, the meta fields (footerPanel), the
     * read-state bar (spacerView) and the body label.
     */
    public ArticleToolbarBinding(Object obj, View root, LinearLayout leftPanel, LinearLayout rightPanel, ArticleToolBarView leftToolBar, TextView titleView, LinearLayout centerPanel, View dividerView, ArticleToolBarView rightToolBar, ImageView iconView, LinearLayout footerPanel, View spacerView, TextView labelView, ImageView actionIconView) {
        super(obj, root, 5);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftToolBar = leftToolBar;
        this.titleView = titleView;
        this.centerPanel = centerPanel;
        this.dividerView = dividerView;
        this.rightToolBar = rightToolBar;
        this.iconView = iconView;
        this.footerPanel = footerPanel;
        this.spacerView = spacerView;
        this.labelView = labelView;
        this.actionIconView = actionIconView;
    }
}
