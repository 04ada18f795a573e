/*
 * View model for the debug info screen. It keeps the services and navigation-bar builder it was
 * given, plus two kotlin.Lazy values: one for the debug table and one for a share button in the
 * navigation bar. Each value is built by a provider object's invoke. The share button's action
 * later reads the table's sections through debugInfoState.
 */
package app.debug;

import app.navbar.NavBarItem;

import app.navbar.NavigationBarBuilder;

import app.theme2.Icon;

import app.ui.BaseViewModel;

import context.ContextNode;

public final class DebugInfoViewModel extends BaseViewModel {
    public final ContextNode services;
    public final NavigationBarBuilder settings;
    public final kotlin.Lazy debugInfoState;
    public final kotlin.Lazy shareAction;

    public DebugInfoViewModel(ContextNode services, NavigationBarBuilder settings) {
        super(services);
        this.services = services;
        this.settings = settings;
        this.debugInfoState = n7.a0_2.d0(new DebugStateProvider());
        this.shareAction = n7.a0_2.d0(new ShareActionProvider());
    }

    final class DebugStateProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {
        DebugStateProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The table is built with the same services this view model received, plus a value
            // derived from the view model itself.
            return new DebugTable(DebugInfoViewModel.this.services, h5.a_2.A(DebugInfoViewModel.this));
        }
    }

    final class ShareActionProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {
        ShareActionProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Icon icon = Icon.SHARE;
            return new NavBarItem.IconButtonItem(icon, null, "share", new ShareDebugInfoReference(DebugInfoViewModel.this), null, false, null, false, 242);
        }
    }
}
