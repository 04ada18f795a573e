/*
 * Keeps the quiz results page in step with the page, the quiz and the style, and also observes the
 * page's results sections as LiveData. setVariable marks a dirty bit and asks for a rebind.
 * executeBindings snapshots and clears the bits and redoes only the groups they touch: page texts,
 * results table, styling and the done button's handler. When the sections LiveData emits,
 * onFieldChange sets bit 1, so only the table is reloaded.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.forms.ResultsTheme;
import app.json.JsonMapKt;
import app.quiz.QuizViewModel;
import app.quiz2.ResultsPage;
import app.quiz2.ResultsViewModel;
import app.strings.TextKey;
import app.table.TableSection;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.engine.table.TableView;

/**
 * Binds quiz_results_page, the quiz's results (ResultsPage): its title and text, whether the user
 * passed, the number of correct answers out of the questions, the results table (one row per
 * question, ResultsViewModel) and the button that goes on (goToNext: restart or leave), labelled
 * from the page's "button" or the done text, in the quiz's form style. Variables: 1 the page, 2 the
 * quiz view model, 6 the style. Dirty bits: 1 results sections, 2 quiz, 4 page, 8 style, 16 a full
 * rebind.
 */
public final class QuizResultsPageBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public ResultsPage page;
    public QuizViewModel quiz;
    public ResultsTheme theme;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView textView;
    public final TextView passedView;
    public final TextView scoreView;
    public final TableView resultsTable;
    public final Button doneButton;

    public QuizResultsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private QuizResultsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // One observable slot, number 0, is used for the results sections LiveData.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) views[1];
        this.titleView.setTag(null);
        this.textView = (TextView) views[2];
        this.textView.setTag(null);
        this.passedView = (TextView) views[3];
        this.passedView.setTag(null);
        this.scoreView = (TextView) views[4];
        this.scoreView.setTag(null);
        this.resultsTable = (TableView) views[5];
        this.resultsTable.setTag(null);
        this.doneButton = (Button) views[6];
        this.doneButton.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        long flag;
        if (2 == variableId) {
            this.quiz = (QuizViewModel) value;
            flag = 2L;
        } else if (1 == variableId) {
            this.page = (ResultsPage) value;
            flag = 4L;
        } else if (6 == variableId) {
            this.theme = (ResultsTheme) value;
            flag = 8L;
        } else {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        this.notifyPropertyChanged(variableId);
        this.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuizViewModel quiz = this.quiz;
        ResultsPage page = this.page;
        ResultsTheme theme = this.theme;
        // 20 is page (4) or full rebind (16), so a quiz or style change alone leaves the texts
        // untouched.
        if ((dirtyFlags & 20L) != 0L) {
            String title = page != null ? page.title : null;
            String text = page != null ? page.text : null;
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingPropertiesKt.setVisible(this.titleView, title != null);
            TextViewBindingAdapter.setText(this.textView, text);
            BindingPropertiesKt.setVisible(this.textView, text != null);
            String passed = null;
            String score = null;
            String button = null;
            if (page != null) {
                // The passed text is translated through the page's own context, from one of two
                // keys chosen by page.passed.
                passed = page.context.getTranslator().translate(page.passed ? TextKey.QUIZ_PASSED : TextKey.QUIZ_FAILED);
                // The total is correct plus wrong: 7 correct and 3 wrong show "7/10", and both
                // zero show "0/0".
                score = page.correctCount + "/" + (page.correctCount + page.wrongCount);
                // The label is the page data's "button" value as a string. Only when that yields
                // null is the translated done text used.
                button = JsonMapKt.selectValue("button", page.data, true).castTo(String.class, true);
                if (button == null) {
                    button = page.context.getTranslator().translate(TextKey.QUIZ_DONE_BUTTON);
                }
            }
            TextViewBindingAdapter.setText(this.passedView, passed);
            TextViewBindingAdapter.setText(this.scoreView, score);
            TextViewBindingAdapter.setText(this.doneButton, button);
        }
        // 21 adds bit 1 to the page and full bits, so a new sections list from the LiveData
        // reloads only the table.
        if ((dirtyFlags & 21L) != 0L) {
            // Reading the lazy delegate initialises the results view model on first access.
            ResultsViewModel results = page != null ? (ResultsViewModel) page.resultsLazy$delegate.getValue() : null;
            LiveData<List<TableSection>> sections = results != null ? results.getSections() : null;
            // Moves slot 0 to the current sections LiveData. A null here stops watching the
            // previous page's sections.
            this.updateLiveDataRegistration(0, sections);
            // The table gets the list's current value, which is null before the LiveData has
            // emitted.
            this.resultsTable.setSections(sections != null ? sections.getValue() : null);
        }
        // 28 is page (4), style (8) or full (16). Page is included because the score font depends
        // on page.passed.
        if ((dirtyFlags & 28L) != 0L && theme != null) {
            this.rootLayout.setBackgroundColor(theme.getBackgroundColor());
            BindingPropertiesKt.applyTextStyle(this.titleView, theme.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.textView, theme.getTextFont());
            BindingPropertiesKt.applyTextStyle(this.passedView, theme.getTitleFont());
            // A passed result uses the selected count font; a failed result or no page uses the
            // plain one.
            BindingPropertiesKt.applyTextStyle(this.scoreView, page != null && page.passed ? theme.selectedResultCountFont : theme.resultCountFont);
            this.doneButton.setBackgroundTintList(ColorStateList.valueOf(theme.footerButtonBackgroundColor));
            this.doneButton.setTextColor(theme.footerButtonTextColor);
        }
        // 18 is quiz (2) or full (16).
        if ((dirtyFlags & 18L) != 0L) {
            BindingPropertiesKt.setClickListener(this.doneButton, quiz == null ? null : quiz::goToNext);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the sections, is watched, and fieldId 0 means its whole value changed.
        // Anything else is left unhandled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
