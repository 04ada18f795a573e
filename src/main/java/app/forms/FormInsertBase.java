/*
 * Base class for form inserts, binding each one to its FormSuiteInsert and to CloseButtonStyle.
 * The constructor resolves the accessible dismiss label, preferring the translated
 * contentDescriptions.dismissButton and otherwise the bundled string resource. canUserDismiss
 * reads allowUserToDismissForm from the form config. onDismissClick asks for confirmation in an
 * alert with the quiz dismiss texts and a cancel option, and hands the choice to a
 * DialogClickHandler bound to this insert.
 */
package app.forms;

import android.view.View;

import java.util.Map;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.conversation.controls.DialogClickHandler;
import app.insert.ItemInsert;
import app.json.JsonMapKt;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.StyleResolver;
import context.ContextNode;

import com.renmetix.afklmeventapp.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class FormInsertBase extends ItemInsert {
    public final FormSuiteInsert form;
    public final String dismissLabel;

    public FormInsertBase(FormSuiteInsert form, ContextNode context) {
        super(form, context, null);
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(context, "context");
        this.form = form;
        // The cast holds because createStyleState is final here and always returns a
        // CloseButtonStyle.
        CloseButtonStyle closeButtonStyle = (CloseButtonStyle) getStyleState();
        Translator translator = context.getTranslator();
        TextKey key = TextKey.OK;
        String s = translator.lookup("contentDescriptions.dismissButton");
        // Falls back to the bundled label when no translation is configured.
        if (s == null) {
            s = context.getRootContext().services.app.context.getString(R.string.dismiss_button);
            Intrinsics.checkNotNullExpressionValue(s, "context.root.platform.ap\u2026(R.string.dismiss_button)");
        }
        this.dismissLabel = s;
    }

    /**
     * Dismissal is allowed only when a config exists and allowUserToDismissForm reads as Boolean
     * true. A missing or non-boolean value denies it.
     */
    public final boolean canUserDismiss() {
        Map<String, Object> map = this.form.getConfig();
        return map != null
                ? Intrinsics.areEqual(JsonMapKt.selectValue("allowUserToDismissForm", map, true).getAs(Boolean.class, false), Boolean.TRUE) : false;
    }

    @Override
    public final StyleResolver createStyleState() {
        // Final, so every subclass gets this resolver, which the constructor's cast relies on.
        return new CloseButtonStyle(getContext());
    }

    public final void onDismissClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlertDialogs alertDialogs = getContext().getAlertDialogs();
        Translator translator = getContext().getTranslator();
        // Title, message and confirm text all use the quiz dismiss keys whatever the form type;
        // the second button uses the shared CANCEL text.
        AlertDialogs.showAlert(alertDialogs,
                new AlertParams(translator.translate(TextKey.QUIZ_DISMISS_TITLE), translator.translate(TextKey.QUIZ_DISMISS_MESSAGE),
                translator.translate(TextKey.QUIZ_DISMISS_BUTTON), translator.translate(TextKey.CANCEL), 16), new DialogClickHandler(2, this), 2);
    }
}
