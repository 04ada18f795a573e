/*
 * Builds a single-choice survey question. Each entry in "answers" that has both a numeric id and a
 * text becomes a row marked with the "radio" style. getAnswer scans the cached component for the
 * first focused row and returns its id as an Integer, or null when nothing is selected.
 * getErrorMessage uses that answer only when the question is required.
 */
package survey;

import app.util.LazyValue;
import kotlin.jvm.functions.Function0;
import app.profile.items.CheckBoxRow;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.json.JsonMapKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.settings.PreferenceOption;
import app.strings.TextKey;
import app.table.TableItem;
import app.table.TableSection;
import app.util.AnalyticsUtils;

public final class RadioQuestion extends Question {

    public final LazyValue answersLazy;

    /** Reads the "answers" list from the question's properties. */
    public static final class AnswersInitializer extends Lambda implements Function0 {
        public final Map<String, Object> props;

        public AnswersInitializer(Map<String, ? extends Object> map) {
            super(0);
            this.props = (Map<String, Object>) map;
        }

        @Override
        public final List<Map<String, Object>> invoke() {
            return (List) JsonMapKt.selectValue("answers", props, true).valueAs(List.class, false);
        }
    }

    public RadioQuestion(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        super(i, map, questionType, surveyTable);
        this.answersLazy = AnalyticsUtils.lazy(new AnswersInitializer(map));
    }

    @Override
    public final TableSection buildComponent() {
        List<Map<String, Object>> answers = (List) this.answersLazy.getValue();
        ArrayList<CheckBoxRow> answerRows = null;
        if (answers != null) {
            answerRows = new ArrayList<>();
            for (Map<String, Object> map : answers) {
                Double d = (Double) JsonMapKt.selectValue("id", map, true).valueAs(Double.class, true);
                String ansTag;
                if (d == null) {
                    ansTag = null;
                } else {
                    // The double id is cast to int before being stringified, so 7.0 yields the tag
                    // "7", which getAnswer later parses.
                    ansTag = Integer.valueOf((int) d.doubleValue()).toString();
                }
                String ansText = (String) JsonMapKt.selectValue("text", map, true).valueAs(String.class, true);
                CheckBoxRow ansComponent = null;
                if (ansTag != null) {
                    if (ansText != null) {
                        PreferenceOption preferenceOption = new PreferenceOption(ansTag, ansText, "radio");
                        // All rows of one question share the same id, built from the position; for
                        // position 3 it is "checkbox_3".
                        String id = Intrinsics.stringPlus("checkbox_", Integer.valueOf(this.position));
                        ansComponent = new CheckBoxRow(id, preferenceOption, false, this.table, 33);
                    }
                }
                if (ansComponent != null) {
                    answerRows.add(ansComponent);
                }
            }
        }
        if (answerRows == null) {
            return null;
        }
        return TableSection.Factory.createDefault(TableSection.factory, answerRows, null, getText(), this.table, 106);
    }

    @Override
    public final Object getAnswer() {
        Integer d = null;
        TableSection component = getComponent();
        Object row = null;
        if (component == null) {
            return null;
        }
        List list = component.items;
        if (list == null) {
            return null;
        }
        // Stops at the first focused row; if the loop ends without one, row is reset to null, so
        // no selection gives a null answer.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                row = null;
                break;
            }
            row = it.next();
            if (((TableItem) row).focused.t) {
                break;
            }
        }
        TableItem ti = (TableItem) row;
        // The instanceof check also covers a null row, leaving the answer null.
        CheckBoxRow cbrow = ti instanceof CheckBoxRow ? (CheckBoxRow) ti : null;
        if (cbrow != null) {
            PreferenceOption checkable = cbrow.checkable;
            if (checkable != null) {
                String tag = checkable.tag;
                if (tag != null) {
                    d = Integer.parseInt(tag);
                }
            }
        }
        return d;
    }

    @Override
    public final String getErrorMessage() {
        // A question that is not required never reports an error, even with no selection.
        return isRequired() && getAnswer() == null ? table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_RADIO) : null;
    }
}
