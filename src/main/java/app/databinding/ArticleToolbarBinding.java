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
 * Toolbar binding base. It holds the article cell, the byline card and the toolbar views.
 */
public abstract class ArticleToolbarBinding extends ViewDataBinding {
    public FlexArticleCell articleCell;
    public BylineCard bylineCard;
    public final ImageView actionIconView;
    public final View centerPanel;
    public final LinearLayout dividerView;
    public final TextView footerPanel;
    public final ArticleToolBarView iconView;
    public final ImageView labelView;
    public final LinearLayout leftPanel;
    public final LinearLayout leftToolBar;
    public final LinearLayout rightPanel;
    public final ArticleToolBarView rightToolBar;
    public final View spacerView;
    public final TextView titleView;

    /**
     * Parameter names do not match the fields they fill. Assignment position decides the mapping:
     * for example, the centerPanel argument lands in dividerView, and footerPanel lands in
     * actionIconView.
     */
    public ArticleToolbarBinding(Object obj, View root, LinearLayout leftToolbar, LinearLayout leftPanel, ArticleToolBarView iconView, TextView titleView, LinearLayout centerPanel, View dividerView, ArticleToolBarView rightToolbar, ImageView footerPanel, LinearLayout elevation, View rightPanel, TextView labelView, ImageView actionIconView) {
        // 5 goes first to the superclass, and obj goes last.
        super(obj, root, 5);
        this.leftPanel = leftToolbar;
        this.rightPanel = leftPanel;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dividerView = centerPanel;
        this.centerPanel = dividerView;
        this.rightToolBar = rightToolbar;
        this.actionIconView = footerPanel;
        this.leftToolBar = elevation;
        this.spacerView = rightPanel;
        this.footerPanel = labelView;
        this.labelView = actionIconView;
    }
}
