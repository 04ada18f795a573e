package app.ui;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.k0_2;

import com.google.android.material.navigation.NavigationBarView;

//====================================================================
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
//--------------------------------------------------------------------

    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Every field is final and set only in the constructor.
     */
    public final SparseArray graphIdToTagMap;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedItemTag;
    public final String firstFragmentTag;
    public final kotlin.jvm.internal.Ref.BooleanRef isOnFirstFragment;
    public final k0_2 selectedNavController;

    /**
     * Stores the caller's references, not copies, so the caller and this listener share the
     * fragment manager and the LiveData.
     */
    public BottomNavListener(androidx.fragment.app.FragmentManager fragmentManager, SparseArray graphIdToTagMap, kotlin.jvm.internal.Ref.ObjectRef selectedItemTag, String firstFragmentTag, kotlin.jvm.internal.Ref.BooleanRef isOnFirstFragment, k0_2 selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    /**
     * Shows the tab of the selected item. The first tab's host stays at the bottom of the back
     * stack; any other tab's host is attached over it in one back stack entry named after the first
     * tab, so back returns to the first tab. Reselecting the shown tab, or a selection while the
     * state is saved, is not handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (this.fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedItemTag = (String) this.graphIdToTagMap.get(item.getItemId());
        if (ci.i_2.b(this.selectedItemTag.element, newlySelectedItemTag)) {
            return false;
        }
        // Drop the other tab shown over the first one, if any
        this.fragmentManager.popBackStack(this.firstFragmentTag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) this.fragmentManager.findFragmentByTag(newlySelectedItemTag);
        if (!ci.i_2.b(this.firstFragmentTag, newlySelectedItemTag)) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .detach(this.fragmentManager.findFragmentByTag(this.firstFragmentTag));
            transaction.addToBackStack(this.firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit();
        }
        this.selectedItemTag.element = newlySelectedItemTag;
        this.isOnFirstFragment.element = ci.i_2.b(newlySelectedItemTag, this.firstFragmentTag);
        this.selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}
