/*
 * Holds the views of the video login screen and leaves the model and rebinding to a subclass that
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sherazkhilji.videffects.view.VideoSurfaceView;

import login2.LoginViewModel;

/**
 * The video login screen (fragment_video_login): the background video, title, text, the login button
 * and the skip button. A concrete subclass does the rebinding.
 */
public abstract class VideoLoginBinding extends ViewDataBinding {
    public final VideoSurfaceView videoView;
    public final TextView titleLabel;
    public final TextView textLabel;
    public final TextView loginButtonLayout;
    public final TextView skipLoginButton;

    public VideoLoginBinding(Object bindingComponent, View root, int localFieldCount, VideoSurfaceView videoView, TextView titleLabel, TextView textLabel, TextView loginButtonLayout, TextView skipLoginButton) {
        // localFieldCount is passed through as the number of observables that the subclass
        // watches.
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
        this.titleLabel = titleLabel;
        this.textLabel = textLabel;
        this.loginButtonLayout = loginButtonLayout;
        this.skipLoginButton = skipLoginButton;
    }

    public abstract void setViewModel(LoginViewModel value);

    public static VideoLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; the data binding mapper picks the concrete
        // subclass for that layout.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_video_login, root, attachToRoot, null);
    }
}
