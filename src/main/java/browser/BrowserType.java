package browser;

/**
 * Where a link opens, kept as an int: 1 "tab" (a custom tab), 2 "inline" (in the app's plugin
 * screen), 3 "popup" (another app through a VIEW intent); 0 means not set. The config names are
 * those of app.bookmarks.ConfigUtils.browserTypeValue.
 */
public final class BrowserType {
    public static final int TAB = 1;
    public static final int INLINE = 2;
    public static final int POPUP = 3;

    private BrowserType() {
    }

    // The types 1..count, in order
    public static int[] candidates(int count) {
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = i + 1;
        }
        return types;
    }

    // How PreferredBrowserOpener opens a type: 0 in the plugin screen, 1 in a custom tab, 2 by a VIEW intent
    public static int kindOf(int type) {
        switch (type) {
            case INLINE:
                return 0;
            case TAB:
                return 1;
            case POPUP:
                return 2;
            default:
                throw new IllegalArgumentException("No browser type " + type);
        }
    }
}
