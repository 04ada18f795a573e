/*
 * Binds a group image picker item to a layout with a root ConstraintLayout, a preview ImageView
 * and a FloatingActionButton that opens the picker. Three observables are tracked: the details
 * model's image Uri (slot 0, bit 1), its cover URL (slot 1, bit 2) and the item's visible flag
 * (slot 2, bit 4). Bit 8 is the item variable and bit 16 a full invalidation. executeBindings
 * takes and clears the dirty bits, reads only the values whose masks are hit, then applies colors,
 * listener, icon, descriptions, visibility and the two image loads. The preview is shown when
 * either a cover URL or a picked Uri is present.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.layout.LayoutBindingAdapters;
import app.media.MediaPicker;
import app.profile.items.GroupImagePickerItem;
import app.profile.items.ProfileItemBase;
import app.table.TableModel;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class FabItemBinding extends BaseBinding2 {
    public final ConstraintLayout root;
    /**
     * Reused on each rebind with its viewModel re-pointed at the current item, so no new listener
     * is created on every pass.
     */
    public FabItemBinding.ClickListener clickListener;
    public long dirtyFlags;

    public FabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the preview
        // ImageView and 2 the FloatingActionButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private FabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (FloatingActionButton) bindings[2], (ImageView) bindings[1]);
        // -1 until invalidateAll below sets bit 16, which on its own satisfies every mask in
        // executeBindings.
        this.dirtyFlags = -1L;
        ((FloatingActionButton) this.primaryView).setTag((Object) null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        ((ImageView) this.secondaryView).setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GroupImagePickerItem item = (GroupImagePickerItem) this.dataObject;
        MediaPicker model;
        androidx.databinding.ObservableField imageUriField;
        Uri imageUri;
        String downloadUrl;
        boolean coverPresent;
        String fabDescription;
        String imageDescription;
        FabItemBinding.ClickListener clickListener;
        LocalImageResource icon;
        int iconTint;
        int backgroundColor;
        int fabBackgroundColor;
        boolean visible;

        // Mask 31 covers all five bits; when none is set every local falls back to null, false or
        // zero.
        if ((flags & 31L) != 0L) {
            // Mask 27 (Uri, cover, item, invalidate) is where the details model is resolved,
            // because the preview's visibility depends on both the Uri and the cover URL.
            long detailFlags = flags & 27L;
            if (detailFlags != 0L) {
                if (item != null) {
                    model = item.detailsModel;
                } else {
                    model = null;
                }

                // Mask 25 leaves out bit 2, so a cover URL change alone does not read the Uri
                // here.
                if ((flags & 25L) != 0L) {
                    if (model != null) {
                        imageUriField = model.getImageUri();
                    } else {
                        imageUriField = null;
                    }

                    // Slot 0 follows the current model's Uri field; a null model registers null
                    // and drops the old registration.
                    this.updateRegistration(0, imageUriField);
                    if (imageUriField != null) {
                        imageUri = (Uri) imageUriField.get();
                    } else {
                        imageUri = null;
                    }
                } else {
                    imageUriField = null;
                    imageUri = null;
                }

                androidx.databinding.ObservableField coverField;
                if (model != null) {
                    coverField = model.getCoverUrl();
                } else {
                    coverField = null;
                }

                // The cover field is re-registered every time mask 27 is hit, because its value
                // decides whether bit 32 is set.
                this.updateRegistration(1, coverField);
                if (coverField != null) {
                    downloadUrl = (String) coverField.get();
                } else {
                    downloadUrl = null;
                }

                coverPresent = downloadUrl != null;

                // Bit 32 records that there is no cover URL, which makes the block after this
                // section fetch the Uri so it can take the cover's place.
                if (detailFlags != 0L) {
                    if (coverPresent) {
                        flags |= 64L;
                    } else {
                        flags |= 32L;
                    }
                }

                // Mask 24 (item or invalidate) refreshes the descriptions only when the item
                // changes; they are read with getValue and are not registered for changes.
                if ((flags & 24L) != 0L && model != null) {
                    // fabDescription is the picker button's text and imageDescription the attached image's.
                    fabDescription = (String) model.getButtonDescription().getValue();
                    imageDescription = (String) model.getImageDescription().getValue();
                } else {
                    fabDescription = null;
                    imageDescription = null;
                }
            } else {
                downloadUrl = null;
                imageUriField = null;
                imageUri = null;
                model = null;
                fabDescription = null;
                imageDescription = null;
                coverPresent = false;
            }

            // The listener, camera icon and colors also depend only on the item; with no table
            // style all three colors are 0.
            if ((flags & 24L) != 0L) {
                Icon cameraIcon;
                TableModel table;
                if (item != null) {
                    clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new FabItemBinding.ClickListener();
                        this.clickListener = clickListener;
                    }

                    clickListener.viewModel = item;
                    cameraIcon = item.cameraIcon;
                    table = item.table;
                } else {
                    clickListener = null;
                    cameraIcon = null;
                    table = null;
                }

                // A missing camera icon gives the FAB a null image.
                icon = cameraIcon != null ? cameraIcon.toLocalImage() : null;

                StyleResolver style;
                if (table != null) {
                    style = table.getStyle();
                } else {
                    style = null;
                }

                if (style != null) {
                    iconTint = style.getThemeColor();
                    backgroundColor = style.getBackgroundColor();
                    // The FAB background uses the style's text background color and its icon tint
                    // the theme color, while the root takes the general background color.
                    fabBackgroundColor = style.getTextBackgroundColor();
                } else {
                    fabBackgroundColor = 0;
                    iconTint = 0;
                    backgroundColor = 0;
                }
            } else {
                clickListener = null;
                icon = null;
                fabBackgroundColor = 0;
                iconTint = 0;
                backgroundColor = 0;
            }

            if ((flags & 28L) != 0L) {
                androidx.databinding.j_2 enabledField;
                if (item != null) {
                    enabledField = item.visible;
                } else {
                    enabledField = null;
                }

                // Slot 2 watches the item's visible flag; a null item or field leaves the FAB
                // hidden.
                this.updateRegistration(2, enabledField);
                if (enabledField != null) {
                    visible = enabledField.t;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
        } else {
            visible = false;
            fabDescription = null;
            imageDescription = null;
            clickListener = null;
            icon = null;
            fabBackgroundColor = 0;
            imageUri = null;
            model = null;
            iconTint = 0;
            imageUriField = null;
            backgroundColor = 0;
            downloadUrl = null;
            coverPresent = false;
        }

        boolean imageVisible;
        boolean uriPresent;
        // Runs only when bit 32 was added above, that is, when the cover URL is null. The Uri is
        // fetched again because it may still be unread: a cover-only change gives flags 2, and 2 &
        // 25 is zero. Slot 0 is then re-registered.
        if ((flags & 32L) != 0L) {
            if (model != null) {
                imageUriField = model.getImageUri();
            }

            imageVisible = false;
            this.updateRegistration(0, imageUriField);
            if (imageUriField != null) {
                imageUri = (Uri) imageUriField.get();
            }

            uriPresent = imageUri != null;
        } else {
            imageVisible = false;
            uriPresent = false;
        }

        long imageFlags = flags & 27L;
        if (imageFlags != 0L) {
            // Example: a null cover URL with a set Uri gives false || true, so the preview shows;
            // both null hide it; a cover URL alone shows it without checking the Uri.
            imageVisible = coverPresent ? true : uriPresent;
        }

        if ((flags & 24L) != 0L) {
            // Tint lists need API level 21; older builds keep the FAB's default colors.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((FloatingActionButton) this.primaryView).setBackgroundTintList(ColorStateList.valueOf(fabBackgroundColor));
                ((FloatingActionButton) this.primaryView).setImageTintList(ColorStateList.valueOf(iconTint));
            }

            BindingPropertiesKt.setClickListener((FloatingActionButton) this.primaryView, clickListener);
            BindingPropertiesKt.setFabImage((FloatingActionButton) this.primaryView, icon);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.root);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((FloatingActionButton) this.primaryView).setContentDescription(fabDescription);
                ((ImageView) this.secondaryView).setContentDescription(imageDescription);
            }
        }

        // Only bits 4, 8 and 16 affect the FAB's visibility.
        if ((flags & 28L) != 0L) {
            BindingPropertiesKt.setVisible((FloatingActionButton) this.primaryView, visible);
        }

        if (imageFlags != 0L) {
            BindingPropertiesKt.setVisible((ImageView) this.secondaryView, imageVisible);
        }

        // Mask 26 reloads the cover URL image on a cover, item or full change, and mask 25 below
        // loads the Uri on a Uri, item or full change, so both loads can be issued in the same
        // pass.
        if ((flags & 26L) != 0L) {
            BindingPropertiesKt.loadImage((ImageView) secondaryView, downloadUrl, null, null, null, null, false, false);
        }

        if ((flags & 25L) != 0L) {
            BindingPropertiesKt.loadUriImage((ImageView) secondaryView, imageUri, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField uriObservable = (androidx.databinding.ObservableField) object;
                // On each slot, field id 0 sets that slot's bit (1, 2 or 4) and returns true;
                // other field ids and slots are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }

                return false;
            case 1:
                androidx.databinding.ObservableField stringObservable = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }

                return false;
            case 2:
                androidx.databinding.j_2 booleanObservable = (androidx.databinding.j_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 1, the picker item, is accepted, and it sets bit 8.
        boolean handled = true;
        if (1 == variableId) {
            this.dataObject = (GroupImagePickerItem) value;

            synchronized (this) {
                dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 16 alone hits every mask.
            dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public static final class ClickListener implements View.OnClickListener {
        public GroupImagePickerItem viewModel;

        @Override
        public final void onClick(View view) {
            // Installed only with a non-null item; a click opens the details model's picker dialog
            // for the clicked view.
            ProfileItemBase viewModel = this.viewModel;
            viewModel.detailsModel.showPickerDialog(view);
        }
    }
}
