/*
 * Reacts to every fragment back stack change in a bottom navigation setup. When the
 * isOnFirstFragment flag is false, it looks through the back stack for an entry named
 * firstFragmentTag; if there is none, it selects the menu item whose id is held in
 * firstFragmentGraphId. Afterwards, in every case, it checks the NavController currently held by
 * selectedNavController. If that controller has no current destination, it sends it to its graph's
 * start destination. The flag and the id are read through Ref holders at each callback, so values
 * changed after construction are the ones used.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BackStackNavListener
     implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {

      public final kotlin.jvm.internal.Ref.BooleanRef isOnFirstFragment;
      public final androidx.fragment.app.FragmentManager fragmentManager;
      public final String firstFragmentTag;
      public final BottomNavigationView bottomNavigation;
      public final kotlin.jvm.internal.Ref.IntRef firstFragmentGraphId;
      /**
       * Its value must be a NavController or null, because the callback casts getValue() to
       * NavController.
       */
      public final k0_2 selectedNavController;

      public BackStackNavListener(kotlin.jvm.internal.Ref.BooleanRef isOnFirstFragment, androidx.fragment.app.FragmentManager fragmentManager, String firstFragmentTag, BottomNavigationView bottomNavigation, kotlin.jvm.internal.Ref.IntRef firstFragmentGraphId, k0_2 selectedNavController) {
             this.isOnFirstFragment = isOnFirstFragment;
             this.fragmentManager = fragmentManager;
             this.firstFragmentTag = firstFragmentTag;
             this.bottomNavigation = bottomNavigation;
             this.firstFragmentGraphId = firstFragmentGraphId;
             this.selectedNavController = selectedNavController;
            }

        @Override
        public final void onBackStackChanged() {
                    kotlin.jvm.internal.Ref.BooleanRef isOnFirstFragment = this.isOnFirstFragment;
                    androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
                    String firstFragmentTag = this.firstFragmentTag;
                    BottomNavigationView bottomNavigation = this.bottomNavigation;
                    kotlin.jvm.internal.Ref.IntRef firstFragmentGraphId = this.firstFragmentGraphId;
                    LiveData selectedNavController = this.selectedNavController;

                            ci.i_2.g(isOnFirstFragment, "$isOnFirstFragment");
                            ci.i_2.g(fragmentManager, "$fragmentManager");
                            ci.i_2.g(bottomNavigation, "$this_setupWithNavController");
                            ci.i_2.g(firstFragmentGraphId, "$firstFragmentGraphId");
                            ci.i_2.g(selectedNavController, "$selectedNavController");

                            // When isOnFirstFragment.element is set, the back stack search and the
                            // reselection are skipped.
                            if (!isOnFirstFragment.element) {
                                ci.i_2.f(firstFragmentTag, "firstFragmentTag");

                                // Ends as the entry that stopped the loop, or null once every
                                // entry was checked without a stop.
                                androidx.fragment.app.FragmentManager.BackStackEntry entry;

                                int i = 0;
                                // An empty back stack ends the loop at once with entry null,
                                // and the first item gets reselected.
                                int i2 = fragmentManager.getBackStackEntryCount();

                                while (true) {
                                        if (i >= i2) {
                                            entry = null;
                                            break;
                                        }
                                        // The index is taken before the increment, so entries 0 to
                                        // count - 1 are each read once. Example: with two entries
                                        // and neither stopping the loop, indexes 0 and 1 are read,
                                        // then i reaches 2, entry becomes null and the first item
                                        // is selected.
                                        int entryIndex = i;
                                        i++;

                                        entry = fragmentManager.getBackStackEntryAt(entryIndex);

                                        if (!ci.i_2.b(entry.getName(), firstFragmentTag)) {

                                        } else {
                                            break;
                                        }
                                }
                                // The first fragment is no longer on the back stack: select its item again
                                if (entry == null) {
                                    // Selecting by id goes through the BottomNavigationView's
                                    // normal selection handling, including its item selected
                                    // listener.
                                    bottomNavigation.setSelectedItemId(firstFragmentGraphId.element);
                                }
                            }

                            // Navigate again when the selected controller has no current destination
                             {
                                    	// getValue() is null until a controller has been set; in
                                    	// that case nothing is navigated.
                                    	androidx.navigation.NavController navController1 = (androidx.navigation.NavController) selectedNavController.getValue();
                                        if (navController1 != null && navController1.getCurrentDestination() == null) {
                                                // The three nulls pass no arguments, no navigation
                                                // options and no navigator extras.
                                                navController1.navigate(navController1.getGraph().getStartDestination(), null, null, null);
                                        }
                              }
                        }
             }
