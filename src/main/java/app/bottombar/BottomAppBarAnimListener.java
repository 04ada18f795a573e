/*
 * Animation listener that acts only when the animation ends without being cancelled. It passes a
 * non-zero bar.q0 to bar.k after resetting q0 and clearing the menu, then calls bar.C with the
 * menu view, resource id and flags.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {

  public boolean cancelled;
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int menuResId;
  public final boolean hideMenu;

  public BottomAppBarAnimListener(BottomAppBar bar, ActionMenuView menuView, int menuResId, boolean hideMenu) {
    this.bar = bar;
    this.menuView = menuView;
    this.menuResId = menuResId;
    this.hideMenu = hideMenu;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (!this.cancelled) {
      // z records whether q0 was non-zero before it is reset to 0 below.
      boolean z = this.bar.q0 != 0;
      int i = this.bar.q0;
      if (i != 0) {
        this.bar.q0 = 0;
        this.bar.getMenu().clear();
        this.bar.k(i);
      }
      this.bar.C(this.menuView, this.menuResId, this.hideMenu, z);
    }
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    // Android calls onAnimationEnd after onAnimationCancel, so this flag stops a cancelled run
    // from applying its changes.
    this.cancelled = true;
  }
}
