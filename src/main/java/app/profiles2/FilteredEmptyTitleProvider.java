/*
 * Supplies the translated EMPTY_PROFILES_TITLE_FILTERED text for the held context, looking it up
 * through the context's translator each time invoke runs rather than at construction.
 */
package app.profiles2;

import app.strings.TextKey;

import context.ContextNode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FilteredEmptyTitleProvider extends Lambda implements Function0 {
    public final ContextNode $context;

    public FilteredEmptyTitleProvider(ContextNode contextNode) {
        super(0);
        this.$context = contextNode;
    }

    @Override
    public final Object invoke() {
        return this.$context.getTranslator().translate(TextKey.EMPTY_PROFILES_TITLE_FILTERED);
    }
}
