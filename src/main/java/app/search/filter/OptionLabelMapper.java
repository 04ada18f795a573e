/*
 * Maps a selected option key to its display label by scanning the filter's options for the first
 * one with an equal key; CustomFilterSummaryMapper uses it for each key in a custom filter's
 * selection.
 */
package app.search.filter;

import com.renmetix.androidcore.engine.feature.SearchEngineFilter;
import com.renmetix.androidcore.engine.feature.SearchEngineFilterOption;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionLabelMapper extends Lambda implements Function1 {

    public final SearchEngineFilter filter;

    public OptionLabelMapper(SearchEngineFilter searchEngineFilter) {
        super(1);
        this.filter = searchEngineFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        String optionKey = (String) obj;
        Intrinsics.checkNotNullParameter(optionKey, "optionKey");
        Iterator<? extends SearchEngineFilterOption> it = this.filter.getOptions().iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((SearchEngineFilterOption) next).getKey(), optionKey)) {
                break;
            }
        }
        SearchEngineFilterOption searchEngineFilterOption = (SearchEngineFilterOption) next;
        // Falls back to the key itself when no option matches or the match has no label; e.g.
        // options ('day', 'Last day') and ('old', no label) map 'day' to 'Last day', 'old' to
        // 'old', and an unknown 'x' to 'x'.
        if (searchEngineFilterOption != null) {
            String str = searchEngineFilterOption.getLabel();
            if (str != null) {
                return str;
            }
        }
        return optionKey;
    }
}
