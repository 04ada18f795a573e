/*
 * Once the activity is ready, selects the content_navigation_0 item in the bottom navigation and
 * resumes the waiting continuation with Unit. Setting the selected item id runs through the view's
 * normal selection handling, so any selection listener is called before the resume.
 */
package content.navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SelectContentNavigationAction
implements ActivityReadyCallback {

    public final Continuation scope;

    public SelectContentNavigationAction(final CancellableContinuation scope) {
        super();
        this.scope = scope;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView)activity
			.findViewById(
				R.id.bottom_navigation
			);
        // A missing bottom-navigation view fails at this check rather than at the selection call.
        Intrinsics.checkNotNullExpressionValue(
            (Object)bottomNavigationView,
            "activity.findViewById(R.id.bottom_navigation)"
        );
        bottomNavigationView.setSelectedItemId(
            R.id.content_navigation_0
        );

        // The continuation is resumed after the selection is made, so the caller continues with
        // the new tab already chosen.
        scope.resumeWith(Unit.INSTANCE);
    }
}
