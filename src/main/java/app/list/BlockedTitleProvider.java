/*
 * Supplies the blocked-content title by translating BLOCKED_CONTENT_TITLE with the stored
 * context's translator whenever invoke is called.
 */
package app.list;

import context.ContextNode;
import app.strings.TextKey;

public final class BlockedTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public BlockedTitleProvider(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.BLOCKED_CONTENT_TITLE);
    }
}
