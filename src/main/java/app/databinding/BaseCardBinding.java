/*
 * Abstract base for three card layouts that share one set of view fields. Each constructor takes a
 * different set of widgets and passes a different observed-field count (0, 3 or 2) to
 * ViewDataBinding. The fields are typed broadly as View, TextView or ViewGroup so each layout's
 * widgets fit the same names. Every constructor assigns all seven final view fields. The model and
 * viewModel variables have no setters here.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.table.TableView;

import app.grid2.CellItem;
import app.theme2.StyleResolver;

public abstract class BaseCardBinding extends ViewDataBinding
{
    public final TextView actionButton;
    public final ConstraintLayout container;
    public final View iconView;
    public StyleResolver model;
    public final TextView subtitleText;
    public final ViewGroup tableView;
    public final View thumbnail;
    public final TextView titleText;
    public CellItem viewModel;
    
    /**
     * Layout with no observed fields. iconView is a CircularImageView, thumbnail is a TextView,
     * and container and tableView are both ConstraintLayouts.
     */
    public BaseCardBinding(final Object o, final View view, final TextView actionButton, final TextView titleText, final CircularImageView circularImageView, final ConstraintLayout constraintLayout, final TextView subtitleText, final ConstraintLayout constraintLayout2, final TextView thumbnail) {
        super(o, view, 0);
        this.actionButton = actionButton;
        this.container = constraintLayout;
        this.iconView = circularImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tableView = constraintLayout2;
        this.thumbnail = thumbnail;
    }
    
    /**
     * Layout with three observed fields. subtitleText holds a Button, iconView a ProgressBar,
     * thumbnail an ImageView and tableView a TableView, so code using these fields cannot rely on
     * the types their names suggest.
     */
    public BaseCardBinding(final Object o, final View view, final TextView actionButton, final ImageView imageView, final Button button, final ConstraintLayout constraintLayout, final ProgressBar progressBar, final TableView tableView, final TextView titleText) {
        super(o, view, 3);
        this.actionButton = actionButton;
        this.thumbnail = imageView;
        this.subtitleText = button;
        this.container = constraintLayout;
        this.iconView = progressBar;
        this.tableView = tableView;
        this.titleText = titleText;
    }
    
    /**
     * Layout with two observed fields. thumbnail is an ImageView, iconView a CircularImageView,
     * and tableView a ConstraintLayout.
     */
    public BaseCardBinding(final Object o, final View view, final TextView actionButton, final ImageView imageView, final CircularImageView circularImageView, final ConstraintLayout constraintLayout, final TextView titleText, final ConstraintLayout constraintLayout2, final TextView subtitleText) {
        super(o, view, 2);
        this.actionButton = actionButton;
        this.thumbnail = imageView;
        this.iconView = circularImageView;
        this.container = constraintLayout;
        this.titleText = titleText;
        this.tableView = constraintLayout2;
        this.subtitleText = subtitleText;
    }
}
