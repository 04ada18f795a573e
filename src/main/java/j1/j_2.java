// Stands for androidx.paging.PageKeyedDataSource (loadAfter m, loadBefore n, loadInitial o) with its params and callbacks.
package j1;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

/**
 * Adapts PageKeyedDataSource to abstract loaders: each final load method wraps the library's
 * params and callback in the nested classes below and hands them to m, n or o.
 */
public abstract class j_2<K, V> extends PageKeyedDataSource<K, V> {

    public abstract void m(f_2<K> params, a_2<K, V> callback);

    public abstract void n(f_2<K> params, a_2<K, V> callback);

    public abstract void o(e_2<K> params, c_2<K, V> callback);

    /**
     * loadAfter and loadBefore build the same wrapper types, so m and n can tell the paging
     * direction only by which of them is called.
     */
    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams<K> params, PageKeyedDataSource.LoadCallback<K, V> callback) {
        m(new f_2<>(params), new a_2<>(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams<K> params, PageKeyedDataSource.LoadCallback<K, V> callback) {
        n(new f_2<>(params), new a_2<>(callback));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<K> params, PageKeyedDataSource.LoadInitialCallback<K, V> callback) {
        o(new e_2<>(params), new c_2<>(callback));
    }

    /** LoadParams: a is the key, b the requested load size. */
    public static class f_2<K> extends PageKeyedDataSource.LoadParams<K> {
        /**
         * a and b copy the key and size once at construction; they hold the same values as the
         * inherited key and requestedLoadSize.
         */
        public final K a;
        public final int b;

        /**
         * The super call rebuilds LoadParams from the same values, so this object is itself valid
         * LoadParams wherever the library type is expected.
         */
        public f_2(PageKeyedDataSource.LoadParams<K> params) {
            super(params.key, params.requestedLoadSize);
            this.a = params.key;
            this.b = params.requestedLoadSize;
        }
    }

    /** LoadInitialParams: a is the requested load size, b whether placeholders are enabled. */
    public static class e_2<K> extends PageKeyedDataSource.LoadInitialParams<K> {
        public final int a;
        public final boolean b;

        /**
         * As with f_2, the super call keeps the inherited requestedLoadSize and
         * placeholdersEnabled equal to a and b.
         */
        public e_2(PageKeyedDataSource.LoadInitialParams<K> params) {
            super(params.requestedLoadSize, params.placeholdersEnabled);
            this.a = params.requestedLoadSize;
            this.b = params.placeholdersEnabled;
        }
    }

    /** LoadCallback: a(adjacentPageKey, data) is onResult(data, adjacentPageKey). */
    public static class a_2<K, V> extends PageKeyedDataSource.LoadCallback<K, V> {
        /**
         * Results go to the wrapped library callback rather than to this object's own inherited
         * state; the wrapper only reorders arguments.
         */
        private final PageKeyedDataSource.LoadCallback<K, V> callback;

        public a_2(PageKeyedDataSource.LoadCallback<K, V> callback) {
            this.callback = callback;
        }

        /**
         * a takes the key before the data, the reverse of onResult; for example a(3, list) calls
         * callback.onResult(list, 3).
         */
        public final void a(K adjacentPageKey, List<? extends V> data) {
            callback.onResult(data, adjacentPageKey);
        }

        /**
         * The onResult overrides forward unchanged, so code holding this as a plain library
         * callback still reaches the wrapped one.
         */
        @Override
        public void onResult(List<? extends V> data, K adjacentPageKey) {
            callback.onResult(data, adjacentPageKey);
        }
    }

    /** LoadInitialCallback: a(data, previousPageKey, nextPageKey) is onResult. */
    public static class c_2<K, V> extends PageKeyedDataSource.LoadInitialCallback<K, V> {
        private final PageKeyedDataSource.LoadInitialCallback<K, V> callback;

        public c_2(PageKeyedDataSource.LoadInitialCallback<K, V> callback) {
            this.callback = callback;
        }

        /**
         * a covers only the three-argument form; the form with position and totalCount is reached
         * through the onResult override below.
         */
        public final void a(List<? extends V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }

        @Override
        public void onResult(List<? extends V> data, int position, int totalCount, K previousPageKey, K nextPageKey) {
            callback.onResult(data, position, totalCount, previousPageKey, nextPageKey);
        }

        @Override
        public void onResult(List<? extends V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }
}
