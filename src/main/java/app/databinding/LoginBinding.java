/*
 * Holds the login screen's views in final fields and declares the view model setter that a
 * concrete subclass implements. inflate gets the layout's binding from the data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import login2.LoginViewModel;

/**
 * The login screen (fragment_login): title, text, the login button and the progress shown while a
 * sign-in runs. A concrete subclass does the rebinding.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final TextView titleLabel;
    public final TextView textLabel;
    public final Button loginButton;
    public final ProgressBar progress;

    /**
     * The views arrive already looked up; localFieldCount tells the base class how many observable
     * registrations the subclass may use.
     */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, TextView titleLabel, TextView textLabel, Button loginButton, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = titleLabel;
        this.textLabel = textLabel;
        this.loginButton = loginButton;
        this.progress = progress;
    }

    public abstract void setViewModel(LoginViewModel value);

    public static LoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding is inflated with no binding component, and is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_login, root, attachToRoot, null);
    }
}
