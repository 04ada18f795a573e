package app.ui.fragment

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.renmetix.afklmeventapp.R
import app.navigation.ActivityNavigatorExtras
import app.navigation.DeepLinkHelper

/**
 * Registered under the stock fragment navigator's name, so graph elements tagged fragment are
 * served by this class.
 */
@Navigator.Name("fragment")
class ConditionalFragmentNavigator(
  context: Context,
  fragmentManager: FragmentManager,
  containerId: Int,
  val resolver: DeepLinkHelper
) : FragmentNavigator(context, fragmentManager, containerId) {

  class FragmentNavigatorDestination(fragmentNavigator: Navigator<out FragmentNavigator.Destination>) : FragmentNavigator.Destination(fragmentNavigator) {
    var className: String? = null

    /**
     * className takes part in equality, and hashCode folds it in the same way; a null className
     * hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
      return other != null && other is FragmentNavigatorDestination && super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
      return super.hashCode() * 31 + className.hashCode()
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
      super.onInflate(context, attrs)
      val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FragmentDestination, 0, 0)
      // Stays null when the graph element does not set the first FragmentDestination attribute.
      className = attributes.getString(0)
      attributes.recycle()
    }

  }

  override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
    // Each entry is navigated on its own, so an entry taken by the resolver does not stop the
    // rest.
    for (entry in entries) {
      val entryDestination = entry.destination
      var activityNavigatorExtras: ActivityNavigatorExtras? = null
      if (navigatorExtras is ActivityNavigatorExtras) {
        activityNavigatorExtras = navigatorExtras
      }

      // Destinations the resolver claims are handed to it instead of the regular fragment navigation
      if (entryDestination is FragmentNavigatorDestination) {
        val className = entryDestination.className

        if (className != null && resolver.canHandle(className)) {
          resolver.handle(entry, activityNavigatorExtras, className)
          continue
        }
      }
      // ActivityNavigatorExtras are unwrapped to their inner extras; any other extras pass through
      // unchanged.
      super.navigate(listOf(entry), navOptions, if (activityNavigatorExtras != null) activityNavigatorExtras.extras else navigatorExtras)
    }
  }

  override fun createDestination(): FragmentNavigator.Destination {
    return FragmentNavigatorDestination(this)
  }
}
