package app.ui;

import android.util.SparseArray;

import androidx.lifecycle.k0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

//====================================================================
public final class BottomNavListener implements BottomNavigationView.b_2 {
//--------------------------------------------------------------------

    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Every field is final and set only in the constructor.
     */
    public final SparseArray graphIdToTagMap;
    public final ci.u_2 selectedItemTag;
    public final String firstFragmentTag;
    public final ci.s_2 isOnFirstFragment;
    public final k0_2 selectedNavController;

    /**
     * Stores the caller's references, not copies, so the caller and this listener share the
     * fragment manager and the LiveData.
     */
    public BottomNavListener(androidx.fragment.app.FragmentManager fragmentManager, SparseArray graphIdToTagMap, ci.u_2 selectedItemTag, String firstFragmentTag, ci.s_2 isOnFirstFragment, k0_2 selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }
}
