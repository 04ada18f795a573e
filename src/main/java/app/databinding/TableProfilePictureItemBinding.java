/*
 * Shows one ProfilePictureItem, held in the item field it inherits. setItem stores the row, marks
 * its bit and asks for a rebind. executeBindings registers the picker's cover address under local
 * id 1 and its picked image under id 0, so onFieldChange can mark bit 1 << id when either one
 * changes. The picture comes from two groups run in order. The first loads the cover only while no
 * image is picked, and the second loads a picked image over it.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.MediaPicker;
import app.profile.items.ProfilePictureItem;
import app.table.ContentStyle;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.android.CircularImageView;

/**
 * Binds table_profile_picture_item, the user's picture row of the profile edit table
 * (ProfilePictureItem): the picture (a picked image's address, else the cover address, else the
 * avatar fallback), which opens the picker when clicked (onPictureClick), with the user's full
 * name and job title in the row's title style and the table's body style. Dirty bits: 1 picked
 * image, 2 cover address, 4 the row, 8 a full rebind.
 */
public final class TableProfilePictureItemBinding extends SingleItemBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final CircularImageView picture;
    public final TextView nameView;
    public final TextView jobTitleView;

    public TableProfilePictureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: root layout, picture, name and job title, cast in that
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TableProfilePictureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, bindingComponent);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.picture = (CircularImageView) views[1];
        this.picture.setTag(null);
        this.nameView = (TextView) views[2];
        this.nameView.setTag(null);
        this.jobTitleView = (TextView) views[3];
        this.jobTitleView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(ProfilePictureItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Property id 1 is the same id that setVariable accepts for the row.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.setItem((ProfilePictureItem) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under one lock keeps a change reported during this
            // pass for a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfilePictureItem item = this.item;
        // A null row gives a null picker, so the first group loads with no address and no
        // fallback.
        MediaPicker picker = item != null ? item.detailsModel : null;
        // 15 takes every bit, including the picked-image bit: when the picked image is cleared,
        // bit 1 is set, this group finds no image and reloads the cover.
        if ((dirtyFlags & 15L) != 0L) {
            ObservableField<String> cover = picker != null ? picker.getCoverUrl() : null;
            this.updateRegistration(1, cover);
            ObservableField<Uri> pickedField = picker != null ? picker.getImageUri() : null;
            // The picked-image field is only read here; its listener is registered in the next
            // group under id 0.
            if (pickedField == null || pickedField.get() == null) {
                BindingPropertiesKt.loadImage(this.picture, cover != null ? cover.get() : null, item != null ? item.avatarFallback : null, null, null, null, false, false);
            }
        }
        // 13 leaves out the cover bit, so when the cover changes while an image is picked, this
        // group is skipped and the picked image stays on screen.
        if ((dirtyFlags & 13L) != 0L) {
            ObservableField<Uri> picked = picker != null ? picker.getImageUri() : null;
            this.updateRegistration(0, picked);
            Uri pickedUri = picked != null ? picked.get() : null;
            // A picked image shows over the cover until the row is saved.
            if (pickedUri != null) {
                BindingPropertiesKt.loadUriImage(this.picture, pickedUri, null);
            }
        }
        // The name, job title, visibility, styles and click target come from plain fields of the
        // row, so they change only with a new row or a full rebind.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, item != null ? item.fullName : null);
            String jobTitle = item != null ? item.jobTitle : null;
            TextViewBindingAdapter.setText(this.jobTitleView, jobTitle);
            // An empty or null job title hides its view.
            BindingPropertiesKt.setVisible(this.jobTitleView, jobTitle != null && jobTitle.length() != 0);
            // The picture shows only for a row whose showPicture is true.
            BindingPropertiesKt.setVisible(this.picture, item != null && item.showPicture);
            if (item != null) {
                BindingPropertiesKt.applyTextStyle(this.nameView, item.titleStyle.getTitleFont());
                ContentStyle style = item.table.getStyle();
                // For a table without a style, null is passed as the job title's style.
                BindingPropertiesKt.applyTextStyle(this.jobTitleView, style != null ? style.getBodyTextStyle() : null);
            }
            // A null row clears the picture's click listener.
            BindingPropertiesKt.setClickListener(this.picture, item == null ? null : item::onPictureClick);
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
            // Bit 8 lies in every mask, so assigning it alone reruns all three groups.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 and 1 are registered; anything else, or a field id other than 0,
        // returns false and asks for no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
