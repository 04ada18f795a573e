/*
 * Quiz form insert whose data carries lists of questions and results. buildQuestionItems turns
 * each question map into a Page, keeping only entries whose type matches a known question type
 * with ordinal 0, 1 or 2. It returns an empty list when there are no questions. getResults reads
 * the results list from the data. The insert type is fixed at 3, and createEntry returns a
 * QuizCellItem only when the QuizAnswersMatch check passes, otherwise null.
 */
package app.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.AnalyticsUtils;
import enums.EnumOrdinals;
import app.grid2.CellItem;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.quiz2.Page;

import context.ContextNode;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class QuizForm extends FormSuiteInsert {
    public final int formType;
    /**
     * Holds the QuizAnswersMatch check, evaluated through the Lazy when createEntry first reads
     * it.
     */
    public final Lazy trackingEnabled;

    @Override
    public final CellItem createEntry() {
        return ((Boolean) this.trackingEnabled.getValue()).booleanValue() ? new QuizCellItem(this, this.context) : null;
    }

    public final List<Page> buildQuestionItems() {
        List<Map<String, Object>> questions = getQuestions();
        List<Page> arrayList = null;
        if (questions != null) {
            arrayList = new ArrayList<>();
            Iterator it = questions.iterator();
            while (it.hasNext()) {
                Map map = (Map) it.next();
                // Find the question type whose code matches the stored value.
                Double type = JsonMapKt.selectValue("type", map, true).getDouble();
                int questionType = 0;
                if (type != null) {
                    // Truncates the stored number, so 1.0 gives code 1.
                    int code = (int) type.doubleValue();
                    for (int candidate : EnumOrdinals.values(4)) {
                        if (androidx.activity.result.d_2.a(candidate) == code) {
                            questionType = candidate;
                            break;
                        }
                    }
                }
                Page item = null;
                // 0 means no candidate matched, so the map is skipped.
                if (questionType != 0) {
                    int category = EnumOrdinals.ordinal(questionType);
                    // Ordinal 3 is excluded here, so such a question yields no page and
                    // QuizAnswersMatch's question count then fails.
                    if (category == 0 || category == 1 || category == 2) {
                        item = Page.PageFactory.create(map, questionType, this.context, null, null);
                    }
                }
                if (item != null) {
                    arrayList.add(item);
                }
            }
        }

        if (arrayList == null) {
            return (List) EmptyList.INSTANCE;
        }
        return arrayList;
    }

    public final List<Map<String, Object>> getResults() {
        JsonValue selectedValue = JsonMapKt.selectValue("results", this.data, true);
        // Elements are not checked to be maps; QuizAnswersMatch casts each one to Map as it reads
        // them.
        return (List) selectedValue.getAs(List.class, true);
    }

    public QuizForm(ContextNode context, Map data) {
        super(context, data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        // 3 is the code that FormMappings.formTypeName maps to "quiz".
        this.formType = 3;
        this.trackingEnabled = AnalyticsUtils.lazy(new QuizAnswersMatch(this));
    }

    @Override
    public final int getInsertType() {
        return this.formType;
    }
}
