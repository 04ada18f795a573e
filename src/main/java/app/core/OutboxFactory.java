/*
 * Builds an OutboxClient on demand from the app component's preferences store and authService,
 * plus the model's contentSource and outboxCache.
 */
package app.core;

import android.content.Context;

import app.config.RetrofitServiceFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.util.AnalyticsUtils;
import outbox.FileStorage;
import outbox.OutboxClient;

public final class OutboxFactory extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      Context context = this.appModel.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      RetrofitServiceFactory platformServices = this.appModel.contentSource;
      FileStorage outboxCache = this.appModel.outboxCache;
      // Throws if either model field is null, so the model must have set both before this runs.
      // Each call builds a new client, and the component is looked up twice from the same context.
      Intrinsics.checkNotNullParameter(platformServices, "platformServices");
      Intrinsics.checkNotNullParameter(outboxCache, "outboxCache");
      return new OutboxClient(AnalyticsUtils.getAppComponent(context).networkClient, platformServices, outboxCache, AnalyticsUtils.getAppComponent(context).authService);
   }

   public OutboxFactory(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
