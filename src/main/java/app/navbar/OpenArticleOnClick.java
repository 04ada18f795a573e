/*
 * Click handler that opens a profile card for the clicked view through ContentNavigation, using a
 * data source created from the captured ContextNode on every click.
 */
package app.navbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import content.navigation.ContentNavigation;

import context.ContextNode;

import kotlin.Unit;

public final class OpenArticleOnClick extends Lambda implements Function1 {
    public final ContextNode context;
    public OpenArticleOnClick(ContextNode contextNode) {
        super(1);
        context = contextNode;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a View; any other type fails here with ClassCastException before
        // navigation starts.
        ContentNavigation.openProfileCard(context.createDataSource(), (View)object, context);
        return Unit.INSTANCE;
    }
}
