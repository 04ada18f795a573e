package app.fragment.listeners;

import android.content.res.Configuration;

import androidx.fragment.app.d0_2;

import callbacks.ValueListener;

/**
 * Registers attach callbacks and listeners for configuration changes.
 */
public interface ConfigurationChangeListener {
    void addOnAttachListener(d0_2 onAttachListener);
    void addOnConfigurationChangedListener(ValueListener<Configuration> listener);
}
