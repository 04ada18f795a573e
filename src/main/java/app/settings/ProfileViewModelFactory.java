/*
 * Creates ProfileViewModel instances from navigation arguments. It rebuilds the screen's context
 * from the parcelled context plus the root context, and parses the JSON params string into a Map
 * before constructing the view model.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

import json.JsonValues;
import json.MoshiProvider;

import runtime.Checks;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    public final String title;
    public final boolean initiateFullRefreshIfNeeded;
    public final NavDestinationVariables navDestinationVariables;
    public final RootContext rootContext;

    public ProfileViewModelFactory(String str, boolean z, NavDestinationVariables navDestinationVariables, RootContext rootContext) {
        Checks.checkParameterNotNull(navDestinationVariables, "navDestinationVariables");
        this.title = str;
        this.initiateFullRefreshIfNeeded = z;
        this.navDestinationVariables = navDestinationVariables;
        this.rootContext = rootContext;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ContextNode contextNode = ContextNode.ContextFactory.create(this.navDestinationVariables.getContext(), this.rootContext);
        if (contextNode == null) {
            // Thrown when the parcelled context cannot be rebuilt against this root context.
            throw new IllegalStateException("Required value was null.".toString());
        }
        String params = this.navDestinationVariables.getParams();
        // A null params string gives the view model null params, and EditButtonFunction then also
        // forwards null.
        Map map = params == null ? null : (Map) MoshiProvider.get().adapter(JsonValues.MAP_TYPE).fromJson(params);
        return (T) new ProfileViewModel(contextNode, map, this.title, this.initiateFullRefreshIfNeeded);
    }
}
