/*
 * Deferred factory that, on each invoke, builds a new WebViewChromeClient from the app context
 * reached through the root context's services.
 */
package app.wizard2;

import context.ContextNode;
import context.RootContext;

import app.plugin.WebViewChromeClient;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CachedConfigLazy extends Lambda implements Function0 {
    public final ContextNode contextNode;

    @Override
    public final Object invoke() {
        return new WebViewChromeClient(this.contextNode.getRootContext().services.app.context);
    }

    public CachedConfigLazy(RootContext context) {
        super(0);
        this.contextNode = context;
    }
}
