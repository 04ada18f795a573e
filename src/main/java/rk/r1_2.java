// Stands for kotlinx.coroutines.StandaloneCoroutine (see rk.StandaloneCoroutine).
package rk;

import kotlin.coroutines.CoroutineContext;

/**
 * Adds nothing to StandaloneCoroutine; uncaught exceptions still go to the context's exception
 * handler.
 */
public class r1_2 extends StandaloneCoroutine {
    public r1_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
