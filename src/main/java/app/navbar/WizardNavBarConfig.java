/*
 * Value object for how a wizard's navigation bar is set up: whether the up icon shows,
 * forward-navigation visibility and finality as LiveData, the forward and backward click
 * callbacks, two titles and a BarStyle. The primary constructor stores its arguments as given. The
 * mask constructor fills in defaults before delegating to it, and copy builds a new instance from
 * an existing one. equals and hashCode both cover all nine fields.
 */
package app.navbar;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.util2.EnumMappers;


public final class WizardNavBarConfig {
  public final boolean hideUpNavigationIcon;

  public final LiveData<Boolean> showForwardNavigation;

  public final LiveData<Boolean> forwardNavigationIsFinal;

  public final kotlin.jvm.functions.Function1<View, kotlin.Unit> forwardNavigationCallback;

  public final kotlin.jvm.functions.Function1<View, kotlin.Unit> backwardNavigationCallback;

  public final String defaultTitle;

  public final boolean hideTitle;

  public final String configuredTitle;

  public final BarStyle style;

  /**
   * Parameters keep their own names: wallpaper becomes hideUpNavigationIcon, updateEvent and
   * intensity the forward and backward callbacks, brightness defaultTitle, changedMedia
   * configuredTitle and config style.
   */
  public WizardNavBarConfig(boolean wallpaper, LiveData<Boolean> showForwardNavigation, LiveData<Boolean> forwardNavigationIsFinal, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> updateEvent, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> intensity, String brightness, boolean hideTitle, String changedMedia, BarStyle config) {
    ci.i_2.g(showForwardNavigation, "showForwardNavigation");
    ci.i_2.g(forwardNavigationIsFinal, "forwardNavigationIsFinal");
    ci.i_2.g(updateEvent, "forwardNavigationCallback");
    ci.i_2.g(intensity, "backwardNavigationCallback");
    this.hideUpNavigationIcon = wallpaper;
    this.showForwardNavigation = showForwardNavigation;
    this.forwardNavigationIsFinal = forwardNavigationIsFinal;
    this.forwardNavigationCallback = (kotlin.jvm.functions.Function1<View, kotlin.Unit>) updateEvent;
    this.backwardNavigationCallback = (kotlin.jvm.functions.Function1<View, kotlin.Unit>) intensity;
    this.defaultTitle = brightness;
    this.hideTitle = hideTitle;
    this.configuredTitle = changedMedia;
    this.style = config;
  }

  // Each set bit of the last argument replaces the matching argument with its default.
  public WizardNavBarConfig(boolean wallpaper, LiveData liveData, androidx.lifecycle.k0_2 isFinal, kotlin.jvm.functions.Function1 event,
      kotlin.jvm.functions.Function1 brightness, String changedConfiguration, boolean displayName, String visible,
      BarStyle changedFrameBitmap, int changedWallpaper) {
    // Bits run in parameter order from 1 to 128, and style has no bit, so it is always passed
    // through. Mask 10 (bits 2 and 8) gives showForwardNavigation a new k0_2 holding true and a
    // forward callback of IgnoreClick.INSTANCE, with the other values as passed. Bit 4 gives a new
    // k0_2 holding false, bit 16 gives IgnoreViewClick.INSTANCE and bit 64 gives a hideTitle of
    // true.
    this((changedWallpaper & 1) != 0 ? false : wallpaper, (changedWallpaper & 2) != 0 ? new androidx.lifecycle.k0_2(Boolean.valueOf(true)) : liveData, (changedWallpaper & 4) != 0 ? new androidx.lifecycle.k0_2(Boolean.valueOf(false)) : isFinal, (changedWallpaper & 8) != 0 ? IgnoreClick.INSTANCE : event, (changedWallpaper & 16) != 0 ? IgnoreViewClick.INSTANCE : brightness, (changedWallpaper & 32) != 0 ? null : changedConfiguration, (changedWallpaper & 64) != 0 ? true : displayName, (changedWallpaper & 128) != 0 ? null : visible, changedFrameBitmap);
  }

  @Override
  public String toString() {
    // Lists every field as name=value in declaration order, separated by commas and closed with a
    // parenthesis.
    return EnumMappers.toBuilder( "WizardNavBarConfig(hideUpNavigationIcon=")
  .append(hideUpNavigationIcon).append(", showForwardNavigation=").append(showForwardNavigation)
  .append(", forwardNavigationIsFinal=").append(forwardNavigationIsFinal).append(", forwardNavigationCallback=")
  .append(forwardNavigationCallback).append(", backwardNavigationCallback=").append(backwardNavigationCallback)
  .append(", defaultTitle=").append(defaultTitle).append(", hideTitle=").append(hideTitle)
  .append(", configuredTitle=").append(configuredTitle).append(", style=").append(style).append(')').toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof also rejects null; fields are then compared in declaration order, booleans with
    // != and the rest through ci.i_2.b.
    if (!(other instanceof WizardNavBarConfig)) return false;

    var that = (WizardNavBarConfig) other;

    if (hideUpNavigationIcon != that.hideUpNavigationIcon) return false;
    if (!ci.i_2.b(showForwardNavigation, that.showForwardNavigation)) return false;
    if (!ci.i_2.b(forwardNavigationIsFinal, that.forwardNavigationIsFinal)) return false;
    if (!ci.i_2.b(forwardNavigationCallback, that.forwardNavigationCallback)) return false;
    if (!ci.i_2.b(backwardNavigationCallback, that.backwardNavigationCallback)) return false;
    if (!ci.i_2.b(defaultTitle, that.defaultTitle)) return false;
    if (hideTitle != that.hideTitle) return false;
    if (!ci.i_2.b(configuredTitle, that.configuredTitle)) return false;
    if (!ci.i_2.b(style, that.style)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Fields enter in the same order equals checks them: each step is 31 times the running value
    // plus the next field's hash, a null title counts as 0, and int overflow wraps.
    int result = (hideUpNavigationIcon ? 1 : 0);
    result = 31 * result + showForwardNavigation.hashCode();
    result = 31 * result + forwardNavigationIsFinal.hashCode();
    result = 31 * result + forwardNavigationCallback.hashCode();
    result = 31 * result + backwardNavigationCallback.hashCode();
    result = 31 * result + (defaultTitle == null ? 0 : defaultTitle.hashCode());
    result = 31 * result + (hideTitle ? 1 : 0);
    result = 31 * result + (configuredTitle == null ? 0 : configuredTitle.hashCode());
    result = 31 * result + style.hashCode();
    return result;
  }

  // Each set bit of the mask keeps the matching value of the given configuration.
  public static WizardNavBarConfig copy(WizardNavBarConfig configuration, LiveData liveData,
      androidx.lifecycle.k0_2 isFinal, kotlin.jvm.functions.Function1 event, kotlin.jvm.functions.Function1 brightness,
      String changedConfiguration, int mask) {
    // Unlike the constructor masks, a clear bit here does not mean a default: it takes the
    // matching argument, except that defaultTitle, hideTitle and style have no argument and fall
    // back to null, false and null. A clear bit 1 gives false. Mask 353 (bits 1, 32, 64 and 256)
    // keeps hideUpNavigationIcon, defaultTitle, hideTitle and style from configuration, and takes
    // the LiveData, the callbacks and configuredTitle from the arguments.
    boolean hideUpNavigationIcon = (mask & 1) != 0 ? configuration.hideUpNavigationIcon : false;
    LiveData showForwardNavigation = (mask & 2) != 0 ? configuration.showForwardNavigation : liveData;

    LiveData forwardNavigationIsFinal;
    if ((mask & 4) != 0) {
      forwardNavigationIsFinal = configuration.forwardNavigationIsFinal;
    } else {
      forwardNavigationIsFinal = isFinal;
    }

    kotlin.jvm.functions.Function1 forwardNavigationCallback = (mask & 8) != 0 ? configuration.forwardNavigationCallback : event;
    kotlin.jvm.functions.Function1 backwardNavigationCallback = (mask & 16) != 0 ? configuration.backwardNavigationCallback : brightness;
    String defaultTitle = (mask & 32) != 0 ? configuration.defaultTitle : null;
    boolean hideTitle;
    if ((mask & 64) != 0) {
      hideTitle = configuration.hideTitle;
    } else {
      hideTitle = false;
    }

    String configuredTitle = (mask & 128) != 0 ? configuration.configuredTitle : changedConfiguration;
    BarStyle wallpaperStyle;
    if ((mask & 256) != 0) {
      wallpaperStyle = configuration.style;
    } else {
      wallpaperStyle = null;
    }

    ci.i_2.g(showForwardNavigation, "showForwardNavigation");
    ci.i_2.g(forwardNavigationIsFinal, "forwardNavigationIsFinal");
    ci.i_2.g(forwardNavigationCallback, "forwardNavigationCallback");
    ci.i_2.g(backwardNavigationCallback, "backwardNavigationCallback");
    // With bit 256 clear, wallpaperStyle is null when it reaches this call.
    ci.i_2.g(wallpaperStyle, "style");

    var copyResult = new WizardNavBarConfig(hideUpNavigationIcon, showForwardNavigation, forwardNavigationIsFinal, forwardNavigationCallback, backwardNavigationCallback, defaultTitle, hideTitle, configuredTitle, wallpaperStyle);
    return copyResult;
  }
}
