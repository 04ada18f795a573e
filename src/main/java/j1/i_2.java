// Stands for androidx.paging.LivePagedListKt (toLiveData).
package j1;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListKt;
import androidx.paging.PagedList;

public final class i_2 {
    private i_2() {
    }

    /** toLiveData$default: mask bit 2 leaves out the initial key, bit 8 the fetch executor. */
    public static LiveData b(DataSource.Factory factory, PagedList.Config config, PagedList.BoundaryCallback boundaryCallback, int mask) {
        return LivePagedListKt.toLiveData$default(factory, config, null, boundaryCallback, null, mask, null);
    }
}
