// Stands for kotlinx.coroutines.Empty (not public in the library): the state of a job without handlers.
package rk;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class p0_2 implements Incomplete {
    private final boolean active;

    public p0_2(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public NodeList getList() {
        return null;
    }
}
