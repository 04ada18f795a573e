/*
 * StyleResolver over a given property map. NavigationBarBuilder creates one from an image item's
 * params.style map.
 */
package app.navbar;

import java.util.Map;

import context.ContextNode;
import app.theme2.StyleResolver;

public final class ImageStyleConfig extends StyleResolver {
   public ImageStyleConfig(ContextNode context, Map<String, ? extends Object> properties) {
      super(context, properties, null);
      ci.i_2.g(context, "context");
   }
}
