package app.agenda;

import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PositionalDataSource;

import app.feed.cell.ArticleCell;
import app.grid2.CellItem;

import j1.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The agenda's rows (a positional source of cells) as list items, each page mapped by a function that may add items
 * (the date rows), which the paging library's own page mapping (DataSource.Factory.mapByPage) refuses. The function
 * gets the row before the page too (null on the first page). Items are keyed by their row's position (an added item
 * by the next row's), so a refresh starts at the rows in view.
 */
public final class AgendaDataSourceFactory extends g_2.a_2<Integer, CellItem> {
    private final DataSource.Factory<Integer, ArticleCell> rows;
    private final Function2<ArticleCell, List<ArticleCell>, List<CellItem>> pageMapping;

    public AgendaDataSourceFactory(DataSource.Factory<Integer, ArticleCell> rows, Function2<ArticleCell, List<ArticleCell>, List<CellItem>> pageMapping) {
        this.rows = rows;
        this.pageMapping = pageMapping;
    }

    @Override
    public DataSource<Integer, CellItem> a() {
        return new Source((PositionalDataSource<ArticleCell>) rows.create());
    }

    private final class Source extends ItemKeyedDataSource<Integer, CellItem> {
        private final PositionalDataSource<ArticleCell> delegate;
        private final Map<CellItem, Integer> keys = Collections.synchronizedMap(new IdentityHashMap<>());

        Source(PositionalDataSource<ArticleCell> delegate) {
            this.delegate = delegate;
        }

        /** The items of the rows from start (inclusive) to end, read with the row before them. */
        private List<CellItem> load(int start, int end) {
            int from = Math.max(0, start - 1);
            List<ArticleCell> cells = new ArrayList<>();
            delegate.loadRange(new PositionalDataSource.LoadRangeParams(from, end - from), new PositionalDataSource.LoadRangeCallback<ArticleCell>() {
                @Override
                public void onResult(List<? extends ArticleCell> data) {
                    cells.addAll(data);
                }
            });
            ArticleCell previous = from < start && !cells.isEmpty() ? cells.remove(0) : null;
            List<CellItem> items = pageMapping.invoke(previous, cells);
            int position = start;
            for (CellItem item : items) {
                keys.put(item, position);
                if (item instanceof ArticleCell) {
                    position++;
                }
            }
            return items;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<CellItem> callback) {
            int start = params.requestedInitialKey == null ? 0 : params.requestedInitialKey;
            callback.onResult(load(start, start + params.requestedLoadSize));
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<CellItem> callback) {
            callback.onResult(load(params.key + 1, params.key + 1 + params.requestedLoadSize));
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<CellItem> callback) {
            callback.onResult(load(Math.max(0, params.key - params.requestedLoadSize), params.key));
        }

        @Override
        public Integer getKey(CellItem item) {
            return keys.get(item);
        }

        @Override
        public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
            delegate.addInvalidatedCallback(onInvalidatedCallback);
        }

        @Override
        public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
            delegate.removeInvalidatedCallback(onInvalidatedCallback);
        }

        @Override
        public void invalidate() {
            delegate.invalidate();
        }
    }
}
