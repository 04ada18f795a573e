/*
 * Creates the ChannelGridCell for a channels-grid insert and chooses the context whose channels
 * the grid lists.
 */
package app.channels;

import androidx.fragment.app.w0_2;

import app.grid2.CellItem;
import app.insert.Insert;

import context.ChannelContext;
import context.ContextNode;

import java.util.Map;

public final class ChannelInsertFactory extends Insert {
    public ChannelInsertFactory(ContextNode context, Map data) {
        super(context, data);
    }

    @Override
    public CellItem createEntry() {
        // The first choice is the parent channel resolved through ChannelsGridParentLoader for
        // this insert.
        ContextNode ctx = (ChannelContext) w0_2.Z(new ChannelsGridParentLoader(this));

        if (ctx == null) {
            // With no parent channel, the root context is used when isUsingRootContext is set.
            // Otherwise the insert's own context is used if it is a ChannelContext, and the root
            // context if it is not.
            if (isUsingRootContext()) {
                ctx = context.getRootContext();
            } else {
                ContextNode ctxNode = context;
                if (!(ctxNode instanceof ChannelContext)) {
                    ctxNode = null;
                }
                ctx = ctxNode != null ? ctxNode : context.getRootContext();
            }
        }

        Map<String, Object> allParams = params();
        // Passes this insert to the cell, which uses it for its title and parent-channel lookups.
        return new ChannelGridCell(ctx, this, allParams);
    }
}
