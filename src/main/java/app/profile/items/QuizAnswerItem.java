/*
 * One answer option on a quiz page, holding its index, its text, the selected and deselected
 * checkmark icons and the quiz's ResultsTheme. The results map goes to TableItem unchanged.
 */
package app.profile.items;

import app.forms.ResultsTheme;
import app.quiz2.QuizViewModel;
import app.table.TableItem;
import app.theme2.Icon;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

public final class QuizAnswerItem extends TableItem {
    public final Icon checkmarkDeselected;
    public final Icon checkmarkSelected;
    public final int index;
    public final int layoutId;
    public final ResultsTheme resultsTheme;
    public final String text;

    public QuizAnswerItem(int index, final String text, QuizViewModel table, Map results) {
        super(null, table, results);
        Intrinsics.g(table, "table");
        this.index = index;
        this.text = text;
        this.checkmarkSelected = Icon.CHECKMARK_SELECTED;
        this.checkmarkDeselected = Icon.CHECKMARK_DESELECTED;
        // The theme is read from the quiz model's delegate once, when the answer is built.
        this.resultsTheme = (ResultsTheme) table.initialState$delegate.getValue();
        this.layoutId = R.layout.table_quiz_answer_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
