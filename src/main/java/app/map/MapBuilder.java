// Stands for kotlin.collections.MapsKt (only its members; the other members called on this name are not kotlin-stdlib).
package app.map;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    /** The app's look for a Custom Tab opened from the given activity: its primary colour as toolbar colour, the page title shown. */
    public static void configure(androidx.browser.customtabs.CustomTabsIntent.Builder builder, android.app.Activity activity) { android.util.TypedValue value = new android.util.TypedValue(); if (activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) builder.setDefaultColorSchemeParams(new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(value.data).build()); builder.setShowTitle(true); }
}
