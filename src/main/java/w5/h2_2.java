// Play services measurement (not served): the shared list of registered feature flags, read by each flag supplier
package w5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class h2_2 {
    public static final List a = Collections.synchronizedList(new ArrayList());

    private h2_2() {}
}
