// Stands for kotlinx.coroutines.CoroutineContextKt (foldCopies; a comes from w_2).
package rk;

import kotlin.coroutines.CoroutineContext;

public class CoroutineContextKt extends w_2 {
    public static CoroutineContext foldCopies(CoroutineContext originalContext, CoroutineContext appendContext, boolean isNewCoroutine) {
        return a(originalContext, appendContext, isNewCoroutine);
    }
}
