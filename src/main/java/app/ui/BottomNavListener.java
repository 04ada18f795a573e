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
}
