/*
 * Builds a rating question. The optional "scale" property sizes a single RatingItem, placed in a
 * section titled with the question text. getAnswer reads that item's rating as an Integer.
 * getErrorMessage, for required questions only, treats a missing rating or a rating of 0 as
 * unanswered.
 */
package survey;

import collections.CollectionUtils;
import common.CancellableContinuations;
import app.profile.items.RatingItem;
import java.util.List;
import java.util.Map;
import app.json.JsonMapKt;
import app.strings.TextKey;
import app.table.TableSection;

public final class RatingQuestion extends Question {

    public RatingQuestion(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        super(i, map, questionType, surveyTable);
    }

    @Override
    public final TableSection buildComponent() {
        Double d = (Double) JsonMapKt.selectValue("scale", props, true).valueAs(Double.class, true);
        // A missing "scale" is passed on as null rather than a default; 5.9 would truncate to 5.
        Integer num = d == null ? null : Integer.valueOf((int) d.doubleValue());
        RatingItem ratingItem = new RatingItem(num, this.table);
        return TableSection.Factory.createDefault(TableSection.factory, CancellableContinuations.listOf(ratingItem), null, getText(), this.table, 106);
    }

    @Override
    public final Object getAnswer() {
        Integer qanswer;
        TableSection component = getComponent();
        Object qRow = null;
        if (component == null) {
            return null;
        }
        List list = component.items;
        if (list == null) {
            return null;
        }

        // Only the first item is examined, matching the single item built above.
        qRow = CollectionUtils.firstOrNull(list);
        qanswer = null;
        RatingItem ri = qRow instanceof RatingItem ? (RatingItem) qRow : null;
        if (ri != null) {
            // The rating is cast to int before boxing, so the answer is always an Integer when a
            // RatingItem is present.
            qanswer = Integer.valueOf((int) ri.rating);
        }
        return qanswer;
    }

    @Override
    public final String getErrorMessage() {
        if (!isRequired()) {
            return null;
        }
        Object answer = getAnswer();
        Integer qanswer = null;
        if (answer instanceof Integer) {
            qanswer = (Integer) answer;
        }
        // Zero counts as no rating, so a required question with rating 0 returns the rating error.
        if (qanswer == null || qanswer.intValue() == 0) {
            return this.table.context.getTranslator().translate(TextKey.SURVEY_ERROR_QUESTION_RATING);
        }
        return null;
    }
}
