/*
 * Shows or hides the comments empty state and fills its icon and texts from the view model's
 * style. setViewModel sets bit 2 and asks for a rebind. executeBindings then takes and clears the
 * dirty bits under the lock. It reapplies the style only when the view model changed, and it
 * re-registers the comments LiveData in slot 0 so that onFieldChange sets bit 1 whenever that
 * LiveData emits. The constructor's invalidateAll sets bit 4, which both masks in executeBindings
 * contain, so the first pass runs both branches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.renmetix.afklmeventapp.R;

import app.comments3.CommentsEmptyStateConfig;
import app.comments3.CommentsViewModel;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

/**
 * Binds comments_empty_view, included by the comments screen: the list style's empty icon, title and
 * message in its fonts; the view shows only once the comments list has loaded and holds no comment.
 * Dirty bits: 1 is the comments LiveData, 2 the view model and 4 a full rebind.
 */
public final class CommentsEmptyViewBinding extends HeaderBinding4 {
    /**
     * The -1 marks every bit dirty until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public CommentsEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CommentsEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root, 1 icon, 2 title and 3 message.
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2], (TextView) views[3]);
        ((View) views[0]).setTag(null);
        // mapBindings has already found the views by their binding tags, so the tags are cleared
        // here.
        this.image.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data-binding library find it again
        // from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 2 is the view model, the same id that setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((CommentsViewModel) value);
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
        CommentsViewModel viewModel = this.viewModel;
        // Mask 6 is the view model (2) or a full rebind (4). The style depends only on the view
        // model, so a new comments list (bit 1) skips this branch.
        if ((dirtyFlags & 6L) != 0L) {
            CommentsEmptyStateConfig style = viewModel != null ? viewModel.style : null;
            if (style != null) {
                BindingPropertiesKt.loadLocalImage(this.image, (LocalImageResource) style.emptyIcon.getValue(), style.getIconColor());
                TextViewBindingAdapter.setText(this.primaryText, style.getErrorTitle());
                BindingPropertiesKt.applyTextStyle(this.primaryText, style.getTitleFont());
                TextViewBindingAdapter.setText(this.secondaryText, style.getErrorMessage());
                BindingPropertiesKt.applyTextStyle(this.secondaryText, style.getMessageFont());
            } else {
                BindingPropertiesKt.loadLocalImage(this.image, null, null);
                TextViewBindingAdapter.setText(this.primaryText, null);
                TextViewBindingAdapter.setText(this.secondaryText, null);
            }
        }
        // Mask 7 adds bit 1, so a new list from the comments LiveData re-evaluates visibility.
        // Registering in slot 0 again moves the observer to the current view model's LiveData.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData comments = viewModel != null ? viewModel.commentsFlow : null;
            this.updateLiveDataRegistration(0, comments);
            PagedList list = comments != null ? (PagedList) comments.getValue() : null;
            // A list not loaded yet (null) keeps the view hidden; a loaded empty list shows it.
            BindingPropertiesKt.setVisible(this.getRoot(), list != null && list.isEmpty());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while executeBindings has not yet consumed some bit.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it is enough, because bit 4 is in both masks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the comments LiveData, is registered, so a change to it sets bit 1 and only
        // the visibility branch runs again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
