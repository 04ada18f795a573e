/*
 * Abstract binding for a table screen with a retry button, progress bar, message text, footer and
 * action area. It holds three variables: a QuestionPage, a QuizViewModel and a ResultsTheme. The
 * constructor only stores the widgets and declares four observed fields to ViewDataBinding; no
 * setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.table.TableView;

import app.forms.ResultsTheme;
import app.quiz.QuizViewModel;
import app.quiz2.QuestionPage;

public abstract class TableStateBinding extends ViewDataBinding
{
    public final ConstraintLayout actionLayout;
    public final Button retryButton;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final TableView table;
    public QuestionPage listModel;
    public QuizViewModel headerModel;
    public ResultsTheme stateModel;
    
    /**
     * Each widget is stored under its matching field. contentLayout, footerLayout and actionLayout
     * are all ConstraintLayouts.
     */
    public TableStateBinding(final Object o, final View view, final TableView table, final Button retryButton, final ConstraintLayout contentLayout, final ProgressBar progressBar, final TextView messageText, final ConstraintLayout footerLayout, final ConstraintLayout actionLayout, final TextView footerText) {
        super(o, view, 4);
        this.table = table;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
    }
}
