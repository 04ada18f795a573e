/*
 * On each view click, builds a new ContentNavigation from the captured context and calls
 * openFromContext with the view and that context directly, with no coroutine launched here.
 */
package app.navbar;

import android.view.View;

import content.navigation.ContentNavigation;
import context.ContextNode;

public final class WizardActionCallback extends ci.j_2 implements bi.l_2 {
  public final ContextNode $context;

  public WizardActionCallback(ContextNode $context) {
    super(1);
    this.$context = $context;
  }

  @Override
  public final Object i(Object p1) {
    View view = (View) p1;
    ci.i_2.g(view, "it");
    ContentNavigation dataSource = $context.createDataSource();
    dataSource.openFromContext(view, $context);
    return kotlin.Unit.INSTANCE;
  }
}
