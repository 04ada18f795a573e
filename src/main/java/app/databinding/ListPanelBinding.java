/*
 * Holds a list panel's views: header, body, footer, empty and error sections with their texts, a
 * table, a progress bar and an action button. It also holds three bound variables. Nothing here
 * binds data; a concrete subclass does that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.ResultsTheme;
import app.quiz.QuizViewModel;
import app.quiz2.ResultsPage;

import com.renmetix.androidcore.engine.table.TableView;

public abstract class ListPanelBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;
    public final ConstraintLayout errorLayout;
    public final TextView errorText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ProgressBar progress;
    public final TextView countText;
    public final TableView table;
    public final TextView retryText;
    /**
     * This constructor does not assign these three variables, so they stay null until other code
     * sets them.
     */
    public ResultsTheme mDetailState;
    public QuizViewModel mRepository;
    public ResultsPage mPresenter;

    /**
     * The parameters come in a different order from the field declarations, starting with table
     * and ending with retryText. Callers must follow the parameter order, and each view is stored
     * as given.
     */
    public ListPanelBinding(Object _bindingComponent, View _root,
            TableView table, Button actionButton, ConstraintLayout headerLayout,
            TextView titleText, TextView subtitleText,
            ConstraintLayout bodyLayout, ProgressBar progress,
            TextView countText, ConstraintLayout footerLayout,
            TextView footerText, ConstraintLayout emptyLayout,
            TextView emptyText, ConstraintLayout errorLayout,
            TextView errorText, TextView retryText) {
        // The 3 is the number of observable slots reserved for the concrete binding.
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progress = progress;
        this.countText = countText;
        this.table = table;
        this.retryText = retryText;
    }
}
