/*
 * One-argument view click function: each call passes the view to ci.i_2.g, then calls toggleLike
 * on the captured article item's context and returns Unit.
 */
package app.navbar;

import android.view.View;

import app.navbar.NavBarItem.ArticleBarItem;

public final class ArticleBarClickHandler extends ci.j_2 implements bi.l_2 {
  public final ArticleBarItem $leaveTrackingTreatment;

  public ArticleBarClickHandler(ArticleBarItem viewState) {
    super(1);
    this.$leaveTrackingTreatment = viewState;
  }

  @Override
  public final Object i(Object p1) {
    ci.i_2.g((View) p1, "it");
    $leaveTrackingTreatment.context.toggleLike();
    return kotlin.Unit.INSTANCE;
  }
}
