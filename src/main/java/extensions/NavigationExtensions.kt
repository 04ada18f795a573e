package extensions

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.k0_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.BackStackNavListener
import app.ui.BottomNavListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import kotlin.jvm.internal.Ref

/**
 * Gives every bottom navigation item its own NavHostFragment, one per graph of navGraphIds, inside
 * R.id.content_nav_host_fragment, so each tab keeps its own back stack. A graph's id is the id of
 * its menu item. Only the selected tab's host is attached; the first tab's host stays at the bottom
 * of the fragment back stack, so back from another tab returns to it.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = k0_2<NavController>()
    val firstFragmentGraphId = Ref.IntRef()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = navHostFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)

        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    val selectedItemTag = Ref.ObjectRef<String>()
    selectedItemTag.element = graphIdToTagMap.get(selectedItemId)
    val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    val itemSelectedListener = BottomNavListener(fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag, isOnFirstFragment, selectedNavController)
    // Tabs come from the config after this setup, so the first tab's host is attached when its item is first selected.
    setOnItemSelectedListener { item ->
        itemSelectedListener.onNavigationItemSelected(item).also {
            val firstHost = fragmentManager.findFragmentByTag(firstFragmentTag) as NavHostFragment
            if (selectedItemTag.element == firstFragmentTag && firstHost.isDetached) attachNavHostFragment(fragmentManager, firstHost, true)
        }
    }

    setupDeepLinks(navGraphIds, fragmentManager, intent)

    fragmentManager.addOnBackStackChangedListener(
        BackStackNavListener(isOnFirstFragment, fragmentManager, firstFragmentTag, this, firstFragmentGraphId, selectedNavController)
    )
    return selectedNavController
}

/** The NavController of the NavHostFragment this fragment sits in. */
fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

/** Opens [id] in place of the current screen (a tab's start screen only forwards to its first screen). */
fun NavController.navigate(id: Int, args: android.os.Bundle? = null) =
    navigate(id, args, currentDestination?.let { androidx.navigation.NavOptions.Builder().setPopUpTo(it.id, true).build() }, null)

// Selects the tab whose graph handles the intent's deep link
private fun BottomNavigationView.setupDeepLinks(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    intent: Intent
) {
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, navHostFragmentTag(index), navGraphId)
        if (navHostFragment.navController.handleDeepLink(intent) &&
            selectedItemId != navHostFragment.navController.graph.id
        ) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

// The host kept under fragmentTag, or a new one for navGraphId added under that tag
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int
): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(R.id.content_nav_host_fragment, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

private fun navHostFragmentTag(index: Int) = "bottomNavigation#$index"
