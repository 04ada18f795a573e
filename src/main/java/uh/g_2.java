// Stands for kotlin.coroutines.EmptyCoroutineContext (INSTANCE as s).
package uh;

import kotlin.coroutines.EmptyCoroutineContext;

public final class g_2 {
    public static final EmptyCoroutineContext s = EmptyCoroutineContext.INSTANCE;
}
