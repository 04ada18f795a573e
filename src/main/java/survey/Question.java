/*
 * Base type for survey questions. It stores the position, the raw property map, the question type
 * and the owning table. It builds its section at most once, through a lazy value that calls the
 * overridable buildComponent. Subclasses override buildComponent, getAnswer and getErrorMessage.
 * Here the defaults return null, which means no component, no answer and no error.
 */
package survey;

import app.util.LazyValue;
import kotlin.jvm.functions.Function0;
import java.util.Map;
import app.json.JsonMapKt;
import kotlin.jvm.internal.Lambda;
import app.table.TableSection;
import app.util.AnalyticsUtils;

public class Question {

    public final int position;
    public final Map<String, Object> props;
    public final QuestionType type;
    public final SurveyTable table;
    /**
     * Caches the result of buildComponent, so every getComponent call returns the same section and
     * the same row objects whose state subclasses read.
     */
    public final LazyValue componentLazy;

    public final boolean isRequired() {
        Boolean bool = (Boolean) JsonMapKt.selectValue("required", this.props, true).valueAs(Boolean.class, false);
        // A missing or non-Boolean "required" value is treated as false.
        return bool == null ? false : bool.booleanValue();
    }

    public final String getText() {
        return (String) JsonMapKt.selectValue("text", this.props, true).valueAs(String.class, false);
    }

    /** Builds the question's section the first time the component is requested. */
    public final class ComponentInitializer extends Lambda implements Function0 {
        public ComponentInitializer() {
            super(0);
        }

        @Override
        public final TableSection invoke() {
            return Question.this.buildComponent();
        }
    }

    public Question(int i, Map<String, ? extends Object> map, QuestionType questionType, SurveyTable surveyTable) {
        this.position = i;
        this.props = (Map<String, Object>) map;
        this.type = questionType;
        this.table = surveyTable;
        // Only the initializer is created here. buildComponent is not called during construction,
        // so subclass fields assigned after super() are ready when the component is first
        // requested.
        this.componentLazy = AnalyticsUtils.lazy(new ComponentInitializer());
    }

    public TableSection buildComponent() {
        return null;
    }

    public final TableSection getComponent() {
        return (TableSection) this.componentLazy.getValue();
    }

    public Object getAnswer() {
        return null;
    }

    public String getErrorMessage() {
        return null;
    }
}
