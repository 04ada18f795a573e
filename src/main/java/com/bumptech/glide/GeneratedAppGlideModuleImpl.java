package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.renmetix.androidcore.engine.media.CoreGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Glide's annotation processor output for the app's @GlideModule (CoreGlideModule): Glide looks this class up
 * by name and hands it its options and registry, so the app's loaders (the platform image proxy) are used.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CoreGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CoreGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
