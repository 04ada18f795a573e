/*
 * BarStyle whose isTransparentBar always returns true, which raises getBarHeight and getMinHeight
 * from 56 to 126.
 */
package app.navbar;

import context.ContextNode;

public class TransparentBarStyle extends BarStyle {
   public final boolean isTransparent = true;

   public TransparentBarStyle(ContextNode context) {
      super(context);
      ci.i_2.g(context, "context");
   }

   @Override
   public final boolean isTransparentBar() {
      return this.isTransparent;
   }
}
