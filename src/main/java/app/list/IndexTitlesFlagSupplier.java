/*
 * Reads the SHOW_INDEX_TITLES style flag from its ChannelListPage on each invoke and returns it
 * boxed, treating an unset flag as true.
 */
package app.list;

import app.theme2.StyleKey;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndexTitlesFlagSupplier extends Lambda implements Function0 {
    public final ChannelListPage page;

    public IndexTitlesFlagSupplier(ChannelListPage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Object invoke() {
        Boolean flag = page.getBoolean2(StyleKey.SHOW_INDEX_TITLES);
        boolean showIndexTitles = true;
        // Null, meaning unset, keeps the default true; FALSE yields false.
        if (flag != null) {
            showIndexTitles = flag;
        }

        return Boolean.valueOf(showIndexTitles);
    }
}
