/*
 * Supplies the label for the loading progress bar. It first asks the translator to look up
 * contentDescriptions.loadingProgressBar.
 */
package app.list;

import app.strings.TextKey;
import app.strings.Translator;
import context.ContextNode;

public final class LoadingLabelProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public LoadingLabelProvider(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Translator translator = this.context.getTranslator();
        TextKey key = TextKey.OK;
        String text = translator.lookup("contentDescriptions.loadingProgressBar");
        // A null lookup falls back to the app's loading_progress_bar string resource, read through
        // the root context's Android context.
        if (text == null) {
            text = this.context.getRootContext().services.app.context.getString(com.renmetix.afklmeventapp.R.string.loading_progress_bar);
            ci.i_2.f(text, "context.root.platform.ap\u2026ing.loading_progress_bar)");
        }
        return text;
    }
}
