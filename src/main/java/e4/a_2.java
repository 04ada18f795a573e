// com.google.android.datatransport.Event (payload and priority, no event code).
package e4;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

/**
 * A datatransport event that carries only the payload and priority passed to its constructor.
 */
public final class a_2<T> extends Event<T> {
    private final T payload;
    private final Priority priority;

    public a_2(T payload, Priority priority) { this.payload = payload; this.priority = priority; }

    /**
     * Always null, so two such events differ only by their payload and priority.
     */
    @Override public Integer getCode() { return null; }
    @Override public T getPayload() { return payload; }
    @Override public Priority getPriority() { return priority; }
}
