package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.wizard.WizardViewModel;

/**
 * The wizard screen (fragment_wizard): its app bar, toolbar and the divider under them, bound to
 * a WizardViewModel. A concrete subclass implements setViewModel and its rebinding.
 */
public abstract class AppBarBindingBase extends ViewDataBinding {
    public final View divider;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public WizardViewModel viewModel;

    public AppBarBindingBase(Object bindingComponent, View root, View divider, AppBarLayout appBar, Toolbar toolbar) {
        super(bindingComponent, root, 3);
        this.divider = divider;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(WizardViewModel viewModel);

    public static AppBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_wizard, root, attachToRoot, null);
    }
}
