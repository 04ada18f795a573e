// The app's own URL schemes in article web views, as R8 unboxed the enum (a type is its ordinal + 1, 0 is none):
// AppWebViewClient serves the resource schemes and handles the link schemes. R8 merged into this class the names
// of the like modes (ModeConfig: 1 classic like, 2 modern like).
package links;

public final class ExternalLinkType {
    private static final String[] SCHEMES = {
            "o4c-cached-image", "o4c-cached-file", "o4c-show-image", "o4c-icon", "o4c-html-resource",
            "o4c-external-link", "o4c-addin-vimeo", "o4c-local-content-uri", "o4c-action", "o4c-external-media",
            "o4c-profile"
    };

    private static final String[] LIKE_MODES = {"classic", "modern"};

    private ExternalLinkType() {
    }

    public static int[] allValues() {
        return r.g_2.d(SCHEMES.length);
    }

    public static String getScheme(int type) {
        return SCHEMES[r.g_2.c(type)];
    }

    public static String name(int likeMode) {
        return LIKE_MODES[r.g_2.c(likeMode)];
    }
}
