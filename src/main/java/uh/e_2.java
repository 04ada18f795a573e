// Stands for kotlin.coroutines.ContinuationInterceptor (its Key companion as a_2.s).
package uh;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public interface e_2 extends ContinuationInterceptor {
    final class a_2 {
        public static final CoroutineContext.Key<ContinuationInterceptor> s = ContinuationInterceptor.Key;
    }
}
