package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.CloseButtonStyle;
import app.forms.SurveyCellItem;

/**
 * The survey insert cell (cell_survey_insert): a label, an action button and a close icon in a
 * container, bound to a SurveyCellItem and its CloseButtonStyle. A concrete subclass does the
 * rebinding.
 */
public abstract class NotificationGroupTableItem extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView label;
    public SurveyCellItem item;
    public CloseButtonStyle closeButtonStyle;

    public NotificationGroupTableItem(Object bindingComponent, View root, Button actionButton, ImageView icon,
            ConstraintLayout container, TextView label) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
