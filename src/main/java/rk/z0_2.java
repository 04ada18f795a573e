// Stands for kotlinx.coroutines.IncompleteStateBox (not public in the library): a job state wrapped in a box.
package rk;

import kotlinx.coroutines.Incomplete;

public final class z0_2 {
    public final Incomplete a;

    public z0_2(Incomplete state) {
        this.a = state;
    }
}
