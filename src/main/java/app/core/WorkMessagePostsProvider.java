package app.core;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the work-manager message posts. Each call reads the delegate again and passes the value
 * through FailedRequestFilter (failed posts whose token had expired), as the article posts are.
 */
public final class WorkMessagePostsProvider extends Lambda implements Function0 {
    public final CoreApplicationModel this$0;

    public WorkMessagePostsProvider(CoreApplicationModel coreApplicationModel) {
        super(0);
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final Object invoke() {
        LiveData workManagerMessagePosts;
        workManagerMessagePosts = (LiveData) this.this$0.workManagerMessagePostsDelegate.getValue();
        // A null value from the delegate fails here, naming workManagerMessagePosts.
        Intrinsics.checkNotNullExpressionValue(workManagerMessagePosts, "workManagerMessagePosts");
        return androidx.lifecycle.a1_2.K(workManagerMessagePosts, FailedRequestFilter.INSTANCE);
    }
}
