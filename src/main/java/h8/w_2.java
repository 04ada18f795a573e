// com.google.firebase.components.ComponentContainer (holds the real container; a: get, v: setOf).
package h8;

import com.google.firebase.components.ComponentContainer;
import java.util.Set;

public final class w_2 {
    public final ComponentContainer b;

    public w_2(ComponentContainer container) { this.b = container; }

    public final <T> T a(Class<T> type) { return b.get(type); }
    public final <T> Set<T> v(Class<T> type) { return b.setOf(type); }
}
