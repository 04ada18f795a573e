// Stands for kotlinx.coroutines.CancellableContinuationImpl (constructor with resumeMode first).
package jobs;

import kotlin.coroutines.Continuation;

/**
 * Takes resumeMode before delegate, the reverse of the library constructor, and swaps them back in
 * the super call.
 */
public class CancellableContinuationImpl<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public CancellableContinuationImpl(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }
}
