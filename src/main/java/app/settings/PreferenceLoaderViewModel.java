/*
 * Holds the state behind a preferences screen bound to a channel selector. The constructor
 * resolves the selector named by the "name" parameter, falling back to "main", builds a
 * SettingsTable from it, and records a checksum of the current user. reloadIfChanged later
 * compares a fresh checksum with the stored one. When the data changed and the group state is not
 * yet handled, it stores the new checksum and starts a RefreshIfNeededContinuation. checksum is
 * the only mutable field declared here.
 */
package app.settings;

import java.util.Map;
import java.util.Objects;

import rk.k1;
import rk.l0_2;
import rk.r1_2;

import app.json.JsonMapKt;
import app.navbar.NavigationBarBuilder;
import app.ui.BaseViewModel;
import app.user.profile.User;
import context.ContextNode;

public final class PreferenceLoaderViewModel extends BaseViewModel {
    public final ContextNode context;
    public final Map<String, Object> params;
    public final NavigationBarBuilder loader;
    public final boolean reloadEnabled;
    public final Map<String, Object> channel;
    public final SettingsTable groupState;
    public String checksum;
    public final int eventType;

    public PreferenceLoaderViewModel(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode);
        String name;
        this.context = contextNode;
        this.params = (Map<String, Object>) map;
        this.loader = new NavigationBarBuilder(contextNode, map);
        // Reloading is enabled only when the context does not hide the tab bar.
        this.reloadEnabled = !contextNode.shouldHideTabBar;
        Map<String, Object> group;
        // The name is read only when params exist and hold a string under "name"; the selector is
        // looked up twice, once for the null check and once for its data.
        if (map != null && (name = JsonMapKt.selectValue("name", map, true).asType(String.class, true)) != null) {
            group = contextNode.getAppConfig().findChannelSelectorConfig(name) == null ? null : contextNode.getAppConfig().findChannelSelectorConfig(name).data;
        } else {
            group = null;
        }
        // channel keeps the named selector's data or null; the "main" fallback below goes only
        // into group, so channel stays null in that case.
        this.channel = group;
        if (this.channel == null) {
            group = contextNode.getAppConfig().findChannelSelectorConfig("main") == null ? null : contextNode.getAppConfig().findChannelSelectorConfig("main").data;
            // Without a "main" selector, construction fails with NullPointerException.
            Objects.requireNonNull(group);
        }

        this.groupState = SettingsTable.Companion.create(contextNode.getRootContext(), group);
        User user = contextNode.getNavigationState();
        this.checksum = user == null ? null : user.calculateChecksum();
        this.eventType = 5;
    }

    public final void reloadIfChanged() {
        int notLazy = 0;
        // blocked is cleared on every call, before the user is checked.
        this.blocked = false;
        User user = this.context.getNavigationState();
        if (user != null) {
            String checksum = user.calculateChecksum();
            // Refresh only when the user data changed and the group state was not handled yet
            if (!ci.i_2.b(checksum, this.checksum) && this.groupState.getHandled() == false) {
                // Storing the checksum before the launch means a second call with unchanged data
                // does not start another refresh.
                this.checksum = checksum;
                kotlin.coroutines.CoroutineContext dispatcher = l0_2.c;
                RefreshIfNeededContinuation block = new RefreshIfNeededContinuation(this, null);
                // As in LanguageChangeListener, 2 & 1 and 2 & 2 are nonzero, so the dispatcher
                // becomes uh.g_2.s and start is 1.
                if ((2 & 1) != 0) {
                    dispatcher = uh.g_2.s;
                }
                int start;
                if ((2 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext newContext = rk.w_2.a(uh.g_2.s, dispatcher, true);
                kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = l0_2.a;
                if (newContext != defaultDispatcher && newContext.get(uh.e_2.a_2.s) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
                rk.a_2<kotlin.Unit> coroutine;
                // With start at 1 this test is false, so an r1_2 coroutine runs the block.
                if ((start == 2 ? 1 : notLazy) != 0) {
                    coroutine = new k1(newContext, block);
                } else {
                    coroutine = new r1_2(newContext, true);
                }
                coroutine.k0(start, coroutine, block);
            }
        }
    }

    @Override // app.ui.BaseViewModel
    public final int getEventType() {
        return this.eventType;
    }
}
