/*
 * Holds the profile card screen's views, fixed at construction, and the current
 * CardViewModelHolder for the concrete binding that rebinds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import card.CardViewModelHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.engine.table.TableView;

/**
 * The profile card screen (fragment_profile_card): the card with its table, top bar image, corner image and close button. A concrete subclass does the rebinding.
 */
public abstract class HomeCardBindingBase extends ViewDataBinding {
    public final ImageView cornerImageView;
    public final CardView card;
    public final ConstraintLayout rootLayout;
    public final FloatingActionButton closeButton;
    public final TableView table;
    public final ImageView topBarImageView;

    public HomeCardBindingBase(Object bindingComponent, View root, ImageView cornerImageView, CardView card, ConstraintLayout rootLayout, FloatingActionButton closeButton, TableView table, ImageView topBarImageView) {
        // One local field is reserved for the subclass's observed value.
        super(bindingComponent, root, 1);
        this.cornerImageView = cornerImageView;
        this.card = card;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.table = table;
        this.topBarImageView = topBarImageView;
    }

    public CardViewModelHolder viewModel;

    public abstract void setViewModel(CardViewModelHolder value);

    /**
     * Inflates fragment_profile_card with no binding component and returns its binding as this
     * base type.
     */
    public static HomeCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_profile_card, root, attachToRoot, null);
    }
}
