/*
 * Builds the schedule client on demand from the component's preferences store, the model's
 * contentSource and scheduleRepository cache, and a file holder for schedule.json in the app cache
 * directory.
 */
package app.core;

import android.content.Context;

import java.io.File;

import app.config.RetrofitServiceFactory;
import app.schedule2.ScheduleCache;
import app.schedule2.ScheduleClient;
import app.schedule2.ScheduleFileHolder;
import app.settings2.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.util.AnalyticsUtils;

public final class ScheduleRepositoryFactory extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      Context context = this.appModel.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      RetrofitServiceFactory platformServices = this.appModel.contentSource;
      ScheduleCache scheduleCache = this.appModel.scheduleRepository;
      // Throws before anything is built if contentSource or scheduleRepository on the model is
      // null.
      Intrinsics.checkNotNullParameter(platformServices, "platformServices");
      Intrinsics.checkNotNullParameter(scheduleCache, "scheduleRepository");
      PreferencesStore preferences = AnalyticsUtils.getAppComponent(context).networkClient;
      // The cache directory may be cleared by Android when storage runs low. Each call builds a
      // new client over the same file path.
      File cacheDir = context.getCacheDir();
      return new ScheduleClient(preferences, platformServices, new ScheduleFileHolder(new File(cacheDir, "schedule.json")), scheduleCache);
   }

   public ScheduleRepositoryFactory(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
