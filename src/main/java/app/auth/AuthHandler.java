package app.auth;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style entry points. Each returns its result, or a suspension marker, through the
 * continuation.
 */
public interface AuthHandler {
    Object handleGrant(Pair<String, String> grant, Continuation<? super Unit> continuation);

    Object handleCode(String code, Continuation<? super Unit> continuation);
}
