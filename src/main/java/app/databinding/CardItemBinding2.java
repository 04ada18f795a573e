package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.cells.ArticleCellBase;

/**
 * A channel thumb card: the card, its title and its footer, bound to a channel cell (viewModel)
 * and the article card it shows (itemViewModel). The framed variant includes a context badge and
 * an image; the plain variant has a label and a caption instead. Views a variant lacks are null.
 */
public abstract class CardItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final View footerView;
    public final ListItemBinding contentBinding;
    public final View imageView;
    public final View labelView;
    public final View captionView;
    public Object viewModel;
    public ArticleCellBase itemViewModel;

    /** The framed variant: slot 9 is the included context badge. */
    public CardItemBinding2(Object bindingComponent, View root, CardView cardView, ListItemBinding contentBinding,
                            View imageView, TextView titleView, View footerView) {
        super(bindingComponent, root, 2);
        this.cardView = cardView;
        this.contentBinding = contentBinding;
        this.imageView = imageView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.labelView = null;
        this.captionView = null;
    }

    /** The plain variant: slot 9 is the title. */
    public CardItemBinding2(Object bindingComponent, View root, TextView titleView, CardView cardView,
                            View labelView, TextView captionView, View footerView) {
        super(bindingComponent, root, 2);
        this.titleView = titleView;
        this.cardView = cardView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.contentBinding = null;
        this.imageView = null;
    }
}
