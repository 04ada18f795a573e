/*
 * Click handler that asks a data source, freshly created from the captured ContextNode, to open
 * the edit-post screen for the clicked view, passing along the parameter map given at
 * construction.
 */
package app.navbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import context.ContextNode;

import java.util.Map;

import kotlin.Unit;

public final class OpenSectionOnClick extends Lambda implements Function1 {
    public final ContextNode context;
    public final Map<String, Object> params;
    public OpenSectionOnClick(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(1);
        context = contextNode;
        params = (Map<String, Object>)map;
    }

    @Override
    public final Object invoke(Object object) {
        // The clicked object is cast to View, and the same params map instance is forwarded on
        // every click.
        context.createDataSource().openEditPost((View)object, context, params);
        return Unit.INSTANCE;
    }
}
