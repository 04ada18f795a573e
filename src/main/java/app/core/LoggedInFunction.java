/*
 * Function reference bound to an AuthDelegate. Each invoke calls isLoggedIn on that receiver and
 * boxes the answer as a Boolean, so login state can be passed wherever a Function0 is expected.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.auth.AuthDelegate;

public final class LoggedInFunction extends FunctionReferenceImpl implements Function0 {
    public LoggedInFunction(AuthDelegate authDelegate) {
        super(0, authDelegate, AuthDelegate.class, "isLoggedIn", "isLoggedIn()Z", 0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((AuthDelegate) this.receiver).isLoggedIn());
    }
}
