/*
 * Maps an InfoItem to its uri field. A null item yields null instead of failing, and every other
 * item yields its uri unchanged.
 */
package app.chat.message;

import app.worker.InfoItem;

import bi.l_2;

import ci.j_2;

public final class ThumbnailUriExtractor extends j_2 implements l_2 {
    public static final ThumbnailUriExtractor INSTANCE = new ThumbnailUriExtractor();

    @Override
    public final Object i(final Object o) {
        // The cast lets null through, so only an argument that is not an InfoItem throws
        // ClassCastException.
        final InfoItem infoItem = (InfoItem)o;
        Object b;
        if (infoItem == null) {
            b = null;
        }
        else {
            b = infoItem.uri;
        }
        return b;
    }

    public ThumbnailUriExtractor() {
        super(1);
    }
}
