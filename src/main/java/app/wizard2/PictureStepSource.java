/*
 * Builds the profile-editing table for the picture wizard step. It combines the step's own
 * "params" map with a generated layout holding one section: an optional localized intro and a
 * single picture field rendered as wizard_picture. Both maps go to JsonMapKt.mergeAll as a
 * two-element list, with the configured map first and the generated sections second. The merged
 * result, together with the root context, builds a new EditUserProfileTable.
 */
package app.wizard2;

import java.util.List;
import java.util.Map;

import app.json.JsonMapKt;
import app.profiles.ProfileField;
import app.settings.EditUserProfileTable;
import context.ContextNode;
import context.RootContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import c9.CancellableContinuations;
import h7.MapBuilder;
import kotlin.Pair;

public final class PictureStepSource extends Lambda implements Function0 {
    public final ContextNode contextNode;
    public final Map<String, Object> params;
    public final ProfilePictureWizardStep step;

    @Override
    public final Object invoke() {
        Map[] elements = new Map[2];
        elements[0] = (Map) JsonMapKt.selectValue("params", this.params, true).getAs(Map.class, true);

        String intro = (String) JsonMapKt.selectValue("params.intro", this.params, true).getAs(String.class, true);
        // A missing params.intro still adds the intro key, with a null value.
        Pair introPair = new Pair<>("intro", intro == null ? null : this.contextNode.getTranslator().localize(intro));
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("field", "picture");
        pairs[1] = new Pair<>("renderer", "wizard_picture");
        String stepTitle = this.step.getTitle();
        // With no step title, the title falls back to the translated name of the picture profile
        // field.
        if (stepTitle == null) {
            stepTitle = ProfileField.PICTURE.resolveField(this.contextNode.getTranslator());
        }
        pairs[2] = new Pair<>("title", stepTitle);
        List section = CancellableContinuations.singletonList(rh.MapBuilder.mapOf(pairs));
        pairs = new Pair[]{introPair, new Pair<>("fields", section)};
        // The resulting shape is {sections: [{intro: ..., fields: [{field: picture, renderer:
        // wizard_picture, title: ...}]}]}.
        List sections = CancellableContinuations.singletonList(rh.MapBuilder.mapOf(pairs));

        Pair sectionsPairs = new Pair<>("sections", sections);
        elements[1] = MapBuilder.mapOf(sectionsPairs);

        Map<String, Object> mergedParams = JsonMapKt.mergeAll((List) kotlin.collections.ArraysKt.toList(elements));
        EditUserProfileTable profileTable = new EditUserProfileTable(mergedParams, null, this.contextNode.getRootContext(), false);
        return profileTable;
    }

    public PictureStepSource(Map params, ProfilePictureWizardStep step, RootContext context) {
        super(0);
        this.params = params;
        this.step = step;
        this.contextNode = context;
    }
}
