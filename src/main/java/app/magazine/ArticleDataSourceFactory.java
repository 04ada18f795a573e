/*
 * Data source factory that wraps another factory's positional source and pairs it with positioned
 * cells taken from inserts. Each a() call builds a fresh source from originalFactory and hands it
 * to MixinDataSourceAdapter, together with a PositionedListSupplier over entriesSupplier and the
 * countSource function.
 */
package app.magazine;

import app.grid2.CellItem;
import app.insert.Insert;
import ci.i_2;
import j1.f_2;
import j1.g_2;
import androidx.paging.PositionalDataSource;
import kotlin.coroutines.Continuation;

import java.util.Map;

public final class ArticleDataSourceFactory extends g_2.a_2<Integer, CellItem> {
    public final androidx.paging.DataSource.Factory<Integer, CellItem> originalFactory;
    public final kotlin.jvm.functions.Function1<Continuation<? super Integer>, Object> countSource;
    /**
     * Maps each insert to its cell; PositionedListSupplier keeps only the entries whose insert has
     * an index.
     */
    public final kotlin.jvm.functions.Function0<Map<Insert, CellItem>> entriesSupplier;

    public ArticleDataSourceFactory(androidx.paging.DataSource.Factory<Integer, CellItem> originalFactory, kotlin.jvm.functions.Function0 entriesSupplier, kotlin.jvm.functions.Function1 countSource) {
        super();
        this.originalFactory = originalFactory;
        this.countSource = countSource;
        this.entriesSupplier = (kotlin.jvm.functions.Function0<Map<Insert, CellItem>>) entriesSupplier;
    }

    @Override
    public final androidx.paging.DataSource<Integer, CellItem> a() {
        androidx.paging.DataSource<Integer, CellItem> dataSource = this.originalFactory.create();
        i_2.f(dataSource, "originalFactory.create()");
        // This assumes the wrapped factory yields a PositionalDataSource, otherwise a ClassCastException is thrown.
        PositionalDataSource<CellItem> q = (PositionalDataSource) dataSource;
        // Wrapping entriesSupplier rather than its result means the map is read each time the
        // supplier is invoked, not once when the source is built.
        PositionedListSupplier positionedListSupplier = new PositionedListSupplier((kotlin.jvm.functions.Function0) this.entriesSupplier);
        return new MixinDataSourceAdapter(q, positionedListSupplier, this.countSource);
    }
}
