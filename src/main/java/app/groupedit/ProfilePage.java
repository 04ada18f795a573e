/*
 * View model for a profile page titled with the translated MESSAGING_GROUP_MEMBERS text. A click
 * on a profile goes through ProfileRenderer, which getProfileClickHandler hands out; it starts
 * ItemClickCoroutine in the page's scope and then calls loadingState.l. When the page becomes
 * visible, it builds a navigation bar config from the style map in its arguments and passes it
 * with the mutable items to a1_2.i. observeCoreData attaches a new UiCommand to the remote
 * config's actions.
 */
package app.groupedit;

import android.view.View;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import app.conversations.ConversationDetailsScreen;
import app.core.CoreLiveData;
import app.json.JsonMapKt;
import app.navbar.NavigationBarBuilder;
import app.obvavex.ObvaVexViewModel;
import app.strings.TextKey;
import app.ui.UiCommand;
import app.ui.SingleLiveEvent;

import context.ContextNode;
import context.ProfileCollectionContext;

import kotlin.jvm.functions.Function2;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import rk.l0_2;

import util.FragmentUtils;

import kotlin.Unit;

public final class ProfilePage extends ObvaVexViewModel {
    public final boolean showsHeader;
    public final SingleLiveEvent<Object> loadingState;
    public final ProfileRenderer contentRenderer;

    /**
     * Two-argument click handler. The generic invoke casts its arguments and forwards them to the
     * typed one, then returns Unit because Function2 needs an object result.
     */
    final class ProfileRenderer extends Lambda implements Function2 {
        ProfileRenderer() {
            super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            invoke((View) p1, (ContextNode) p2);
            return Unit.INSTANCE;
        }

        public void invoke(View view, ContextNode profileContext) {
            Intrinsics.g(view, "view");
            Intrinsics.g(profileContext, "profileContext");

            // Launches the item click handling in the page's scope on a background dispatcher
            w0_2.S(
                FragmentUtils.getScope(ProfilePage.this),
                FragmentUtils.getScope(ProfilePage.this).getCoroutineContext().plus(l0_2.c),
                new ItemClickCoroutine(context, profileContext),
                2
            );

            // Runs as soon as the launch call returns, so it does not wait for ItemClickCoroutine
            // to finish.
            ProfilePage.this.loadingState.l(null);
        }
    }

    @Override
    public ConversationDetailsScreen buildStyle() {
        Map map = getArguments();
        // Without arguments the style map is null; otherwise the value under "style" is taken as a
        // Map.
        return new ConversationDetailsScreen(context, (map == null ? null : JsonMapKt.selectValue("style", map, true).asType(Map.class, true)));
    }

    @Override
    public void becameVisible() {
        a1_2.i(getMutableItems(), NavigationBarBuilder.buildConfig(buildStyle(), context.getTranslator().translate(TextKey.MESSAGING_GROUP_MEMBERS), false, null, false, 30));
    }

    public ProfilePage(ProfileCollectionContext context, Map<String, ? extends Object> map) {
        super(context, map);
        // Fixed to true, so isConnections returns true for every instance.
        this.showsHeader = true;
        this.loadingState = new SingleLiveEvent<>();
        // Made once per page, so getProfileClickHandler returns the same handler on each call.
        this.contentRenderer = new ProfileRenderer();
    }

    @Override
    public void observeCoreData() {
        CoreLiveData coreLiveData = this.context.getRemoteConfig();
        UiCommand observer = new UiCommand();
        a1_2.i(coreLiveData.actions, observer);
    }

    @Override
    public Function2<View, ContextNode, Unit> getProfileClickHandler() {
        return this.contentRenderer;
    }

    @Override
    public boolean isConnections() {
        return this.showsHeader;
    }
}
