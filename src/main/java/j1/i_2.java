// Stands for androidx.paging.LivePagedListKt (toLiveData).
package j1;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListKt;
import androidx.paging.PagedList;

public final class i_2 {
    private i_2() {
    }

    /** toLiveData with defaults: the mask (2 | 8) leaves out the initial key and takes the IO fetch executor. */
    public static LiveData b(DataSource.Factory factory, PagedList.Config config, PagedList.BoundaryCallback boundaryCallback, int mask) {
        return LivePagedListKt.toLiveData(factory, config, null, boundaryCallback, ArchTaskExecutor.getIOThreadExecutor());
    }

    /** toLiveData with a page size of 20 and the IO fetch executor. */
    public static LiveData a(DataSource.Factory factory) { return LivePagedListKt.toLiveData(factory, 20, null, null, ArchTaskExecutor.getIOThreadExecutor()); }
}
