/*
 * Backs the screen for starting a group conversation from a profile list. The constructor fixes a
 * translated title, the group-chat icon and a body text style built from the "style" argument.
 * getInitialStyle picks a footer profile for the navigation user, or else for the current account.
 * becameVisible sets the nav bar and the tab bar each time the screen shows, and a profile click
 * goes through ProfileActionHandler, which hands off ProfileActionCoroutine and returns at once.
 */
package app.plugin.conversation;

import android.view.View;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import app.bookmarks.ConversationConfig;
import app.json.JsonMapKt;
import app.navbar.NavigationBarBuilder;
import app.user.profile.User;
import app.obvavex.ObvaVexViewModel;
import app.profiles2.ProfileList;
import app.strings.TextKey;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;

import bi.p_2;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import context.ContextNode;
import context.ProfileCollectionContext;

import java.util.Map;

import kotlin.Unit;

import rk.l0_2;

public final class NewGroupConversationPlugin extends ObvaVexViewModel {
    /**
     * Never changes, so isSearchEnabled always reports true.
     */
    public final boolean enabled = true;
    public final String newGroupTitle;
    public final LocalImageResource groupIcon;
    public final FontSpec textStyle;
    public final ProfileActionHandler profileAction;

    /**
     * An inner class, so its click method can reach the enclosing plugin when handing off work;
     * the collection context it keeps is passed on to each coroutine it creates.
     */
    public final class ProfileActionHandler extends Lambda implements p_2 {
        private final ProfileCollectionContext profileCollectionContext;

        public ProfileActionHandler(ProfileCollectionContext profileCollectionContext) {
            super(2);
            this.profileCollectionContext = profileCollectionContext;
        }

        @Override
        public Object k(Object obj, Object obj2) {
            View view = (View) obj;
            ContextNode profileContext = (ContextNode) obj2;
            Intrinsics.g(view, "view");
            Intrinsics.g(profileContext, "profileContext");
            // Hands w0_2.S a new ProfileActionCoroutine built from the collection context, the
            // clicked profile and the view, with l0_2.c added to the coroutine context of
            // h5.a_2.A(this); the method then returns Unit without waiting for that work.
            w0_2.S(h5.a_2.A(NewGroupConversationPlugin.this), h5.a_2.A(NewGroupConversationPlugin.this).getCoroutineContext().plus(l0_2.c), new ProfileActionCoroutine(profileCollectionContext, profileContext, view, null), 2);
            return Unit.INSTANCE;
        }
    }

    public NewGroupConversationPlugin(ProfileCollectionContext profileCollectionContext, Map<String, ? extends Object> map) {
        super(profileCollectionContext, map);
        this.newGroupTitle = profileCollectionContext.getTranslator().translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION);
        this.groupIcon = Icon.GROUP_CHAT.toLocalImage();
        this.textStyle = buildStyle().resolveTextStyle(StyleKey.BODY_FONT, StyleKey.THEME_COLOR);
        this.profileAction = new ProfileActionHandler(profileCollectionContext);
    }

    @Override
    public boolean isSearchEnabled() {
        return this.enabled;
    }

    @Override
    public ProfileList buildStyle() {
        Map<String, ? extends Object> map = this.getArguments();
        // With no arguments ProfileList gets a null map; otherwise the "style" entry is read and
        // cast to a Map.
        return new ProfileList(context, (Map) (map == null ? null : JsonMapKt.selectValue("style", map, true).asType(Map.class, true)));
    }

    @Override
    public Map<String, Object> getInitialStyle() {
        ConversationConfig m = context.getAppConfig().getFooterConfig();
        User navigationState = context.getNavigationState();
        // When there is no navigation user, the current account from the user profile repository
        // is used instead.
        if (navigationState == null) {
            navigationState = context.getUserProfileRepository().currentAccount();
            Intrinsics.d(navigationState);
        }
        return m.getProfile(context.getConditionEvaluator(), context.getAppConfig(), navigationState);
    }

    @Override
    public void becameVisible() {
        a1_2.i(getMutableItems(), NavigationBarBuilder.buildConfig(buildStyle(), context.getTranslator().translate(TextKey.MESSAGING_NEW_CONVERSATION), false, null, false, 30));
        // Runs every time the screen becomes visible, so the tab bar follows this context's
        // shouldHideTabBar rather than whatever the previous screen left.
        if (context.shouldHideTabBar) context.getSessionStore().hideTabBar(); else context.getSessionStore().showTabBar();
    }

    @Override
    public kotlin.jvm.functions.Function2<View, ContextNode, Unit> getProfileClickHandler() {
        return this.profileAction;
    }
}
