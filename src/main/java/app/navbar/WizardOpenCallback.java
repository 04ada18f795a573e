/*
 * Each view click builds a new ContentNavigation from the captured context and launches openSearch
 * with the view, the context and a null third argument in GlobalScope. The job therefore belongs
 * to no view or screen scope, and the click returns Unit as soon as it is launched.
 */
package app.navbar;

import android.view.View;

import content.navigation.ContentNavigation;
import context.ContextNode;

public final class WizardOpenCallback extends ci.j_2 implements bi.l_2 {
  public final ContextNode $context;

  public WizardOpenCallback(ContextNode $context) {
    super(1);
    this.$context = $context;
  }

  @Override
  public final Object i(Object p1) {
    View view = (View) p1;
    ci.i_2.g(view, "it");
    final ContentNavigation navigation = $context.createDataSource();
    // Search opens on the main thread, outside the click, as the Kotlin click handlers do.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        (scope, continuation) -> navigation.openSearch(view, $context, null, continuation));
    return  kotlin.Unit.INSTANCE;
  }
}
