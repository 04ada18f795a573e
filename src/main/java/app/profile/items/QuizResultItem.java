/*
 * One question in a quiz result list. It holds the question, its score, the result theme, the
 * icons and the translated texts its layout shows, plus an expanded flag.
 */
package app.profile.items;

import androidx.lifecycle.MutableLiveData;

import app.forms.ResultsTheme;
import app.quiz2.QuestionPage;
import app.quiz2.ResultsViewModel;
import app.strings.TextKey;
import app.table.TableItem;
import app.theme2.Icon;
import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class QuizResultItem extends TableItem {
    public final Icon checkmarkSelected;
    public final Icon closeIcon;
    public final String correctAnswersText;
    public final Icon dropIcon;
    public final MutableLiveData<Boolean> expanded;
    public final int layoutId;
    public final String closeExplanationText;
    public final String openExplanationText;
    public final QuestionPage question;
    public final ResultsTheme resultsTheme;
    public final Integer score;
    public final String wrongAnswersText;

    public QuizResultItem(QuestionPage question, Integer num, ResultsViewModel table) {
        super(null, table, null);
        Intrinsics.g(question, "question");
        Intrinsics.g(table, "table");
        this.question = question;
        // The score may be null; it is stored as given.
        this.score = num;
        // The theme is read from the results model's delegate when the item is built.
        this.resultsTheme = (ResultsTheme) table.stateLazy$delegate.getValue();
        // Starts collapsed; expanded is the only mutable state of the row.
        this.expanded = new MutableLiveData<>(Boolean.FALSE);
        this.checkmarkSelected = Icon.CHECKMARK_SELECTED;
        // All four texts are translated once here, so they keep the language in force when the
        // item was built.
        this.correctAnswersText = this.table.context.getTranslator().translate(TextKey.QUIZ_CORRECT_ANSWERS);
        this.wrongAnswersText = this.table.context.getTranslator().translate(TextKey.QUIZ_WRONG_ANSWERS);
        this.closeIcon = Icon.CLOSE_CIRCLED;
        this.openExplanationText = this.table.context.getTranslator().translate(TextKey.QUIZ_OPEN_EXPLANATION);
        this.closeExplanationText = this.table.context.getTranslator().translate(TextKey.QUIZ_CLOSE_EXPLANATION);
        this.dropIcon = Icon.DROP_RIGHT_ARROW;
        this.layoutId = R.layout.table_quiz_result_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
