/*
 * Runs once a custom-tabs client and session are available, and wires up the two halves of the
 * browser login. A DeepLinkCallback carrying the grant listener is passed to a1_2.i together with
 * the store's dialogs field. A BrowserLauncher holding the URL, builder, flag and session is
 * passed the same way with the store's actions field. The returned Unit carries no result.
 */
package app.auth;

import androidx.lifecycle.a1_2;

import app.core.CoreLiveData;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthFlowStarter extends Lambda implements Function2 {
    public final AuthUrlBuilder authBuilder;
    public final String url;
    public final boolean useClient;
    public final AuthUrlBuilder.AuthGrantListener listener;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomTabsClient client = (CustomTabsClient) obj;
        CustomTabsSession session = (CustomTabsSession) obj2;
        // The client is only null-checked; the session is the part that reaches the launcher.
        Intrinsics.checkNotNullParameter(client, "$noName_0");
        Intrinsics.checkNotNullParameter(session, "session");
        AuthUrlBuilder authBuilder = this.authBuilder;
        String str = this.url;
        // useClient becomes the launcher's useTabs, which launchLogin reads to add the alternate
        // client parameter; it does not decide whether tabs are used.
        boolean z = this.useClient;
        AuthUrlBuilder.AuthGrantListener listener = this.listener;

        CoreLiveData deepLinkStore = authBuilder.store;
        DeepLinkCallback deepLinkCallback = new DeepLinkCallback(listener);
        a1_2.i(deepLinkStore.dialogs, deepLinkCallback);
        CoreLiveData sessionStore = authBuilder.store;
        BrowserLauncher browserLauncher = new BrowserLauncher(str, authBuilder, z, session);
        a1_2.i(sessionStore.actions, browserLauncher);
        return Unit.INSTANCE;

    }

    public AuthFlowStarter(AuthUrlBuilder builder, String str, boolean z, AuthUrlBuilder.AuthGrantListener callback) {
        super(2);
        this.authBuilder = builder;
        this.url = str;
        this.useClient = z;
        this.listener = callback;
    }
}
