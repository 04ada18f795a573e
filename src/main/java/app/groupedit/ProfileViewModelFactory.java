/*
 * Creates the view model for a navigation destination, choosing by the type given at construction.
 * Both branches build a ContextNode from the destination's context and the RootContext. When the
 * destination has a params string, both parse it into a Map. Type 0 needs a ConversationContext:
 * it builds a NavigationBarBuilder from the map's "style" entry, sets shouldHideTabBar and returns
 * an EditGroupPropertiesViewModel. Every other type returns an EditPostViewModel with the whole
 * parsed map.
 */
package app.groupedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.json.JsonKt;
import app.json.JsonMapKt;
import app.navbar.NavigationBarBuilder;
import app.reporter.EditPostViewModel;

import com.renmetix.androidcore.android.NavDestinationVariables;

import context.ContextNode;
import context.ConversationContext;
import context.RootContext;

import internal.Intrinsics;

import java.util.Map;

public final class ProfileViewModelFactory extends a_2 {
    // 0 creates the group properties view model, any other value the post view model
    public final int type;
    public final NavDestinationVariables destinationVariables;
    public final RootContext dataSource;

    public ProfileViewModelFactory(Fragment owner, NavDestinationVariables navDestinationVariables, RootContext rootContext, int type) {
        super(owner);
        this.type = type;
        this.destinationVariables = navDestinationVariables;
        this.dataSource = rootContext;
    }

    @Override
    public final ViewModel d(String str, Class cls, SavedStateHandle q0_2Var) {
        Map paramMap = null;
        switch (this.type) {
            case 0: {
                Intrinsics.g(q0_2Var, "handle");
                ContextNode created = ContextNode.ContextFactory.create(this.destinationVariables.getContext(), this.dataSource);
                // A context of any other type is treated like a missing one and ends in the same
                // "Required value was null." exception.
                ConversationContext conversationContext = created instanceof ConversationContext ? (ConversationContext) created : null;
                if (conversationContext == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                String params = this.destinationVariables.getParams();
                if (params == null) {
                    paramMap = null;
                } else {
                    paramMap = (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params);
                }
                NavigationBarBuilder navigationBarBuilder = new NavigationBarBuilder(conversationContext, paramMap == null ? null : JsonMapKt.selectValue("style", paramMap, true).asType(Map.class, true));
                // Set after the navigation bar builder is made and before the view model receives
                // the context.
                conversationContext.shouldHideTabBar = true;
                return new EditGroupPropertiesViewModel(conversationContext, navigationBarBuilder, q0_2Var);
            }
            default: {
                Intrinsics.g(q0_2Var, "handle");
                ContextNode context = ContextNode.ContextFactory.create(this.destinationVariables.getContext(), this.dataSource);
                if (context == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                String params2 = this.destinationVariables.getParams();
                // paramMap is still null here, so a destination without params gives the view
                // model a null map.
                Map parsed = params2 != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params2) : paramMap;
                return new EditPostViewModel(context, parsed, q0_2Var);
            }
        }
    }
}
