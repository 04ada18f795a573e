// kotlin.coroutines.ContinuationInterceptor (a_2.s: its Key).
package coroutines;

import kotlin.coroutines.ContinuationInterceptor;

public final class e_2 {
    public static final class a_2 {
        /**
         * The key under which a coroutine context stores its interceptor, such as a dispatcher.
         */
        public static final ContinuationInterceptor.Key s = ContinuationInterceptor.Key;
    }
}
