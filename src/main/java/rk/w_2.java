// Stands for kotlinx.coroutines.CoroutineContextKt (a = foldCopies, reached through the public newCoroutineContext).
package rk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Merges two coroutine contexts through the public newCoroutineContext overloads.
 */
public class w_2 {
    public static CoroutineContext a(CoroutineContext originalContext, CoroutineContext appendContext, boolean isNewCoroutine) {
        // True wraps originalContext in a scope lambda and uses the scope overload; false merges
        // the two contexts with the context overload.
        return isNewCoroutine ? CoroutineContextKt.newCoroutineContext((CoroutineScope) () -> originalContext, appendContext) : CoroutineContextKt.newCoroutineContext(originalContext, appendContext);
    }
}
