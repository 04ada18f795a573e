/*
 * Contract for registering two kinds of callback: fragment attach listeners, and listeners that
 * receive each changed Configuration.
 */
package app.fragment.listeners;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentOnAttachListener;

import callbacks.ValueListener;

public interface ConfigurationChangeListener {
    void addOnAttachListener(FragmentOnAttachListener onAttachListener);
    void addOnConfigurationChangedListener(ValueListener<Configuration> listener);
}
