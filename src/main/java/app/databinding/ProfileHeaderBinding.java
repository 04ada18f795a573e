/*
 * Binds a UserProfileMenuItem to a profile header: avatar, full name and job title come from the
 * item's User LiveData, while colours, text styles, elevation and a click handler come from the
 * item's table style. Three dirty bits drive it: 1 when the avatarData LiveData changes, 2 when
 * setVariable stores a new item, and 4 from invalidateAll. executeBindings rebinds the user fields
 * for any bit but the style and click handler only for bits 2 and 4, since those come from the
 * item itself rather than an observed value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.profile.items.UserProfileMenuItem;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.user.profile.User;
import app.ui.BindingPropertiesKt;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.android.CircularImageView;

public final class ProfileHeaderBinding extends BaseBinding {
    /**
     * Maps the linearLayout2 id to binding slot 4 so mapBindings captures that view; the static
     * block fills it before any instance exists.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public final TextView nameView;
    public final TextView jobTitleView;
    /**
     * Created on the first bind that has a non-null item and reused afterwards, with only its item
     * replaced on each bind.
     */
    public ClickListener clickListener;
    public long dirtyFlags;

    public static final class ClickListener implements View.OnClickListener {
        public UserProfileMenuItem item;

        @Override
        public final void onClick(View view) {
            // Hands the click to the item's table along with the clicked view; item is always set
            // by executeBindings before the listener is attached.
            TableItem item = this.item;
            item.table.bindItem(item, view, false);
        }
    }

    public ProfileHeaderBinding(DataBindingComponent component, View view) {
        // There are five slots: 0 is the root, 1 the avatar, 2 the name, 3 the job title and 4 the
        // id-mapped LinearLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEWS_WITH_IDS));
    }

    private ProfileHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The avatar becomes mainView and the LinearLayout becomes secondaryView; one observable
        // local field is tracked, for the user LiveData.
        super(component, view, 1, (CircularImageView) bindings[1], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        ((CircularImageView) this.mainView).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.nameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.jobTitleView = textView2;
        textView2.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers a full bind, because it lies in both masks used by
            // executeBindings, 7 and 6.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the avatarData LiveData, is watched; its change sets bit 1, which
        // rebinds the user fields but not the style.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the menu item, and its bit 2 refreshes both the style group and the
        // user fields.
        if (1 != variableId) {
            return false;
        }
        this.model = (UserProfileMenuItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileMenuItem userProfileMenuItem = (UserProfileMenuItem) this.model;
        // Example: a new User arriving gives flags 1, so changed is non-zero but flags & 6 is
        // zero; the avatar and texts update, while the style, colour and click handler keep their
        // last values.
        long changed = flags & 7;
        int backgroundColor = 0;
        String contentDescription;
        ClickListener listener;
        FontSpec titleTextStyle;
        int elevation;
        FontSpec subtitleTextStyle;
        String jobTitle;
        LocalImageResource fallbackImage;
        String profileImageUrl;
        boolean hasJobTitle;
        String fullName;
        if (changed != 0) {
            int color;
            if ((flags & 6) != 0) {
                TableModel table;
                if (userProfileMenuItem != null) {
                    contentDescription = userProfileMenuItem.avatarDescription;
                    table = userProfileMenuItem.table;
                    // Reuses the single listener and points it at the current item.
                    listener = this.clickListener;
                    if (listener == null) {
                        listener = new ClickListener();
                        this.clickListener = listener;
                    }
                    listener.item = userProfileMenuItem;
                } else {
                    contentDescription = null;
                    table = null;
                    listener = null;
                }
                ContentStyle style = table != null ? table.getStyle() : null;
                if (style != null) {
                    titleTextStyle = style.getTitleTextStyle();
                    color = style.getBackgroundColor();
                    elevation = style.getElevation();
                    subtitleTextStyle = style.getSubtitleTextStyle();
                } else {
                    subtitleTextStyle = null;
                    titleTextStyle = null;
                    color = 0;
                    elevation = 0;
                }
            } else {
                contentDescription = null;
                listener = null;
                subtitleTextStyle = null;
                titleTextStyle = null;
                color = 0;
                elevation = 0;
            }
            LiveData liveData;
            if (userProfileMenuItem != null) {
                // The fallback image is read once per pass and not registered here, so a change to
                // it shows only when another bit causes a rebind.
                fallbackImage = (LocalImageResource) userProfileMenuItem.avatarFallback.getValue();
                liveData = userProfileMenuItem.avatarData;
            } else {
                liveData = null;
                fallbackImage = null;
            }
            // Watches the current item's avatarData on field 0; a null item passes null, so no
            // LiveData is observed.
            updateLiveDataRegistration(0, liveData);
            User user = liveData != null ? (User) liveData.getValue() : null;
            if (user != null) {
                profileImageUrl = user.getProfileImageUrl();
                fullName = user.getFullName();
                jobTitle = user.getJobTitle();
            } else {
                jobTitle = null;
                profileImageUrl = null;
                fullName = null;
            }
            // With no user, the name and job title are null and setVisible receives false for the
            // job title view.
            hasJobTitle = jobTitle != null;
            backgroundColor = color;
        } else {
            jobTitle = null;
            contentDescription = null;
            subtitleTextStyle = null;
            listener = null;
            titleTextStyle = null;
            fullName = null;
            fallbackImage = null;
            profileImageUrl = null;
            hasJobTitle = false;
            elevation = 0;
        }
        // Guarded by bits 2 and 4 because these values come from the unobserved item and its table
        // style.
        if ((6 & flags) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((CircularImageView) this.mainView).setContentDescription(contentDescription);
            }
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
            BindingPropertiesKt.setClickListener(this.rootLayout, listener);
            BindingPropertiesKt.applyTextStyle(this.nameView, titleTextStyle);
            BindingPropertiesKt.applyTextStyle(this.jobTitleView, subtitleTextStyle);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setElevation(elevation);
            }
        }
        if (changed != 0) {
            // Loads the user's profile image into the avatar with the fallback image; both may be
            // null when no user or item is bound.
            BindingPropertiesKt.loadImage((CircularImageView) this.mainView, profileImageUrl, fallbackImage, null, null, null, false, false);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            TextViewBindingAdapter.setText(this.jobTitleView, jobTitle);
            BindingPropertiesKt.setVisible(this.jobTitleView, hasJobTitle);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.renmetix.afklmeventapp.R.id.linearLayout2, 4);
    }
}
