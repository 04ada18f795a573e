/*
 * Builds a multi-select survey question from its property map and checks how many options the user
 * picked. The "answers", "maxSelected" and "minSelected" keys are each read lazily through their
 * own initializer. When the base class first asks for the component, buildComponent turns each
 * answer entry into a checkbox row. getAnswer reads back the ids of the focused rows of that same
 * component. getErrorMessage compares the count of those ids with the min and max limits and
 * returns a translated, formatted message, or null when the count fits.
 */
package survey;

import kotlin.collections.CollectionsKt;
import app.util.LazyValue;
import kotlin.jvm.functions.Function0;
import app.profile.items.CheckBoxRow;
import java.util.ArrayList;
import java.util.Arrays;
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

public final class CheckboxQuestion extends Question {

    /**
     * Holds the raw "answers" entries; each entry is a map expected to carry a numeric "id" and a
     * "text".
     */
    public final LazyValue answersLazy;
    public final LazyValue maxSelectedLazy;
    public final LazyValue minSelectedLazy;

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

    /** Reads "maxSelected"; null when there is no upper limit. */
    public static final class MaxSelectedInitializer extends Lambda implements Function0 {
        public final Map<String, Object> props;

        public MaxSelectedInitializer(Map<String, ? extends Object> map) {
            super(0);
            this.props = (Map<String, Object>) map;
        }

        @Override
        public final Integer invoke() {
            Double d = (Double) JsonMapKt.selectValue("maxSelected", props, true).valueAs(Double.class, true);
            if (d == null) {
                return null;
            }
            // The JSON number arrives as a Double and is cast to int, which truncates, so 3.7
            // becomes 3.
            return Integer.valueOf((int) d.doubleValue());
        }
    }

    /** Reads "minSelected"; defaults to 0. */
    public static final class MinSelectedInitializer extends Lambda implements Function0 {
        public final Map<String, Object> props;

        public MinSelectedInitializer(Map<String, ? extends Object> map) {
            super(0);
            this.props = (Map<String, Object>) map;
        }

        @Override
        public final Integer invoke() {
            Double d = (Double) JsonMapKt.selectValue("minSelected", props, true).valueAs(Double.class, true);
            if (d == null) {
                return 0;
            }
            return Integer.valueOf((int) d.doubleValue());
        }
    }

    /**
     * The base constructor runs first, so these lazy fields are assigned before any caller can
     * request the component that reads them.
     */
    public CheckboxQuestion(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        super(i, map, questionType, surveyTable);
        this.answersLazy = AnalyticsUtils.lazy(new AnswersInitializer(map));
        this.maxSelectedLazy = AnalyticsUtils.lazy(new MaxSelectedInitializer(map));
        this.minSelectedLazy = AnalyticsUtils.lazy(new MinSelectedInitializer(map));
    }

    public final Integer getMaxSelected() {
        return (Integer) this.maxSelectedLazy.getValue();
    }

    /**
     * The initializer substitutes 0 when the key is missing, so the Number is never null here.
     */
    public final int getMinSelected() {
        return ((Number) this.minSelectedLazy.getValue()).intValue();
    }

    @Override
    public final TableSection buildComponent() {
        // A missing "answers" list leaves answerRows null and yields no section; an empty list
        // yields a section with no rows.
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
                    // The id goes through int before becoming text, so 4.0 becomes the tag "4";
                    // getAnswer parses it back with Integer.parseInt.
                    ansTag = Integer.valueOf((int) d.doubleValue()).toString();
                }
                String ansText = (String) JsonMapKt.selectValue("text", map, true).valueAs(String.class, true);
                CheckBoxRow ansComponent = null;
                // An entry lacking either an id or a text is skipped silently, not turned into an
                // empty row.
                if (ansTag != null) {
                    if (ansText != null) {
                        ansComponent = new CheckBoxRow(null, new PreferenceOption(ansTag, ansText, "checkbox"), false, this.table, 33);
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
        // getComponent returns the cached section, so the focused state read below is the state of
        // the rows the user interacted with.
        TableSection component = getComponent();
        if (component == null) {
            return null;
        }
        List<TableItem> list = (List<TableItem>) component.items;
        if (list == null) {
            return null;
        }

        ArrayList<TableItem> list2 = new ArrayList<>();
        Iterator<TableItem> cit = list.iterator();
        while (cit.hasNext()) {
            TableItem next = cit.next();
            // Only rows whose focused flag is set count as selected; row order in the answer
            // follows row order in the section.
            if (((TableItem) next).focused.t) {
                list2.add(next);
            }
        }

        List<Object> checkBoxRowList = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (TableItem checkBoxRow : list2) {
            // Each selected row is cast to CheckBoxRow and its tag is parsed back to the integer
            // id, so the answer is a list of ids such as [2, 5].
            checkBoxRowList.add(Integer.parseInt(((CheckBoxRow) checkBoxRow).checkable.tag));
        }
        return checkBoxRowList;
    }

    @Override
    public final String getErrorMessage() {
        List<Object> list = (List) getAnswer();
        // A null answer counts as zero selections.
        int count = list == null ? 0 : list.size();
        // An empty selection returns a message only when minSelected is above 0. isRequired is
        // not consulted.
        if (count <= 0 && getMinSelected() > 0) {
            if (getMaxSelected() != null) {
                String string = this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX);
                Object[] objArr = {Integer.valueOf(getMinSelected()), getMaxSelected()};
                return String.format(string, Arrays.copyOf(objArr, objArr.length));
            }
            String string2 = this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN);
            Object[] objArr2 = {Integer.valueOf(getMinSelected())};
            return String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
        }
        // When maxSelected is present, any count outside the range gets the min-max message. For
        // example, min 1, max 3 and 4 picks fails, and min 2, max 4 and 1 pick also fails here,
        // before the min-only check below.
        if (getMaxSelected() != null) {
            Integer maxSelected = getMaxSelected();
            Intrinsics.checkNotNull(maxSelected);
            if (count > maxSelected.intValue() || count < getMinSelected()) {
                String string3 = this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX);
                Object[] objArr3 = {Integer.valueOf(getMinSelected()), getMaxSelected()};
                return String.format(string3, Arrays.copyOf(objArr3, objArr3.length));
            }
        }
        // Reached only when there is no maxSelected. For example, min 2 and 1 pick returns the
        // min-only message.
        if (count < getMinSelected()) {
            String string4 = this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN);
            Object[] objArr4 = {Integer.valueOf(getMinSelected())};
            return String.format(string4, Arrays.copyOf(objArr4, objArr4.length));
        }
        return null;
    }
}
