/*
 * Runs once the hosting activity is available, searching the bottom navigation's tabs for one
 * whose context matches the given context. It stores the match in the shared ObjectRef and then
 * resumes the waiting continuation. Article contexts match on both article id and source id,
 * channel contexts match on channel id and category, and any other context type matches nothing.
 * The loop does not stop at a match, so when several tabs match, the last one wins. The
 * continuation is resumed whether or not a match was found.
 */
package content.navigation;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;
import tabs.Tab;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.renmetix.afklmeventapp.R;
import context.ArticleContext;
import context.ChannelContext;
import context.ContextNode;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.util.AnalyticsUtils;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class SelectBottomTabAction implements ActivityReadyCallback {

    public final Continuation scope;
    public final ContextNode context;
    /**
     * Written only on a match, so it keeps whatever value it held before when no tab matches.
     */
    public final ObjectRef selected;

    public SelectBottomTabAction(
        final CancellableContinuation scope,
        final ChannelContext context,
        final ObjectRef selected
    ) {
        super();
        this.scope = scope;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        View view = activity.findViewById(R.id.bottom_navigation);
        Intrinsics.checkNotNullExpressionValue(
            (Object)view,
            "activity.findViewById(R.id.bottom_navigation)"
        );
        List tabs = AnalyticsUtils.getTabs((BottomNavigationView)view);
        // With no tabs, the search is skipped and the continuation is still resumed below.
        if (!tabs.isEmpty()) { // at least one tab found
            Iterator tabsIterator = tabs.iterator();

			while(tabsIterator.hasNext()) { // iterate through the next tab
				Tab tab = (Tab)tabsIterator.next();
				ContextNode target = context;
				if (target instanceof ArticleContext) {
					ContextNode tabContext = tab.context;
					// Both ids must be equal. For example, a tab with article id 7 and source id 2
					// is skipped for a context with article id 7 and source id 3.
					if (!(tabContext instanceof ArticleContext)
						|| ((ArticleContext)(tabContext)).getArticle().getId() !=
							((ArticleContext)(context)).getArticle().getId()
						|| ((ArticleContext)(tab.context)).getArticle().getSourceId() !=
							((ArticleContext)(context)).getArticle().getSourceId()) {
						continue;
					}
				} else {
					if (!(target instanceof ChannelContext)) {
						continue;
					}
					ContextNode tabContext = tab.context;
					// Categories are compared with areEqual, so two null categories count as
					// equal, while channel ids must be equal as numbers.
					if (!(tabContext instanceof ChannelContext)
						|| ((ChannelContext)(tabContext)).channel.getId() !=
							((ChannelContext)(context)).channel.getId()
						|| !Intrinsics.areEqual(
							((ChannelContext)tab.context).channel.getCategory(),
							((ChannelContext)context).channel.getCategory()
						)) {
						continue;
					}
				}

				selected.element = tab;
			}
        }

        // Resuming only after the loop means the waiting code sees selected already filled in.
        scope.resumeWith(Unit.INSTANCE);
    }
}
