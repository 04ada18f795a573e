/*
 * Holds direct references to the views of an article post cell so code can update them without
 * repeated lookups, plus two mutable slots for the cell's EditCard event handler and its
 * FlexReporterPostCellItem model. The constructor only stores the views it is given, and
 * subclasses assign eventHandler and viewModel afterwards.
 */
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

public abstract class ArticleBinding extends ViewDataBinding {
    /**
     * Not final, unlike the view fields: it starts null and is assigned after construction, so
     * readers must tolerate null until then.
     */
    public EditCard eventHandler;
    public final TextView authorView;
    public final TextView dateView;
    public final CircularImageView avatarView;
    public final TextView titleView;
    public final ImageView menuButton;
    public final ArticleToolBarView toolBar;
    public final LinearLayout bodyLayout;
    public final ImageView mediaView;
    public final ProgressBar progressBar;
    public final View indicatorView;
    public final LinearLayout rootLayout;
    public final View dividerView;
    public FlexReporterPostCellItem viewModel;
    public final ImageView statusView;
    public final TextView countView;
    public final ImageView playIconView;

    public ArticleBinding(Object obj, View view, TextView authorView, TextView dateView, CircularImageView avatarView, TextView titleView, ImageView menuButton, ArticleToolBarView toolBar, LinearLayout bodyLayout, ImageView mediaView, ProgressBar progressBar, View indicatorView, LinearLayout rootLayout, View dividerView, ImageView statusView, TextView countView, ImageView playIconView) {
        // Seven is the number of observable local fields the base class tracks for this layout, so
        // any registration id a subclass uses must stay below it.
        super(obj, view, 7);
        this.authorView = authorView;
        this.dateView = dateView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.menuButton = menuButton;
        this.toolBar = toolBar;
        this.bodyLayout = bodyLayout;
        this.mediaView = mediaView;
        this.progressBar = progressBar;
        this.indicatorView = indicatorView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.countView = countView;
        this.playIconView = playIconView;
    }
}
