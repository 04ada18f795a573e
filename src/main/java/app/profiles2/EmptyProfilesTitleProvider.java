/*
 * Returns the translated empty-list title for the held context. It uses EMPTY_SEARCH_TITLE when
 * the context is a ProfileCollectionContext whose collection type has ordinal 2 or 3, and
 * EMPTY_PROFILES_TITLE otherwise, including for contexts that are not collections.
 */
package app.profiles2;

import app.strings.TextKey;

import context.ContextNode;
import context.ProfileCollectionContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyProfilesTitleProvider extends Lambda implements Function0 {
    public final ContextNode $context;

    public EmptyProfilesTitleProvider(ContextNode contextNode) {
        super(0);
        this.$context = contextNode;
    }

    @Override
    public final Object invoke() {
        TextKey textId;
        Object obj = this.$context;
        TextKey stringResource = TextKey.EMPTY_PROFILES_TITLE;
        ProfileCollectionContext collectionContext = obj instanceof ProfileCollectionContext ? (ProfileCollectionContext) obj : null;
        if (collectionContext != null) {
            int ordinal = collectionContext.collection.getType().ordinal();
            textId = TextKey.EMPTY_PROFILES_TITLE;
            if (ordinal == 2 || ordinal == 3) {
                textId = TextKey.EMPTY_SEARCH_TITLE;
            }
        } else {
            textId = null;
        }
        // A null textId arises only for a non-collection context and keeps the default. For
        // example, ordinal 1 and a plain context both translate EMPTY_PROFILES_TITLE.
        if (textId != null) {
            stringResource = textId;
        }
        return this.$context.getTranslator().translate(stringResource);
    }
}
