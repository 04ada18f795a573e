package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.card.CardBase;
import app.feed.cell.ArticleCell;

import com.renmetix.androidcore.android.CircularImageView;

/**
 * The three views are final and fixed at construction. itemModel (the article cell) and itemState
 * (its style) are public fields that start null.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    public ArticleCell itemModel;
    public CardBase itemState;
    public final CircularImageView avatarView;
    public final TextView detailView;
    public final TextView authorView;

    public ItemBaseBinding(Object obj, View view, CircularImageView circularImageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.avatarView = circularImageView;
        this.detailView = textView;
        this.authorView = textView2;
    }
}
