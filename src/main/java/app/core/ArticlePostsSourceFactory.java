/*
 * Builds the article-posts work source on demand: it takes the work-info LiveData from the model's
 * sessionLoader, passes it with FailedRequestFilter to a1_2.K and returns that result.
 */
package app.core;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ArticlePostsSourceFactory extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      LiveData workInfos = (LiveData)this.appModel.sessionLoader.getValue();
      Intrinsics.checkNotNullExpressionValue(workInfos, "workManagerArticlePosts");
      return androidx.lifecycle.a1_2.K(workInfos, FailedRequestFilter.INSTANCE);
   }

   public ArticlePostsSourceFactory(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
