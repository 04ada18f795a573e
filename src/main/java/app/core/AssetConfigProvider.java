/*
 * Produces the app's Translator: it reads the config bundle from the packaged assets and pairs its
 * default and fallback data with the device's current language. AppComponent runs it through
 * configLazy.
 */
package app.core;

import android.content.res.AssetManager;

import app.config3.ConfigAssetsReader;
import app.config3.RemoteConfig;
import app.strings.Translator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class AssetConfigProvider extends Lambda implements Function0 {
   public final AppComponent appModel;

   @Override
   public final Object invoke() {
      AssetManager assets = this.appModel.context.getAssets();
      Intrinsics.checkNotNullExpressionValue(assets, "applicationContext.assets");
      RemoteConfig bundle = (new ConfigAssetsReader(assets)).loadConfigBundle();
      // Only the language part of the default locale is passed on; the country part is dropped.
      String language = Locale.getDefault().getLanguage();
      return new Translator(null, bundle.defaultData, bundle.fallbackData, language);
   }

   public AssetConfigProvider(AppComponent appModel) {
      super(0);
      this.appModel = appModel;
   }
}
