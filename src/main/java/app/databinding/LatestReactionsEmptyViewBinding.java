/*
 * Shows the latest reactions' empty state from one view model in two separate steps. The first
 * sets the translated texts and fonts, which change only with the model. The second sets the
 * root's visibility, which follows the model's empty flag. setViewModel marks bit 2, and the empty
 * LiveData marks bit 1 through onFieldChange. executeBindings reads and clears the flags under the
 * lock and redoes only the step the bits call for.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import app.reactions.viewmodel.LatestReactionsViewModel;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds latest_reactions_empty_view, included by the latest reactions screen: the empty comments
 * title and message (the reactions are the latest comments) in the screen style's fonts; the view
 * shows while the view model reports the list empty. Dirty bits: 1 is the empty flag, 2 the view
 * model and 4 a full rebind.
 */
public final class LatestReactionsEmptyViewBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView messageText;
    protected LatestReactionsViewModel mViewModel;

    public LatestReactionsEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LatestReactionsEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root, 1 title and 2 message.
        super(bindingComponent, root, 1);
        ((View) views[0]).setTag(null);
        this.titleText = (TextView) views[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) views[2];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public LatestReactionsViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(LatestReactionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((LatestReactionsViewModel) value);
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
        LatestReactionsViewModel viewModel = this.mViewModel;
        // 6 is bits 2 and 4, so a flip of the empty flag (bit 1) alone leaves the texts and fonts
        // as they are.
        if ((dirtyFlags & 6L) != 0L) {
            Translator texts = viewModel != null ? viewModel.getServices().getTranslator() : null;
            StyleResolver style = viewModel != null ? viewModel.getStyleResolver() : null;
            // Without a view model or translator, both texts are set to null.
            TextViewBindingAdapter.setText(this.titleText, texts != null ? texts.translate(TextKey.COMMENTS_EMPTY_TITLE) : null);
            TextViewBindingAdapter.setText(this.messageText, texts != null ? texts.translate(TextKey.COMMENTS_EMPTY_MESSAGE) : null);
            // With no style the fonts are left unchanged.
            if (style != null) {
                BindingPropertiesKt.applyTextStyle(this.titleText, style.getTitleFont());
                BindingPropertiesKt.applyTextStyle(this.messageText, style.getMessageFont());
            }
        }
        // 7 covers all three bits, so the visibility is recomputed on any pass with a flag set.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<Boolean> empty = viewModel != null ? viewModel.isEmpty() : null;
            // Re-points registration 0 at the current model's flag, so its later changes come back
            // as local field 0.
            this.updateLiveDataRegistration(0, empty);
            // Shown only for a value of TRUE; a null value, no LiveData or no view model hides the
            // root.
            BindingPropertiesKt.setVisible(this.getRoot(), empty != null && Boolean.TRUE.equals(empty.getValue()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No includes, so only this binding's own flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
