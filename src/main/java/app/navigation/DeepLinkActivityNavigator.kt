package app.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.util.AppUtils

/**
 * [ActivityNavigator] that offers each destination to the [DeepLinkHelper] before navigating to it.
 */
@Navigator.Name("activity")
class DeepLinkActivityNavigator(context: FragmentActivity, val linkHelper: DeepLinkHelper) : ActivityNavigator(context) {

    init {
        // The package name is read but not kept.
        context.packageName
    }

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are handled one at a time, so the helper and the parent navigator each see a
        // single-entry list.
        entries.forEach { entry ->
            val rawDestination = entry.destination
            // When the extras are ActivityNavigatorExtras, only their inner extras reach the
            // parent navigator; any other extras pass through unchanged.
            val extras = navigatorExtras as? ActivityNavigatorExtras
            if (rawDestination is Destination) {
                // Only destinations of this class are offered to the helper, and only when their
                // inflated value is recognised as a deep link.
                rawDestination.className?.takeIf { linkHelper.isDeepLink(it) }?.let { url ->
                    linkHelper.navigate(entry, extras, url)
                    return@forEach
                }
            }
            // Navigation continues only when the helper has not handled the destination.
            super.navigate(listOf(entry), navOptions, if (extras != null) extras.extras else navigatorExtras)
        }
    }

    /**
     * [ActivityNavigator.Destination] that also keeps a value read from its inflated attributes.
     */
    class Destination(activityNavigator: Navigator<out ActivityNavigator.Destination>) :
        ActivityNavigator.Destination(activityNavigator) {
        /**
         * Value read from [AppUtils.moduleNameAttrs] on inflation.
         */
        var className: String? = null

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            // Index 0 is null when the attribute is absent. The typed array is recycled straight
            // after reading it.
            context.obtainStyledAttributes(attrs, AppUtils.moduleNameAttrs, 0, 0)
                .apply { className = getString(0) }
                .recycle()
        }

        /**
         * Destinations that differ only in className are not equal, which matches hashCode below.
         */
        override fun equals(other: Any?): Boolean =
            other != null && other is Destination && super.equals(other) && className == other.className

        /**
         * A null className hashes to 0.
         */
        override fun hashCode(): Int = super.hashCode() * 31 + className.hashCode()
    }
}
