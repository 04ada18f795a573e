/*
 * Supplies a page's article count on demand: invoke reads the NUMBER_OF_ARTICLES style integer
 * from the ChannelListPage it was built with.
 */
package app.list;

import app.theme2.StyleKey;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleCountSupplier extends Lambda implements Function0 {
    public final ChannelListPage page;

    public ArticleCountSupplier(ChannelListPage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Object invoke() {
        return page.getInteger(StyleKey.NUMBER_OF_ARTICLES);
    }
}
