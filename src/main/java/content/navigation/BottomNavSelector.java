/*
 * Selects a bottom-navigation tab once an activity is available, then resumes the waiting
 * continuation. The tab is found through a resource id named content_navigation_ followed by the
 * position, which is resolved at runtime in the app's package.
 */
package content.navigation;

import android.view.View;

import app.ui.ActivityReadyCallback;
import app.util.AnalyticsUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.CoreActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavSelector implements ActivityReadyCallback {
    public final int position;
    public final ContentNavigation host;
    /**
     * Resumed at the end of every onActivityReady call. Since the constructor takes a
     * SafeContinuation, a second call would fail on an already resumed continuation.
     */
    public final Continuation completion;

    public BottomNavSelector(int position, ContentNavigation host, SafeContinuation completion) {
        this.position = position;
        this.host = host;
        this.completion = completion;
    }

    @Override
    public final void onActivityReady(CoreActivity coreActivity) {
        View findViewById = coreActivity.findViewById(R.id.bottom_navigation);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(R.id.bottom_navigation)");
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById;
        List menuItems = AnalyticsUtils.getMenuItems(bottomNavigationView);
        // An out-of-range position, such as 3 with three menu items, skips the selection, but the
        // continuation is still resumed in every case.
        if (!menuItems.isEmpty() && this.position < menuItems.size()) {
            // Position 2 looks up the id named content_navigation_2. getIdentifier returns 0 when
            // no id with that name exists.
            bottomNavigationView.setSelectedItemId(host.getRootContext().services.app.context.getResources().getIdentifier("content_navigation_" + this.position, "id", host.getRootContext().services.app.context.getPackageName()));
        }
        Continuation continuation = this.completion;
        Unit unit = Unit.INSTANCE;
        continuation.resumeWith(unit);
    }
}
