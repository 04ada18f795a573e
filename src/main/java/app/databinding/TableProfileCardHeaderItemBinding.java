/*
 * Shows one ProfileCardHeaderRow in four views and keeps them current. setItem stores the row and
 * marks it dirty. Each observable of the row is registered under its own local id, so
 * onFieldChange can set the matching bit. executeBindings later applies only the groups whose mask
 * meets the pending bits. Each read and write of mDirtyFlags is made under the object's lock,
 * because setters and change reports may come from different threads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.items.ProfileCardHeaderRow;
import app.table.ContentStyle;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.android.CircularImageView;

/**
 * Binds table_profile_card_header_item, the header row of a profile card (ProfileCardHeaderRow):
 * the profile picture (the row's subtitle holds the picture's address, the card builder reads it
 * from the user's profile image field) with the bundled avatar fallback, the field's value (label)
 * in the title style and its name (hint) in the body style; a click goes to the row
 * (KeyValueItem.onClick). Dirty bits: 1 value, 2 name, 4 visible, 8 the row, 16 a full rebind.
 */
public final class TableProfileCardHeaderItemBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    public ProfileCardHeaderRow item;
    public final LinearLayout rootLayout;
    public final CircularImageView avatar;
    public final TextView valueView;
    public final TextView nameView;

    public TableProfileCardHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four bound views into slots 0 to 3, which the private
        // constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TableProfileCardHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 3 is the number of observables this binding can watch: local id 0 is the label, 1
        // the hint and 2 the visible flag.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.avatar = (CircularImageView) views[1];
        this.avatar.setTag(null);
        this.valueView = (TextView) views[2];
        this.valueView.setTag(null);
        this.nameView = (TextView) views[3];
        this.nameView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id so it can be found
        // again from the view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(ProfileCardHeaderRow item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Property id 1 is the same id that setVariable accepts for the row.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.setItem((ProfileCardHeaderRow) value);
            return true;
        }
        // Any other id returns false, so the caller knows the value was not taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits under one lock means a change reported during this pass
        // sets fresh bits and brings a further pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileCardHeaderRow item = this.item;
        // 25 is the label bit 1, the row bit 8 and the full bit 16; a new label alone sets bit 1
        // and rewrites only valueView.
        if ((dirtyFlags & 25L) != 0L) {
            ObservableField<String> value = item != null ? item.label : null;
            // A null field, as with a null row, drops the listener held under id 0.
            this.updateRegistration(0, value);
            TextViewBindingAdapter.setText(this.valueView, value != null ? value.get() : null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            ObservableField<String> name = item != null ? item.hint : null;
            this.updateRegistration(1, name);
            String nameText = name != null ? name.get() : null;
            TextViewBindingAdapter.setText(this.nameView, nameText);
            // The name view is hidden when the hint is null or empty, so a row without a field
            // name shows only its value.
            BindingPropertiesKt.setVisible(this.nameView, nameText != null && nameText.length() != 0);
        }
        if ((dirtyFlags & 28L) != 0L) {
            ObservableBoolean visible = item != null ? item.visible : null;
            this.updateRegistration(2, visible);
            // A row whose visible flag is missing or false hides the whole header.
            BindingPropertiesKt.setVisible(this.rootLayout, visible != null && visible.get());
        }
        // 24 holds only the row and full-rebind bits, since the picture, styles and click target
        // are not observables.
        if ((dirtyFlags & 24L) != 0L) {
            BindingPropertiesKt.loadImage(this.avatar, item != null ? item.subtitle : null, item != null ? item.avatarFallback : null, null, null, null, false, false);
            ContentStyle style = item != null ? item.table.getStyle() : null;
            // Without a style, the text views keep the styles they already had.
            if (style != null) {
                BindingPropertiesKt.applyTextStyle(this.valueView, style.getTitleTextStyle());
                BindingPropertiesKt.applyTextStyle(this.nameView, style.getBodyTextStyle());
            }
            // A null row clears the click listener instead of keeping the previous row's handler.
            BindingPropertiesKt.setClickListener(this.rootLayout, item == null ? null : item::onClick);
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
            // Assigning instead of or-ing is enough, because bit 16 lies in every mask of
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An observable field reports a new value with field id 0; any other id, or a local id
        // outside 0 to 2, returns false and asks for no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) return false;
        synchronized (this) {
            // Local id n maps to bit 1 << n, so a change of visible (id 2) sets 4 and reruns only
            // the group masked by 28.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
