/*
 * Navigation bar builder that keeps the parent's construction unchanged and only overrides the
 * default column span, which it returns as 61.
 */
package app.navbar;

import context.ContextNode;

import java.util.Map;

public final class SectionConfig extends NavigationBarBuilder {
    public SectionConfig(ContextNode context, Map<String, ?> params) {
        super(context, params);
    }
    @Override
    public int getDefaultColumnSpan(){return 61;}

}
