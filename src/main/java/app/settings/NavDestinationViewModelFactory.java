/*
 * Creates a PreferencesEditorViewModel for a navigation destination. It builds a context node from
 * the destination's context and the root context, and parses the destination's params string as a
 * JSON map with Moshi. It then passes these, together with the group key and multi-select flag
 * given at construction, to the new model.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

import app.json.JsonKt;
import app.json.JsonMapKt;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

public final class NavDestinationViewModelFactory implements e1_2.b_2 {
    public final boolean multiSelect;
    public final NavDestinationVariables navDestinationVariables;
    public final RootContext context;
    public final String groupKey;

    @Override
    public final <T extends ViewModel> T a(Class<T> cls) {
        ContextNode contextNode = ContextNode.ContextFactory.create(this.navDestinationVariables.getContext(), this.context);
        // A null context node stops creation with IllegalStateException instead of producing a
        // model without a context.
        if (contextNode == null) {
            throw new IllegalStateException("Required value was null.");
        }
        String params = this.navDestinationVariables.getParams();
        // Absent params give a null map; otherwise the string must parse as a JSON object map.
        Map map = params == null ? null : (Map) JsonKt.getMoshi().b(JsonMapKt.MAP_TYPE).b(params);
        return (T) new PreferencesEditorViewModel(contextNode, map, this.groupKey, this.multiSelect);
    }

    public NavDestinationViewModelFactory(String groupKey, boolean multiSelect, NavDestinationVariables navDestinationVariables, RootContext rootContext) {
        this.groupKey = groupKey;
        this.multiSelect = multiSelect;
        this.navDestinationVariables = navDestinationVariables;
        this.context = rootContext;
    }
}
