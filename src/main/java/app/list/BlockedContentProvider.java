/*
 * Defers building a BlockedContentList until invoke, keeping the context and attribute map it was
 * given. Each invoke builds a new list from those two values.
 */
package app.list;

import java.util.Map;

import context.ContextNode;

public final class BlockedContentProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final Map<String, Object> attributes;
    public final ContextNode context;

    public BlockedContentProvider(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(0);
        this.context = contextNode;
        this.attributes = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke() {
        return new BlockedContentList(this.context, this.attributes);
    }
}
