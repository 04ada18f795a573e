/*
 * Binds a profile-picture item to a floating action button shown over a cover image. The
 * ProfilePictureItem supplies tints, the button image, background color, click handling and
 * content description. Its details model adds two observed fields, an image Uri and a cover URL,
 * both loaded into the same secondary ImageView. setVariable and field changes set dirty bits and
 * request a rebind; executeBindings snapshots and clears them and updates only the matching views.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.media.MediaPicker;
import app.layout.LayoutBindingAdapters;
import app.profile.items.ProfilePictureItem;
import app.table.TableModel;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemFabBinding extends BaseBinding2 {

    /**
     * Reused across rebinds; executeBindings sets its item each time a non-null item is bound.
     */
    public ItemFabBinding.ButtonClickListener clickListener;
    /**
     * Bits: 0x1 image Uri field (registration 0), 0x2 cover URL field (registration 1), 0x4 bound
     * item, 0x8 full invalidate. invalidateAll in the constructor replaces -1 with 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public static final class ButtonClickListener implements View.OnClickListener {
        public ProfilePictureItem item;

        /**
         * The listener is attached only when an item exists, so item is set before any click
         * arrives.
         */
        @Override
        public final void onClick(View view) {
            this.item.onPictureClick(view);
        }
    }

    public ItemFabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings finds 3 slots by their tags: 0 root layout, 1 cover ImageView, 2 the button;
        // no id map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ItemFabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (FloatingActionButton) bindings[2], (ImageView) bindings[1]);
        ((FloatingActionButton) this.primaryView).setTag(null);
        ((ImageView) this.secondaryView).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfilePictureItem profileItem = (ProfilePictureItem) this.dataObject;
        int imageTint;
        LocalImageResource fabImage;
        ButtonClickListener buttonClickListener;
        int layoutBackground;
        int fabTint;
        Uri uri;
        String contentDescription;
        LocalImageResource fallbackImage;
        String coverUrl;
        // Each bit of dirtyFlags marks a binding input that changed since the last pass.
        if ((0xfL & j) != 0L) {
            // Item-level values are refreshed only for a new item or a full pass. With no item the
            // listener is null, and tints and background are 0.
            long itemDirty = 0xcL & j;
            if (itemDirty != 0L) {
                StyleResolver titleStyle;
                TableModel table;
                if (profileItem != null) {
                    // The item's index field is used directly as the image tint color.
                    imageTint = profileItem.index;
                    titleStyle = profileItem.titleStyle;
                    // pictureProvider and the button description are read without registration, so
                    // their changes appear only after the item is set again or bindings are
                    // invalidated.
                    fabImage = (LocalImageResource) profileItem.pictureProvider.getValue();
                    table = profileItem.table;
                    buttonClickListener = this.clickListener;
                    if (buttonClickListener == null) {
                        buttonClickListener = new ButtonClickListener();
                        this.clickListener = buttonClickListener;
                    }
                    buttonClickListener.item = profileItem;
                } else {
                    buttonClickListener = null;
                    fabImage = null;
                    table = null;
                    titleStyle = null;
                    imageTint = 0;
                }
                layoutBackground = titleStyle != null ? titleStyle.getBackgroundColor() : 0;
                StyleResolver tableStyle;
                if (table != null) {
                    tableStyle = table.getStyle();
                } else {
                    tableStyle = null;
                }
                fabTint = tableStyle != null ? tableStyle.getAccentColor() : 0;
            } else {
                buttonClickListener = null;
                fabImage = null;
                imageTint = 0;
                layoutBackground = 0;
                fabTint = 0;
            }
            MediaPicker details;
            // details is read on every pass through this block, because the field branches below
            // need it even when only a field changed.
            if (profileItem != null) {
                details = profileItem.detailsModel;
            } else {
                details = null;
            }
            if ((0xdL & j) != 0L) {
                androidx.databinding.ObservableField imageUriField;
                if (details != null) {
                    imageUriField = details.getImageUri();
                } else {
                    imageUriField = null;
                }
                // Points observation index 0 at the current details' image Uri field, so its
                // changes arrive in onFieldChange as index 0; index 1 below does the same for the
                // cover URL.
                updateRegistration(0, imageUriField);
                if (imageUriField != null) {
                    uri = (Uri) imageUriField.get();
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            long coverDirty = 0xeL & j;
            if (coverDirty != 0L) {
                androidx.databinding.ObservableField coverUrlField;
                if (details != null) {
                    coverUrlField = details.getCoverUrl();
                } else {
                    coverUrlField = null;
                }
                updateRegistration(1, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = (String) coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
            contentDescription = itemDirty != 0L && details != null ? (String) details.getButtonDescription().getValue() : null;
            if (coverDirty != 0L && profileItem != null) {
                // The avatar fallback goes with the cover URL load, so it is refreshed on the same
                // bits (0xe).
                fallbackImage = profileItem.avatarFallback;
            } else {
                fallbackImage = null;
            }
        } else {
            coverUrl = null;
            contentDescription = null;
            buttonClickListener = null;
            fabImage = null;
            imageTint = 0;
            layoutBackground = 0;
            fabTint = 0;
            uri = null;
            fallbackImage = null;
        }
        if ((j & 0xcL) != 0L) {
            // setBackgroundTintList and ImageView.setImageTintList exist only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((FloatingActionButton) this.primaryView).setBackgroundTintList(ColorStateList.valueOf(fabTint));
                ((FloatingActionButton) this.primaryView).setImageTintList(ColorStateList.valueOf(imageTint));
            }
            BindingPropertiesKt.setClickListener((FloatingActionButton) this.primaryView, buttonClickListener);
            BindingPropertiesKt.setFabImage((FloatingActionButton) this.primaryView, fabImage);
            LayoutBindingAdapters.setBackgroundColor(layoutBackground, this.rootLayout);
            // setContentDescription exists from API 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((FloatingActionButton) this.primaryView).setContentDescription(contentDescription);
            }
        }
        // Both loads target the secondary ImageView. For a new item or full pass (0x4 or 0x8) both
        // run, cover URL first and then the Uri load. When only the cover field changes (j = 0x2)
        // just the URL load runs, and when only the Uri field changes (j = 0x1) just the Uri load
        // runs.
        if ((j & 0xeL) != 0L) {
            BindingPropertiesKt.loadImage((ImageView) this.secondaryView, coverUrl, fallbackImage, null, null, null, false, false);
        }
        if ((j & 0xdL) != 0L) {
            BindingPropertiesKt.loadUriImage((ImageView) this.secondaryView, uri, null);
        }
    }

    /**
     * Index 0 is the image Uri field (bit 0x1) and index 1 the cover URL field (bit 0x2); only
     * field id 0 marks the bit and returns true.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    /**
     * Only variable id 1, the ProfilePictureItem, is accepted; it sets bit 0x4, and other ids
     * return false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (1 != i) {
            return false;
        }
        this.dataObject = (ProfilePictureItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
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

    /**
     * Sets only 0x8, contained in every mask (0xf, 0xc, 0xd, 0xe), so all views rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
