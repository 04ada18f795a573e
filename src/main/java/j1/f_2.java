// Stands for the factory that androidx.paging.DataSource.Factory.mapByPage returns: each created source is the wrapped factory's, mapped page by page.
package j1;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

import java.util.List;

public final class f_2<K, V, V2> extends g_2.a_2<K, V2> {
    private final DataSource.Factory<K, V2> mapped;

    public f_2(DataSource.Factory<K, V> factory, Function<List<V>, List<V2>> function) {
        this.mapped = factory.mapByPage(function);
    }

    @Override
    public DataSource<K, V2> a() {
        return mapped.create();
    }
}
