/*
 * Builds the set of parameters sent with requests and appends them to Android Uri or OkHttp
 * HttpUrl values. commonParams reads the current language and configuration from the preferences
 * store on every call. Both append methods call it and add only the keys the address does not
 * already carry.
 */
package app.config;

import android.net.Uri;

import app.settings2.PreferencesStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class PlatformParams {
  public final String deviceId;
  public final PreferencesStore settings;
  public final boolean isTablet;

  public PlatformParams(PreferencesStore settings, String deviceId, boolean isTablet) {
    this.settings = settings;
    this.deviceId = deviceId;
    this.isTablet = isTablet;
  }

  /**
   * Insertion order is kept, so the fixed keys come first and magazine and iz come last, each
   * added only when non-null. The device kind picks os_name: android-tablet or android-phone.
   */
  public final LinkedHashMap<String, String> commonParams() {
    LinkedHashMap<String, String> params = MapsKt.linkedMapOf(
        new Pair<>("cv", "3.3.1"),
        new Pair<>("idi", this.deviceId),
        new Pair<>("app_version", "2.0.0"),
        new Pair<>("lang", this.settings.getPreferencesOrDefault().language),
        new Pair<>("os_name", this.isTablet ? "android-tablet" : "android-phone"),
        new Pair<>("deploy_type", "production"));
    String magazine = this.settings.getConfiguration().magazine;
    if (magazine != null) {
      params.put("magazine", magazine);
    }

    String iz = this.settings.getConfiguration().iz;
    if (iz != null) {
      params.put("iz", iz);
    }

    return params;
  }

  public final Uri appendParams(Uri uri) {
    Uri.Builder builder = uri.buildUpon();

    for (Map.Entry<String, String> entry : this.commonParams().entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      // A uri that already has lang=de keeps that value and receives only the other keys; the
      // result comes from a new builder.
      if (uri.getQueryParameter(key) == null) {
        builder.appendQueryParameter(key, value);
      }
    }

    Uri result = builder.build();
    Intrinsics.checkNotNullExpressionValue(result, "uri.buildUpon().let { bu…}\n    builder.build()\n  }");
    return result;
  }

  public final HttpUrl appendUrlParams(HttpUrl url) {
    Intrinsics.checkNotNullParameter(url, "url");
    HttpUrl.Builder builder = url.newBuilder();

    for (Map.Entry<String, String> entry : this.commonParams().entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      // Same rule as for Uri: existing query keys are left untouched and only missing ones are
      // added.
      if (url.queryParameter(key) == null) {
        builder.addQueryParameter(key, value);
      }
    }

    return builder.build();
  }
}
