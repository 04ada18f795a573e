/*
 * Callback that takes a Custom Tabs client and session; the client is only passed to Intrinsics.g.
 * Each invoke builds a LogoutLauncher for the session and a new LogoutCallback. It passes them,
 * with authRealm.actions and authRealm.dialogs, to a1_2.i, so invoking it twice makes a second
 * pair.
 */
package app.logout;

import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import kotlin.jvm.functions.Function2;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LogoutSetup extends Lambda implements Function2 {
    public final LogoutContext $logoutContext;

    public LogoutSetup(LogoutContext logoutContext) {
        super(2);
        this.$logoutContext = logoutContext;
    }

    @Override
    public final Object invoke(Object client, Object sessionArg) {
        // The casts throw ClassCastException if the arguments are not a client and a session.
        CustomTabsSession session = (CustomTabsSession) sessionArg;
        Intrinsics.g((CustomTabsClient) client, "$noName_0");
        Intrinsics.g(session, "session");

        CoreLiveData authRealm = $logoutContext.authRealm;
        LogoutLauncher callback = new LogoutLauncher(session, $logoutContext);
        a1_2.i(authRealm.actions, callback);

        CoreLiveData authRealm2 = $logoutContext.authRealm;
        LogoutCallback callback2 = new LogoutCallback();
        a1_2.i(authRealm2.dialogs, callback2);

        return Unit.INSTANCE;
    }
}
