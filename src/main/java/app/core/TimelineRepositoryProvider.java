/*
 * Zero-argument factory that gathers the platform services, database, timeline client, analytics
 * and application context from the captured CoreApplicationModel. On each invoke it builds a new
 * NotificationsClient from them; nothing is cached here.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.config.RetrofitServiceFactory;

import analytics.Analytics;

import timeline.TimelineClient;

import app.notifications5.NotificationsClient;

public final class TimelineRepositoryProvider extends Lambda implements Function0 {
    public final CoreApplicationModel this$0;

    public TimelineRepositoryProvider(CoreApplicationModel coreApplicationModel) {
        super(0);
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final Object invoke() {
        CoreApplicationModel coreApplicationModel = this.this$0;
        RetrofitServiceFactory retrofitServiceFactory = coreApplicationModel.platformServices;
        CoreDatabase coreDatabase = coreApplicationModel.database;
        TimelineClient timelineClient = coreApplicationModel.timelineClient;
        Analytics analytics = coreApplicationModel.analytics;
        Context applicationContext = coreApplicationModel.getContext();
        // All five dependencies are null-checked before construction. A missing one fails here,
        // with its name in the message, rather than somewhere inside NotificationsClient.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The message says "platformServices" because that is the model field read above, and
        // NotificationsClient takes it as its first argument.
        Intrinsics.checkNotNullParameter(retrofitServiceFactory, "platformServices");
        Intrinsics.checkNotNullParameter(coreDatabase, "database");
        Intrinsics.checkNotNullParameter(timelineClient, "timelineClient");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new NotificationsClient(retrofitServiceFactory, coreDatabase, timelineClient, analytics, applicationContext);
    }
}
