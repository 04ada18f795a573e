/*
 * Computes QuizForm's lazy trackingEnabled flag, which decides whether createEntry returns a cell.
 * It is true only when both lists exist and neither loses an entry: every question must yield a
 * page in buildQuestionItems, and every result must yield a page here. Results are parsed by
 * matching their numeric type to a question type, and pages are created only for types with
 * ordinal 0 or 3. Unmatched types and other ordinals are dropped, which makes the counts differ.
 */
package app.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import enums.EnumOrdinals;
import app.json.JsonMapKt;
import app.quiz2.Page;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuizAnswersMatch extends Lambda implements Function0 {
    public final QuizForm quiz;

    @Override
    public final Object invoke() {
        List<? extends Object> listOf;
        Page page;
        boolean z2 = false;
        int size = this.quiz.buildQuestionItems().size();
        List<Map<String, Object>> questions = this.quiz.getQuestions();
        boolean z4 = false;
        // A null question list, or one with entries that buildQuestionItems skipped, gives false
        // without reading results.
        if (questions != null && size == questions.size()) {
            z4 = true;
        }
        if (z4) {
            QuizForm form = this.quiz;
            List<Map<String, Object>> list = form.getResults();
            if (list == null) {
                listOf = null;
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Map raw = (Map) it.next();
                    // Find the question type whose code matches the stored value.
                    Double type = JsonMapKt.selectValue("type", raw, true).getDouble();
                    int questionType = 0;
                    if (type != null) {
                        // The JSON number is truncated, so 2.0 and 2.9 both give code 2.
                        int code = (int) type.doubleValue();
                        // The first of the four candidates whose d_2.a code equals the stored code
                        // wins; no match leaves 0, which means no type.
                        for (int candidate : EnumOrdinals.values(4)) {
                            if (androidx.activity.result.d_2.a(candidate) == code) {
                                questionType = candidate;
                                break;
                            }
                        }
                    }
                    if (questionType == 0) {
                        page = null;
                    } else {
                        int category = EnumOrdinals.ordinal(questionType);
                        // Unlike buildQuestionItems, which accepts ordinals 0 to 2, results accept
                        // only ordinals 0 and 3.
                        if (category == 0 || category == 3) {
                            page = Page.PageFactory.create(raw, questionType, form.context, null, null);
                        } else {
                            page = null;
                        }
                    }

                    if (page != null) {
                        arrayList.add(page);
                    }
                }
                listOf = arrayList;
            }
            // Null results become an empty list, but the check below still needs a non-null
            // results list to pass.
            if (listOf == null) {
                listOf = EmptyList.INSTANCE;
            }
            int size2 = listOf.size();
            List<Map<String, Object>> results = this.quiz.getResults();
            // For example, 3 results of which only 2 yield pages give 2 against 3, so false.
            if (results != null && size2 == results.size()) {
                z2 = true;
            }
        }
        return z2;
    }

    public QuizAnswersMatch(QuizForm quizForm) {
        super(0);
        this.quiz = quizForm;
    }

}
