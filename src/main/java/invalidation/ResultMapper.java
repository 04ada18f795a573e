package invalidation;

import androidx.arch.core.util.Function;

import app.article.SearchResult2;
import app.grid2.CellItem;
import app.search3.SearchResultCellItem;

import context.SearchContext;

/**
 * Maps the stored rows of a search engine's results to their cells, as the search page's paging
 * source shows them. kind 6 is the search results mapping, the one SearchContext builds.
 */
public final class ResultMapper implements Function<SearchResult2, CellItem> {
    public final int kind;
    public final SearchContext context;

    public ResultMapper(int kind, SearchContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final CellItem apply(SearchResult2 result) {
        return new SearchResultCellItem(context, result);
    }
}
