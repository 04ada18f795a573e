/*
 * Click handler that opens the app debug screen for the clicked view, using a data source created
 * from the captured ContextNode.
 */
package app.navbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import context.ContextNode;

import java.util.Map;

public final class ShowArticleOnClick extends Lambda implements Function1 {
    public final ContextNode context;
    public final Map<String, Object> params;
    public ShowArticleOnClick(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(1);
        context = contextNode;
        params = (Map<String, Object>)map;
    }

    @Override
    public final Object invoke(Object object) {
        context.createDataSource().openAppDebug((View)object, context);
        // Returns Boolean.TRUE rather than Unit, so callers that inspect the result see the click
        // as handled.
        return Boolean.TRUE;
    }
}
