/*
 * FloatingActionButton callback that, given the fab, first sets its horizontal translation to
 * bar.z of the stored offset. Only then does it call fab.n with an empty callback and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarTranslateListener extends FloatingActionButton.a_2 {

  public final BottomAppBar bar;
  public final int translationOffset;

  public BottomAppBarTranslateListener(BottomAppBar bar, int translationOffset) {
    this.bar = bar;
    this.translationOffset = translationOffset;
  }

  @Override
  public final void a(FloatingActionButton fab) {
    fab.setTranslationX(this.bar.z(this.translationOffset));
    fab.n(new FloatingActionButton.a_2() {
      @Override
      public final void b() {
        // Nothing left to do once the button is shown again.
      }
    }, true);
  }
}
