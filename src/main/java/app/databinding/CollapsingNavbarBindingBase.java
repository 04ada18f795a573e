/*
 * Keeps eleven views that a subclass hands to the constructor, copied as they come into final
 * fields, so code can reach the input, the button and both grids without lookups. The view model
 * sits in a plain public field, and setting it goes through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import app.posttags.SocialWallViewModel;
import com.renmetix.androidcore.grid.StandardGridView;

/**
 * Editing a post's tags (fragment_edit_post_tags): the name input and its action button over two grids of tags, each with its label and separator. A concrete subclass does the rebinding.
 */
public abstract class CollapsingNavbarBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentLayout;
    public final ImageButton actionButton;
    public final EditText nameInput;
    public final TextView titleView;
    public final StandardGridView leftGrid;
    public final View leftSeparator;
    public final TextView leftLabel;
    public final StandardGridView rightGrid;
    public final View rightSeparator;
    public final TextView rightLabel;

    public CollapsingNavbarBindingBase(Object bindingComponent, View root, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, ImageButton actionButton, EditText nameInput, TextView titleView, StandardGridView leftGrid, View leftSeparator, TextView leftLabel, StandardGridView rightGrid, View rightSeparator, TextView rightLabel) {
        // Reserves three observable local-field slots in the base binding.
        super(bindingComponent, root, 3);
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.leftGrid = leftGrid;
        this.leftSeparator = leftSeparator;
        this.leftLabel = leftLabel;
        this.rightGrid = rightGrid;
        this.rightSeparator = rightSeparator;
        this.rightLabel = rightLabel;
    }

    /**
     * Public and mutable; nothing in this class reads it.
     */
    public SocialWallViewModel viewModel;

    /**
     * Each concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(SocialWallViewModel value);
}
