package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.card.EditCard;
import app.feed.cell.FlexReporterPostCellItem;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * Article cell binding. eventHandler and viewModel are non-final and set after construction.
 */
public abstract class ArticleBinding extends ViewDataBinding {
    public EditCard eventHandler;
    public final TextView authorView;
    public final TextView dateView;
    public final CircularImageView imageView;
    public final TextView headlineView;
    public final ImageView bookmarkIcon;
    public final ArticleToolBarView toolBar;
    public final LinearLayout contentLayout;
    public final ImageView shareButton;
    public final ProgressBar progressBar;
    public final View divider;
    public final LinearLayout footerLayout;
    public final View spacer;
    public FlexReporterPostCellItem viewModel;
    public final ImageView commentIcon;
    public final TextView countView;
    public final ImageView bookmarkIconSecondary;

    /**
     * Parameter order differs from field order; the last three go to bookmarkIconSecondary,
     * countView and commentIcon, so reordering arguments silently swaps views.
     */
    public ArticleBinding(Object obj, View view, TextView textView, TextView textView2, CircularImageView circularImageView, TextView textView3, ImageView imageView, ArticleToolBarView articleToolBarView, LinearLayout linearLayout, ImageView imageView2, ProgressBar progressBar, View view2, LinearLayout linearLayout2, View view3, ImageView imageView3, TextView textView4, ImageView imageView4) {
        super(obj, view, 7);
        this.authorView = textView;
        this.dateView = textView2;
        this.imageView = circularImageView;
        this.headlineView = textView3;
        this.bookmarkIcon = imageView;
        this.toolBar = articleToolBarView;
        this.contentLayout = linearLayout;
        this.shareButton = imageView2;
        this.progressBar = progressBar;
        this.divider = view2;
        this.footerLayout = linearLayout2;
        this.spacer = view3;
        this.bookmarkIconSecondary = imageView3;
        this.countView = textView4;
        this.commentIcon = imageView4;
    }
}
