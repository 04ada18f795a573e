/*
 * Builds a free-text question whose single input row is multiline or single-line, depending on the
 * lazily read "multiline" flag. getAnswer takes the text from the first row's label.
 * getErrorMessage flags a required question whose answer is null or blank.
 */
package survey;

import androidx.databinding.k_2;
import collections.CollectionUtils;
import common.CancellableContinuations;
import app.util.LazyValue;
import kotlin.jvm.functions.Function0;
import app.profile.items.MultilineEditMenuItem;
import app.profile.items.TitleItem;
import java.util.List;
import java.util.Map;
import app.json.JsonMapKt;
import kotlin.jvm.internal.Lambda;
import app.strings.TextKey;
import app.table.TableItem;
import app.table.TableSection;
import kotlin.text.StringsKt;
import app.util.AnalyticsUtils;

public final class TextQuestion extends Question {

    /**
     * Lazily holds the "multiline" flag; it is false when the key is missing.
     */
    public final LazyValue multilineLazy;

    /** Reads the "multiline" flag; defaults to false. */
    public static final class MultilineInitializer extends Lambda implements Function0 {
        public final Map<String, Object> props;

        public MultilineInitializer(Map<String, ? extends Object> map) {
            super(0);
            this.props = (Map<String, Object>) map;
        }

        @Override
        public final Boolean invoke() {
            Boolean bool = (Boolean) JsonMapKt.selectValue("multiline", props, true).valueAs(Boolean.class, false);
            if (bool == null) {
                return false;
            }
            return bool.booleanValue();
        }
    }

    public TextQuestion(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        super(i, map, questionType, surveyTable);
        this.multilineLazy = AnalyticsUtils.lazy(new MultilineInitializer(map));
    }

    @Override
    public final TableSection buildComponent() {
        // MultilineEditMenuItem is assigned to a TitleItem variable, so both choices expose the
        // same label that getAnswer reads.
        TitleItem ti = ((Boolean) multilineLazy.getValue()).booleanValue()
                ? new MultilineEditMenuItem(null, null, null, table, 23)
                : new TitleItem(null, null, table, 23);
        return TableSection.Factory.createDefault(TableSection.factory, CancellableContinuations.listOf(ti), null, getText(), table, 104);
    }

    @Override
    public final Object getAnswer() {
        String answer;
        TableSection component = getComponent();
        Object firstItem = null;
        if (component == null) {
            return null;
        }
        List list = component.items;
        // A null item list leaves firstItem null, and the answer then falls through as null.
        if (list != null) {
            firstItem = CollectionUtils.firstOrNull(list);
        }
        TableItem item = (TableItem) firstItem;
        answer = null;
        if (item != null) {
            k_2 label = item.label;
            if (label != null) {
                // The label's t value is cast to String, which is the type getErrorMessage checks
                // for.
                answer = (String) label.t;
            }
        }
        return answer;
    }

    @Override
    public final String getErrorMessage() {
        if (!isRequired()) {
            return null;
        }
        Object answer = getAnswer();
        String qanswer = null;
        if (answer instanceof String) {
            qanswer = (String) answer;
        }
        // Blank covers whitespace-only input, so "   " on a required question returns the text
        // error just like no input.
        if (!(qanswer == null || StringsKt.isBlank(qanswer))) {
            return null;
        }
        return this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_TEXT);
    }
}
