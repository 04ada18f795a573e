package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.birthdays.BirthdaysViewModel;
import app.databinding.BirthdaysMasterLayoutBinding;

/**
 * Base binding of fragment_birthdays: the included birthdays_master (search field and profiles grid)
 * and, in the two-pane layout, the detail navigation host (null otherwise). A concrete subclass does
 * the binding pass.
 */
public abstract class FragmentBirthdaysBinding extends ViewDataBinding {
    public final BirthdaysMasterLayoutBinding masterBinding;
    public final View detailNavHost;
    public BirthdaysViewModel viewModel;

    protected FragmentBirthdaysBinding(Object bindingComponent, View root, BirthdaysMasterLayoutBinding masterBinding, View detailNavHost) {
        super(bindingComponent, root, 1);
        this.masterBinding = masterBinding;
        this.detailNavHost = detailNavHost;
    }

    public abstract void setViewModel(BirthdaysViewModel viewModel);

    public static FragmentBirthdaysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_birthdays, root, attachToRoot, null);
    }
}
