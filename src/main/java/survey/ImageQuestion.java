/*
 * Shows a single image item, taken from the question's "imageUrl" property, inside a section with
 * no title. The answer and error message keep the base defaults of null.
 */
package survey;

import common.CancellableContinuations;
import app.profile.items.ImageItem;
import java.util.Map;
import app.json.JsonMapKt;
import app.table.TableSection;

public final class ImageQuestion extends Question {

    public ImageQuestion(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        super(i, map, questionType, surveyTable);
    }

    @Override
    public final TableSection buildComponent() {
        String string = (String) JsonMapKt.selectValue("imageUrl", props, true).valueAs(String.class, false);
        // Without an "imageUrl" string, no section is built and getComponent returns null.
        if (string == null) {
            return null;
        }
        ImageItem imageItem = new ImageItem(string, this.table);
        return new TableSection(CancellableContinuations.listOf(imageItem), null, null, null, this.table, 110);
    }
}
