// Stands for androidx.paging.DataSource; values typed with this name are the real DataSource, so only its nested Factory (a_2) is a class here.
package j1;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

public final class g_2 {
    private g_2() {
    }

    /** DataSource.Factory with create() as a() and map(Function) as b(). */
    public abstract static class a_2<K, V> extends DataSource.Factory<K, V> {
        public abstract DataSource<K, V> a();

        @Override
        public final DataSource<K, V> create() {
            return a();
        }

        public final <V2> DataSource.Factory<K, V2> b(Function<V, V2> function) {
            return map(function);
        }
    }
}
