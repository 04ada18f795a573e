// androidx.webkit.internal.WebkitToCompatConverter (webkit 1.4.0); a_2 = its lazy holder, t = the boundary converter.
package c2;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class c_2 extends WebkitToCompatConverter {
    public final WebkitToCompatConverterBoundaryInterface t;

    public c_2(WebkitToCompatConverterBoundaryInterface impl) {
        super(impl);
        // t holds the same boundary object the superclass was given, so callers can reach it as a
        // field.
        this.t = impl;
    }

    /** WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER */
    public static final class a_2 {
        /**
         * Built once, the first time a_2 is used, from the WebView glue factory, and shared after
         * that.
         */
        public static final c_2 a = new c_2(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
    }
}
