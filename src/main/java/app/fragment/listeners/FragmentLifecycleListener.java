package app.fragment.listeners;

import androidx.fragment.app.t_2;

/**
 * Paired callbacks for attach and detach, each given one argument.
 */
public interface FragmentLifecycleListener {
    void onFragmentAttached(t_2 listener);
    void onFragmentDetached(t_2 fragment);
}
