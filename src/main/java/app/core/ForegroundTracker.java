/*
 * Tracks whether any activity is started. It keeps a running count of start and stop callbacks and
 * writes the result into CoreApplication.isInBackground on each change; the other lifecycle
 * callbacks only check that their arguments are non-null. Starts that happen before this tracker
 * is registered are never counted, which can push the count below zero.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.renmetix.androidcore.CoreApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts onActivityStarted calls minus onActivityStopped calls. The app is marked as in background
 * whenever that count is zero or below.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * Started minus stopped activities seen since this tracker was created; only the start and stop
    * callbacks change it.
    */
   public int startedCount;
   public final CoreApplication app;

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Log.i("CoreLifecycleCallbacks", "Activity is stopped");
      // During a switch from A to B, B starts (count 2) before A stops (count 1), so the app stays
      // in the foreground throughout.
      --this.startedCount;
      CoreApplication application = this.app;
      boolean inBackground = false;
      // Example: start A gives 1, stop A gives 0 and background, then start B gives 1 and
      // foreground.
      if(this.startedCount <= 0) {
         inBackground = true;
      }

      application.isInBackground = inBackground;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Log.i("CoreLifecycleCallbacks", "Activity is started");
      ++this.startedCount;
      CoreApplication application = this.app;
      // Reads true only if stops outnumber starts, for example after a stop arrives whose start
      // was never seen.
      application.isInBackground = this.startedCount <= 0;
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public ForegroundTracker(CoreApplication app) {
      Intrinsics.checkNotNullParameter(app, "app");
      this.app = app;
   }
}
