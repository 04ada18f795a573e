/*
 * Holds the plugin screen's web view and view model for the concrete binding, which fills the view
 * model through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

import plugin.PluginViewModel;

/**
 * Abstract binding for the plugin screen (fragment_plugin); FragmentPluginBinding2 implements
 * setViewModel.
 */
public abstract class FragmentPluginBinding extends ViewDataBinding {
    public final PluginWebView webView;

    public PluginViewModel viewModel;

    /**
     * The local field count comes from the subclass; FragmentPluginBinding2 passes 2 for its two
     * LiveData registrations.
     */
    public FragmentPluginBinding(Object _bindingComponent, View _root, int _localFieldCount, PluginWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(PluginViewModel viewModel);

    /**
     * Inflates fragment_plugin with no binding component and returns its binding as this base
     * type.
     */
    public static FragmentPluginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_plugin, root, attachToRoot, null);
    }
}
