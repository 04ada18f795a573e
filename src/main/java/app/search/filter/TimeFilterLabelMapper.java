/*
 * Turns the current TimeFilter into the date row's value text by resolving it with the owner's
 * translator.
 */
package app.search.filter;

import app.search2.TimeFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeFilterLabelMapper extends Lambda implements Function1 {

    public final SearchFilterListViewModel owner;

    public TimeFilterLabelMapper(SearchFilterListViewModel searchFilterListViewModel) {
        super(1);
        this.owner = searchFilterListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TimeFilter timeFilter = (TimeFilter) obj;
        String resolve = timeFilter == null ? null :
                timeFilter.resolve(owner.context.getTranslator());
        // A null filter and a null resolution both fall back to the resolved text of
        // TimeFilter.ANY.
        return resolve == null
                ? TimeFilter.ANY.resolve(owner.context.getTranslator())
                : resolve;
    }
}
