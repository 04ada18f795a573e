/*
 * Picks the image for an empty profile list. A ProfileCollectionContext whose collection type has
 * ordinal 2 or 3 gets empty_search.png, and any other collection gets empty_channel.png. A context
 * that is not a collection also ends at empty_channel.png through the null fallback, so the result
 * is never null.
 */
package app.profiles2;

import app.theme2.LocalImageResource;

import context.ContextNode;
import context.ProfileCollectionContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyImageProvider extends Lambda implements Function0 {
    public final ContextNode $context;

    public EmptyImageProvider(ContextNode contextNode) {
        super(0);
        this.$context = contextNode;
    }

    @Override
    public final Object invoke() {
        LocalImageResource default_image;
        Object obj = this.$context;
        ProfileCollectionContext collectionContext = obj instanceof ProfileCollectionContext ? (ProfileCollectionContext) obj : null;
        if (collectionContext == null) {
            default_image = null;
        } else {
            int ordinal = collectionContext.collection.getType().ordinal();
            // Tied to enum order: reordering the type's constants changes which ones get the
            // search image, e.g. ordinal 3 gives search and ordinal 0 gives channel.
            if (ordinal == 2 || ordinal == 3) {
                default_image = new LocalImageResource(null, "empty_search.png");
            } else {
                default_image = new LocalImageResource(null, "empty_channel.png");
            }
        }
        return default_image == null ? new LocalImageResource(null, "empty_channel.png") : default_image;
    }
}
