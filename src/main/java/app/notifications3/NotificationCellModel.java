/*
 * A style resolver tied to a context node, with null passed for the other two parent arguments.
 */
package app.notifications3;

import app.theme2.StyleResolver;

import ci.i_2;

import context.ContextNode;

public final class NotificationCellModel extends StyleResolver {
    public NotificationCellModel(ContextNode context) {
        super(context, null, null);
        i_2.g(context, "context");
    }
}
