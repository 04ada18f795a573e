package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.obvavex.ObvaVexViewModel;

/**
 * Base of the people finder's master layout (people_finder_master), which the people finder
 * screen includes and hands its ObvaVexViewModel.
 */
public abstract class HeaderBinding5 extends ViewDataBinding {
    public ObvaVexViewModel viewModel;

    public HeaderBinding5(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ObvaVexViewModel viewModel);
}
