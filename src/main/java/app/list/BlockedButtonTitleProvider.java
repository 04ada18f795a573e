/*
 * Supplies the dismiss-button title for blocked content by translating
 * BLOCKED_CONTENT_DISMISS_BUTTON_TITLE through the stored context's translator on each invoke.
 */
package app.list;

import context.ContextNode;
import app.strings.TextKey;

public final class BlockedButtonTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public BlockedButtonTitleProvider(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.BLOCKED_CONTENT_DISMISS_BUTTON_TITLE);
    }
}
