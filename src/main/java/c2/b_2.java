// androidx.webkit.internal.WebViewFeatureInternal (webkit 1.4.0): the features PluginWebView asks for.
package c2;

import androidx.webkit.internal.WebViewFeatureInternal;

/**
 * Each instance wraps one androidx WebView feature; i() asks the installed WebView package whether
 * it supports that feature.
 */
public final class b_2 {
    public static final b_2 FORCE_DARK = new b_2(WebViewFeatureInternal.FORCE_DARK);
    public static final b_2 FORCE_DARK_STRATEGY = new b_2(WebViewFeatureInternal.FORCE_DARK_STRATEGY);

    public final WebViewFeatureInternal feature;

    /**
     * The constructor is private, so the two constants are the only instances.
     */
    private b_2(WebViewFeatureInternal feature) { this.feature = feature; }

    /** isSupportedByWebView() */
    public boolean i() { return feature.isSupportedByWebView(); }
}
