/*
 * A StyleResolver built from a root context alone; BodyTitleStyle extends it.
 */
package app.profile.items;

import app.theme2.StyleResolver;
import ci.Intrinsics;
import context.RootContext;

public class TextStyleBase extends StyleResolver {
    public TextStyleBase(RootContext context) {
        super(context, null, null);
        Intrinsics.g(context, "context");
    }
}
