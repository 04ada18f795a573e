/*
 * Connects the notification center's empty state layout to a NotificationCenterViewModel. A view
 * model change fills the image, texts and fonts from the page style. It also reads the current
 * notification table to observe its sections LiveData, whose value decides the root's visibility.
 * Later changes to that LiveData redo only the visibility step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import java.util.List;

import app.list.NotificationsPage;
import app.notifications4.NotificationCenterViewModel;
import app.notifications4.NotificationsTable;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

/**
 * Binds notifications_empty_view, included by the notification center: the page style's empty image,
 * title and message in its fonts; the view shows only once the notification table has its sections
 * and there are none. Dirty bits: 1 is the sections LiveData, 2 the view model and 4 a full rebind.
 */
public final class NotificationsEmptyViewBinding extends ItemHeaderBinding {
    /**
     * Starts with all bits set until the constructor's invalidateAll leaves only the full rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    public NotificationsEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, with no includes and no views mapped by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationsEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root, 1 image, 2 title and 3 message.
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2], (TextView) views[3]);
        ((View) views[0]).setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        // Stored under the dataBinding id so the library can find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 2 marks the view model; property id 2 matches the id setVariable takes.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((NotificationCenterViewModel) value);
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
        NotificationCenterViewModel viewModel = this.viewModel;
        // 6 covers the view model (2) and a full rebind (4); a sections change (1) skips the style
        // work.
        if ((dirtyFlags & 6L) != 0L) {
            NotificationsPage style = viewModel != null ? viewModel.getStyleConfig() : null;
            if (style != null) {
                BindingPropertiesKt.loadLocalImage(this.avatarView, (LocalImageResource) style.image.getValue(), style.getIconColor());
                TextViewBindingAdapter.setText(this.nameView, style.getErrorTitle());
                BindingPropertiesKt.applyTextStyle(this.nameView, style.getTitleFont());
                TextViewBindingAdapter.setText(this.detailView, style.getErrorMessage());
                BindingPropertiesKt.applyTextStyle(this.detailView, style.getMessageFont());
            } else {
                // Without a style the image and both texts are cleared, while the fonts keep their
                // last values.
                BindingPropertiesKt.loadLocalImage(this.avatarView, null, null);
                TextViewBindingAdapter.setText(this.nameView, null);
                TextViewBindingAdapter.setText(this.detailView, null);
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // notificationListState's value is read at bind time and not observed; only the
            // sections LiveData of the table found here is registered.
            NotificationsTable table = viewModel != null ? (NotificationsTable) viewModel.notificationListState.getValue() : null;
            LiveData sectionsData = table != null ? table.sectionsLiveData : null;
            // Registration 0 moves to the new table's LiveData; with no table it is dropped.
            this.updateLiveDataRegistration(0, sectionsData);
            // For example, sections [] shows the view, and a list of two sections hides it.
            List sections = sectionsData != null ? (List) sectionsData.getValue() : null;
            // Sections not built yet (null) keep the view hidden; built and empty shows it.
            BindingPropertiesKt.setVisible(this.getRoot(), sections != null && sections.isEmpty());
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
            // Only the full rebind bit is set; since 4 & 6 and 4 & 7 are both non-zero, every
            // block runs.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the sections registration with field id 0 marks bit 1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
