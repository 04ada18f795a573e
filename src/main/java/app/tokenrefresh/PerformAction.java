/*
 * The block a LoginRetrier's HotRepeatable runs. invoke takes the LoginRetrier bound in the
 * constructor and returns the Boolean from PerformCoroutineKt.perform as a primitive boolean.
 */
package app.tokenrefresh;

import androidx.fragment.app.w0_2;

import kotlin.jvm.functions.Function0;

import ci.f_2;

public final class PerformAction extends f_2 implements Function0 {
    public PerformAction(Object obj) {
        // perform()Z names a no-argument method that returns a primitive boolean, matching the
        // unboxing in invoke.
        super(0, obj, LoginRetrier.class, "perform", "perform()Z", 0);
    }

    @Override
    public final Object invoke() {
        LoginRetrier retrier = (LoginRetrier) getBoundReceiver();
        // Runs the login attempt and blocks until it has a result.
        return ((Boolean) w0_2.Z((scope, continuation) -> PerformCoroutineKt.perform(retrier, continuation))).booleanValue();
    }
}
