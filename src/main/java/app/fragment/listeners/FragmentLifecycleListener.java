/*
 * Callbacks receiving a fragment when it is attached or detached.
 */
package app.fragment.listeners;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener {
    void onFragmentAttached(Fragment listener);
    void onFragmentDetached(Fragment fragment);
}
