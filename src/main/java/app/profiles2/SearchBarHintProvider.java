/*
 * Supplies the translated SEARCH_BAR_DEFAULT_HINT text for the held context, looking it up through
 * the context's translator each time invoke runs.
 */
package app.profiles2;

import app.strings.TextKey;

import context.ContextNode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SearchBarHintProvider extends Lambda implements Function0 {
    public final ContextNode $context;

    public SearchBarHintProvider(ContextNode contextNode) {
        super(0);
        this.$context = contextNode;
    }

    @Override
    public final Object invoke() {
        return this.$context.getTranslator().translate(TextKey.SEARCH_BAR_DEFAULT_HINT);
    }
}
