/*
 * Fills the event header views from an EventHeaderCellItem and an EventHeaderStyle, and also
 * watches the item's image LiveData. setVariable marks the item bit or the style bit. A new value
 * from the watched LiveData reaches onFieldChange, which marks the image bit. executeBindings
 * clears the flags and runs each block whose mask they meet. Because the image is read from the
 * LiveData during binding, a late image updates the image and shroud without redoing the text or
 * the style.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.schedule.EventHeaderCellItem;
import app.schedule.EventHeaderStyle;
import app.ui.BindingPropertiesKt;

/**
 * Binds cell_event_header_insert, the header of an event's page: the event's image (the channel's
 * articles' or its own, EventThumbCell.imagesLiveData) at the style's height ratio under its
 * shroud, then the event's title, its dates after a calendar icon and its location after a
 * location icon, in the header style. Dirty bits: 1 the image URL, 2 the item, 4 the style,
 * 8 a full rebind.
 */
public final class ArticleCardBinding4 extends ViewDataBinding {
    /**
     * Every bit starts set, until the constructor's invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final ImageView imageView;
    public final View shroudView;
    public final TextView titleText;
    public final LinearLayout dateRow;
    public final ImageView dateIcon;
    public final TextView dateText;
    public final LinearLayout locationRow;
    public final ImageView locationIcon;
    public final TextView locationText;
    public EventHeaderCellItem mItem;
    public EventHeaderStyle mStyle;

    public ArticleCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ArticleCardBinding4(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the container (root), 1 the image, 2 the shroud, 3 the title, 4 the date
        // row with 5 its icon and 6 its text, 7 the location row with 8 its icon and 9 its text.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.imageView = (ImageView) views[1];
        this.imageView.setTag(null);
        this.shroudView = (View) views[2];
        this.shroudView.setTag(null);
        this.titleText = (TextView) views[3];
        this.titleText.setTag(null);
        this.dateRow = (LinearLayout) views[4];
        this.dateRow.setTag(null);
        this.dateIcon = (ImageView) views[5];
        this.dateIcon.setTag(null);
        this.dateText = (TextView) views[6];
        this.dateText.setTag(null);
        this.locationRow = (LinearLayout) views[7];
        this.locationRow.setTag(null);
        this.locationIcon = (ImageView) views[8];
        this.locationIcon.setTag(null);
        this.locationText = (TextView) views[9];
        this.locationText.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Item id 1 sets bit 2 and style id 6 sets bit 4. Bit 1 is left to onFieldChange.
        if (1 == variableId) {
            this.mItem = (EventHeaderCellItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (EventHeaderStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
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
        EventHeaderCellItem item = this.mItem;
        EventHeaderStyle style = this.mStyle;
        // Mask 11 is the image, item or full-rebind bit. A new item may bring a different
        // LiveData, so it is registered again whenever the item changes, not only when the image
        // does.
        if ((dirtyFlags & 11L) != 0L) {
            LiveData<?> images = item != null ? item.imagesLiveData : null;
            // Registering in slot 0 ties value changes of this LiveData to onFieldChange with
            // local field 0.
            this.updateLiveDataRegistration(0, images);
            // The LiveData must hold a String or null for this cast.
            String imageUrl = images != null ? (String) images.getValue() : null;
            // No image at all hides the image and its shroud.
            BindingPropertiesKt.setVisible(this.imageView, imageUrl != null);
            BindingPropertiesKt.loadImage(this.imageView, imageUrl, null, null, null, null, false, false);
        }
        // Mask 10 is the item or full-rebind bit, so an image update (bit 1 alone) leaves the text
        // untouched.
        if ((dirtyFlags & 10L) != 0L) {
            String title = item != null ? item.getBadge() : null;
            String dates = item != null ? item.getCaption() : null;
            String location = item != null ? item.getFooter() : null;
            // Title, dates and location are each hidden when null or empty. For the dates and the
            // location, the whole row is hidden, icon included.
            BindingPropertiesKt.setVisible(this.titleText, title != null && !title.isEmpty());
            BindingPropertiesKt.setText(this.titleText, title);
            BindingPropertiesKt.setVisible(this.dateRow, dates != null && !dates.isEmpty());
            BindingPropertiesKt.setText(this.dateText, dates);
            BindingPropertiesKt.setVisible(this.locationRow, location != null && !location.isEmpty());
            BindingPropertiesKt.setText(this.locationText, location);
        }
        // Mask 12 is the style or full-rebind bit. A null style skips the block and leaves the
        // previous colours, ratio, fonts and icons in place.
        if ((dirtyFlags & 12L) != 0L && style != null) {
            this.container.setBackgroundColor(style.getBackgroundColor());
            BindingPropertiesKt.setAspectRatio(this.imageView, style.getHeightRatio());
            this.shroudView.setBackgroundColor(style.getShroudColor());
            BindingPropertiesKt.applyTextStyle(this.titleText, style.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.dateText, style.getDateFont());
            BindingPropertiesKt.applyTextStyle(this.locationText, style.getMetaFont());
            BindingPropertiesKt.bindIconDrawable(this.dateIcon, style.eventType, null, style.getIconColor());
            BindingPropertiesKt.bindIconDrawable(this.locationIcon, style.locationType, null, style.getIconColor());
        }
        // Mask 15 runs this on any change, because the shroud depends on the image value, the item
        // and the style. For example, when an image arrives (flags 1) and the style's showShroud
        // is true, the image block and this block run and the shroud becomes visible.
        if ((dirtyFlags & 15L) != 0L) {
            // The shroud darkens the image only: it goes with the image and the style's choice.
            String imageUrl = item != null && item.imagesLiveData != null ? (String) item.imagesLiveData.getValue() : null;
            BindingPropertiesKt.setVisible(this.shroudView, imageUrl != null && style != null && style.showShroud());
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
            // Assigning 8 drops other pending bits, which loses nothing because 8 meets every
            // mask.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 is handled. That change sets bit 1, and returning true makes
        // data binding schedule a rebind.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
