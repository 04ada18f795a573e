/*
 * Builds a TaxonomyRepositoryImpl on demand from the component's preferences store, the model's
 * contentSource and taxonomyRepository, and a file holder for taxonomy.json in the app cache
 * directory.
 */
package app.core;

import android.content.Context;

import java.io.File;

import app.config.RetrofitServiceFactory;
import app.settings2.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.util.AnalyticsUtils;
import taxonomy.TaxonomyFileHolder;
import taxonomy.TaxonomyRepository;
import taxonomy.TaxonomyRepositoryImpl;

public final class TaxonomyRepositoryFactory extends Lambda implements Function0 {
   public final CoreApplicationModel appModel;

   @Override
   public final Object invoke() {
      Context context = this.appModel.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      RetrofitServiceFactory platformServices = this.appModel.contentSource;
      TaxonomyRepository taxonomyRepository = this.appModel.taxonomyRepository;
      // Throws before building if contentSource or taxonomyRepository on the model is null.
      // Otherwise each call makes a new repository over the same file path.
      Intrinsics.checkNotNullParameter(platformServices, "platformServices");
      Intrinsics.checkNotNullParameter(taxonomyRepository, "taxonomyRepository");
      PreferencesStore preferences = AnalyticsUtils.getAppComponent(context).networkClient;
      // The cache directory may be cleared by Android when storage runs low, so taxonomy.json may
      // be gone on a later run.
      File cacheDir = context.getCacheDir();
      return new TaxonomyRepositoryImpl(preferences, platformServices, new TaxonomyFileHolder(new File(cacheDir, "taxonomy.json")), taxonomyRepository);
   }

   public TaxonomyRepositoryFactory(CoreApplicationModel appModel) {
      super(0);
      this.appModel = appModel;
   }
}
