/*
 * Builds the downloads work source on demand: it takes the work-info LiveData from the model's
 * menuLoader, passes it with FailedItemFilter to a1_2.K and returns that result.
 */
package app.core;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DownloadsSourceFactory extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      LiveData workInfos = (LiveData)this.appModel.menuLoader.getValue();
      Intrinsics.checkNotNullExpressionValue(workInfos, "workManagerDownloads");
      return androidx.lifecycle.a1_2.K(workInfos, FailedItemFilter.INSTANCE);
   }

   public DownloadsSourceFactory(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
