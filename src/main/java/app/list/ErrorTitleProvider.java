/*
 * Supplies the text behind BaseContentList's getErrorTitle by translating EMPTY_ERROR_TITLE with
 * the stored context's translator.
 */
package app.list;

import context.ContextNode;
import app.strings.TextKey;

public final class ErrorTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public ErrorTitleProvider(ContextNode contextNode) {
        super(0);
        this.context = contextNode;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.EMPTY_ERROR_TITLE);
    }
}
