/*
 * Fills the video login screen from the view model once per rebind. The four texts come from the
 * Translator held in loginParams, and the two buttons get click listeners on that model. No
 * LiveData is registered, so onFieldChange always refuses. Only setViewModel (bit 1) or
 * invalidateAll (bit 2) bring on a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.strings.TextKey;
import app.strings.Translator;
import com.sherazkhilji.videffects.view.VideoSurfaceView;
import login2.LoginViewModel;

/**
 * Binds fragment_video_login: the login texts from the view model's translations over the video; the
 * login button starts the sign-in, the skip button cancels it. Dirty bits: 1 the view model, 2 a full
 * rebind.
 */
public final class FragmentVideoLoginBinding extends VideoLoginBinding {
    public long mDirtyFlags = -1L;
    public LoginViewModel viewModel;

    public FragmentVideoLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots and no includes: 0 the root, then the video, title, text, login button and
        // skip button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentVideoLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields: nothing here is observed.
        super(bindingComponent, root, 0, (VideoSurfaceView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
        ((View) views[0]).setTag(null);
        this.videoView.setTag(null);
        this.titleLabel.setTag(null);
        this.textLabel.setTag(null);
        this.loginButtonLayout.setTag(null);
        this.skipLoginButton.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((LoginViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        // 3 covers both bits. With no view model the block is skipped, and the views keep their
        // earlier texts and listeners.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            // Read with getValue only, so a later change of loginParams shows only after the next
            // setViewModel or invalidateAll.
            Translator texts = (Translator) viewModel.loginParams.getValue();
            this.titleLabel.setText(texts.translate(TextKey.LOGIN_DEFAULT_TITLE));
            this.textLabel.setText(texts.translate(TextKey.LOGIN_DEFAULT_TEXT));
            this.loginButtonLayout.setText(texts.translate(TextKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT));
            this.skipLoginButton.setText(texts.translate(TextKey.LOGIN_DEFAULT_SKIP_LOGIN_BUTTON_TEXT));
            // The listeners capture the model of this pass; the next rebind with a model replaces
            // them.
            this.loginButtonLayout.setOnClickListener(v -> viewModel.startLogin(false));
            this.skipLoginButton.setOnClickListener(v -> viewModel.callback.onCancelled());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
