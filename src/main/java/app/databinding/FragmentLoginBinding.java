/*
 * Connects fragment_login to a LoginViewModel in two groups. The first covers texts, fonts,
 * colours and the click handler, which change only with the view model. The second is the progress
 * and button swap driven by the observable loadingState. The constructor reserves one local
 * registration id, used for loadingState, whose changes arrive as bit 1 through onFieldChange.
 * Each executeBindings pass takes and clears the flags under the lock before binding.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.strings.TextKey;
import app.strings.Translator;
import login2.LoginViewModel;

/**
 * Binds fragment_login: the login texts from the view model's translations, the button in the login
 * style (on its background colour, the title with its shadow), which starts the sign-in; while one runs (loadingState) the progress shows in the button's
 * place. Dirty bits: 1 is the loading state, 2 the view model and 4 a full rebind.
 */
public final class FragmentLoginBinding extends LoginBinding {
    public long mDirtyFlags = -1L;
    public LoginViewModel viewModel;

    public FragmentLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Five views: slot 0 is the root, followed by the title, text, button and progress.
        super(bindingComponent, root, 1, (TextView) views[1], (TextView) views[2], (Button) views[3], (ProgressBar) views[4]);
        ((View) views[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.textLabel.setTag(null);
        this.loginButton.setTag(null);
        this.progress.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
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
        // 6 is bit 2 or 4. With no view model the whole block is skipped, so the views keep what
        // they last showed.
        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            Translator texts = (Translator) viewModel.loginParams.getValue();
            // All three texts come from the same Translator, the current value of loginParams.
            this.titleLabel.setText(texts.translate(TextKey.LOGIN_DEFAULT_TITLE));
            this.textLabel.setText(texts.translate(TextKey.LOGIN_DEFAULT_TEXT));
            this.loginButton.setText(texts.translate(TextKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT));
            this.getRoot().setBackgroundColor(viewModel.style.backgroundColor);
            // Shadow of radius 4, offset 2 down and not sideways, in the style's shadow colour.
            this.titleLabel.setShadowLayer(4f, 0f, 2f, viewModel.style.shadowColor);
            this.titleLabel.setTypeface((Typeface) viewModel.style.titleFont.getValue());
            this.textLabel.setTypeface((Typeface) viewModel.style.bodyFont.getValue());
            // A null buttonColor leaves the button's existing background in place.
            if (viewModel.style.buttonColor != null) {
                this.loginButton.setBackgroundColor(viewModel.style.buttonColor);
            }
            // The listener captures the view model of this pass; a later setViewModel replaces it
            // on the next rebind.
            this.loginButton.setOnClickListener(v -> viewModel.startLogin(false));
        }
        // 7 contains bit 1, so a loadingState change alone runs only this block.
        if ((dirtyFlags & 7L) != 0L) {
            this.updateRegistration(0, viewModel != null ? viewModel.loadingState : null);
            // No view model counts as not loading.
            boolean loading = viewModel != null && viewModel.loadingState.get();
            this.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // shows.
            this.loginButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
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
            // Bit 4 selects both groups.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of registration 0, loadingState, is watched; it marks bit 1 and returns
        // true.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
