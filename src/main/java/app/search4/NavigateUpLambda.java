/*
 * Stateless callback, shared through INSTANCE, that navigates up on the NavController found for
 * the clicked view; unlike NavigateBackLambda it catches nothing, so a failed lookup propagates to
 * the caller.
 */
package app.search4;

import android.view.View;

import androidx.navigation.Navigation;

import bi.l_2;

import kotlin.Unit;

import ci.i_2;
import ci.j_2;

public final class NavigateUpLambda extends j_2 implements l_2 {
    public static final NavigateUpLambda INSTANCE = new NavigateUpLambda();

    public NavigateUpLambda() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        View view = (View) obj;
        i_2.g(view, "it");
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }
}
