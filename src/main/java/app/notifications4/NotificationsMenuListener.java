/*
 * Handles clicks in the notification-center popup menu, choosing the action by the clicked item's
 * order value. Order 1 starts a ClearNotificationsAction coroutine bound to the owning view model.
 * Order 0 opens the generic settings table for the notifications category: it builds the
 * navigation arguments from the app's root context and navigates from the anchor view's nav
 * controller. Any other order returns false, which leaves the click unconsumed for the popup.
 */
package app.notifications4;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import util.FragmentUtils;
import app.util3.CommonUtils;
import app.settings.SettingsCategory;
import app.strings.TextKey;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.settings.BasicTableParcelable;

import content.navigation.ContentNavigation;

import context.RootContext;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Used only as the starting point for finding the nav controller when the order-0 item is
     * clicked.
     */
    public final View anchorView;
    public final NotificationCenterViewModel owner;

    public NotificationsMenuListener(NotificationCenterViewModel notificationCenterViewModel, View view) {
        this.owner = notificationCenterViewModel;
        this.anchorView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NotificationCenterViewModel notificationCenterViewModel = this.owner;
        View view = this.anchorView;
        Intrinsics.checkNotNullParameter(notificationCenterViewModel, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // Items are matched by their menu order rather than their id, so reordering the menu
        // changes which action runs.
        int order = menuItem.getOrder();
        if (order != 0) {
            if (order != 1) {
                return false;
            }
            ClearNotificationsAction clearAction = new ClearNotificationsAction(notificationCenterViewModel, null);
            // Starts the clearing coroutine on an empty scope, falling back to the default dispatcher
            EmptyCoroutineContext emptyContext = null;
            // The mask 3 has both bits set. Since 3 & 1 is 1, the context argument becomes
            // EmptyCoroutineContext, and since 3 & 2 is 2, start is set to 1.
            if ((3 & 1) != 0) {
                emptyContext = EmptyCoroutineContext.INSTANCE;
            }
            int start;
            if ((3 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, emptyContext, true);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = rk.l0_2.a;
            // A dispatcher is added only if the merged context is not itself the DefaultScheduler
            // and carries no ContinuationInterceptor. A context that already has an interceptor
            // keeps it.
            if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
                coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            rk.a_2<Unit> coroutine;
            if (start == 2) {
                coroutine = new rk.k1(coroutineContext, clearAction);
            } else {
                coroutine = new rk.r1_2(coroutineContext, true);
            }
            coroutine.k0(start, coroutine, clearAction);
            // Returning true marks the clear item as consumed.
            return true;
        }
        // createDataSource supplies the ContentNavigation whose root context provides both the
        // parcelable navigation variables and the translator for the title.
        ContentNavigation repository = notificationCenterViewModel.getAppContext().createDataSource();
        RootContext rootContext = repository.getRootContext();
        Intrinsics.checkNotNullParameter(rootContext, "context");
        Bundle bundle = new Bundle();
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(rootContext.toParcelable(), null));
        // The table is built for SettingsCategory.NOTIFICATIONS and titled with the translated
        // notification-center text. Its flag argument is true here.
        bundle.putParcelable("BASIC_TABLE_PARCELABLE", new BasicTableParcelable(SettingsCategory.NOTIFICATIONS, repository.getRootContext().getTranslator().translate(TextKey.NOTIFICATION_CENTER_TITLE), null, true));
        FragmentUtils.navigate(CommonUtils.findNavController(view), R.id.to_basicTableFragment, bundle, 12);
        return true;
    }
}
