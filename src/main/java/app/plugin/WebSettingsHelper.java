/*
 * Forces dark rendering on for a WebView's settings.
 */
package app.plugin;

import android.webkit.WebSettings;

public final class WebSettingsHelper {
    public static void enableForceDark(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
    }
}
