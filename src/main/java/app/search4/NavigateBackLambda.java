/*
 * Click callback that returns to the search screen: it assembles a Bundle holding
 * NavDestinationVariables built from the view model's parent context and arguments, then pops the
 * back stack of the view's NavController down to the search fragment.
 */
package app.search4;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.a1_2;

import androidx.navigation.Navigation;

import bi.l_2;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

import kotlin.Unit;

import context.ContextNode;
import ci.i_2;
import ci.j_2;
import com.renmetix.afklmeventapp.R;

public final class NavigateBackLambda extends j_2 implements l_2 {
    public final /* synthetic */ SearchViewModel this$0;

    public NavigateBackLambda(SearchViewModel searchViewModel) {
        super(1);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object i(Object obj) {
        View view = (View) obj;
        i_2.g(view, "it");
        SearchViewModel searchViewModel = this.this$0;
        ContextNode contextNode = searchViewModel.parent;
        Map map = searchViewModel.arguments;
        i_2.g(contextNode, "context");
        Bundle bundle = new Bundle();
        NavDestinationVariables navDestinationVariables = new NavDestinationVariables(contextNode.toParcelable(), map == null ? null : a1_2.c0(map));
        bundle.putParcelable("navDestinationVariables", navDestinationVariables);
        try {
            // With inclusive false the search fragment stays on the stack and becomes current. Any
            // exception from finding the controller or popping is logged under the tag
            // SearchViewModel and not rethrown, so the callback still returns Unit.
            Navigation.findNavController(view).popBackStack(R.id.searchFragment, false);
        } catch (Exception e) {
            Log.e("SearchViewModel", "Error navigation back to search fragment", e);
        }
        return Unit.INSTANCE;
    }
}
