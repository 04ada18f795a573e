/*
 * Computes the description text for the edit tags button. It uses the translator's entry for
 * contentDescriptions.editTagsButton, or the app's edit_tags_button string resource when that
 * lookup returns null. EditTagsRow holds it in its tagsLabel Lazy.
 */
package app.profile.items;

import app.strings.TextKey;
import app.strings.Translator;

import kotlin.jvm.functions.Function0;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.renmetix.afklmeventapp.R;

public final class EditTagsLabel extends Lambda implements Function0 {
    public final EditTagsRow row;

    public EditTagsLabel(EditTagsRow editTagsRow) {
        super(0);
        this.row = editTagsRow;
    }

    @Override
    public final Object invoke() {
        Translator translator = this.row.table.context.getTranslator();
        TextKey okKey = TextKey.OK;
        String strLookup = translator.lookup("contentDescriptions.editTagsButton");
        if (strLookup == null) {
            // The resource fallback keeps the result non-null, which the next line's check
            // asserts.
            strLookup = this.row.table.context.getRootContext().services.app.context.getString(R.string.edit_tags_button);
            Intrinsics.checkNotNullExpressionValue(strLookup, "context.root.platform.ap\u2026.string.edit_tags_button)");
        }
        return strLookup;
    }
}
