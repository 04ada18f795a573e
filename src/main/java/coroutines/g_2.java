// kotlin.coroutines.EmptyCoroutineContext (s: INSTANCE).
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;

public final class g_2 {
    /**
     * The context with no elements; adding it to another context leaves that context unchanged.
     */
    public static final EmptyCoroutineContext s = EmptyCoroutineContext.INSTANCE;
}
