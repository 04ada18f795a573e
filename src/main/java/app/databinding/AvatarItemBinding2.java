/*
 * Binds a ProfilePictureRow to a profile-picture row: a placeholder image (mainView), a loaded
 * avatar, a name, a secondary label (secondaryView) and a clickable container. setVariable,
 * invalidateAll and onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings then copies those bits, rereads only the model parts the bits cover, and pushes
 * the results into the views. The model's image Uri, cover URL and label observables are
 * registered as local fields 0–2, so their changes arrive through onFieldChange as bits 1, 2 and
 * 4. A new model sets bit 8 and invalidateAll sets bit 16.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.media.MediaPicker;
import app.profile.items.ProfilePictureRow;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.android.CircularImageView;

public final class AvatarItemBinding2 extends BaseBinding {

    /**
     * Created on the first clickable bind and then reused; each bind that needs a listener points
     * its value at the current model.
     */
    @Nullable
    public AvatarItemBinding2.AvatarClickHandler clickHandler;
    /**
     * Pending-work bits: 1 image Uri changed, 2 cover URL changed, 4 label changed, 8 model
     * replaced, 16 full rebind. It starts at -1 (all bits), so work is reported as pending until
     * the constructor's invalidateAll narrows it to 16.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CircularImageView avatar;
    @NonNull
    public final TextView name;

    /**
     * Looks up the six mapped views under _root once and hands the array to the private
     * constructor.
     */
    public AvatarItemBinding2(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, null));
    }

    private AvatarItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] binds) {
        // Slot 3 becomes the base's mainView (the placeholder image) and slot 1 its secondaryView
        // (the label text); 3 is the number of observable local fields this binding registers.
        super(_bindingComponent, _root, 3, (CircularImageView) binds[3], (TextView) binds[1]);

        ((CircularImageView) this.mainView).setTag(null);

        // Each view taken from binds has its tag cleared once it has been picked up.
        this.root = (LinearLayout) binds[0];
        this.root.setTag(null);
        this.container = (ConstraintLayout) binds[2];
        this.container.setTag(null);
        this.avatar = (CircularImageView) binds[4];
        this.avatar.setTag(null);
        this.name = (TextView) binds[5];
        this.name.setTag(null);

        ((TextView) this.secondaryView).setTag(null);

        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view later; invalidateAll then schedules the first full bind.
        _root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that the bit-setting methods use.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.model = (ProfilePictureRow) variable;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 16 instead of adding to them; bit 16 is part of every
            // mask executeBindings tests, so the next pass updates every view.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets another pass. From here on only the local copy is
        // used, and bits 32 and up are added to it to record which branches were taken.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProfilePictureRow presenter = (ProfilePictureRow) this.model;
        boolean linkClickable;
        String avatarName;
        int avatarTextBackgroundColor;
        int hasUrlImage;
        String extraDataT;
        FontSpec avatarPictureStyleBodyFont;
        MediaPicker picker;
        FontSpec avatarPictureStyleTitleFont;
        LocalImageResource placeholderImage;
        int foregroundAttr;
        String libraryLabel;
        String root2contentDescription;
        String urlImageT;
        androidx.databinding.ObservableField<Uri> uriImage;
        Uri uriImageT;

        // 31 covers bits 1 to 16; when none of them is set, all values keep their defaults and no
        // view is touched.
        if ((dirtyFlags & 31) != 0) {

            // 24 means the model was replaced or a full rebind is pending; plain model properties
            // are reread only in that case.
            long presenterDirtyFlags = dirtyFlags & 24;
            if (presenterDirtyFlags != 0) {
                StyleResolver avatarPictureStyle;

                if (presenter != null) {
                    // read presenter.contentDescription
                    root2contentDescription = presenter.contentDescription;
                    // read presenter.clickable
                    linkClickable = presenter.showPicture;
                    // read presenter.style
                    avatarPictureStyle = presenter.titleStyle;
                    // read presenter.nameFont
                    avatarPictureStyleBodyFont = presenter.bodyFont;
                    // read presenter.name
                    avatarName = presenter.title;
                } else {
                    linkClickable = false;
                    avatarPictureStyle = null;
                    avatarPictureStyleBodyFont = null;
                    avatarName = null;
                    root2contentDescription = null;
                }

                // Records the clickable outcome in the local bits; bit 256 later decides whether a
                // click handler is prepared.
                if (presenterDirtyFlags != 0) {
                    if (linkClickable) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 8192;
                    }
                }

                // A clickable row gets the theme's selectableItemBackground as touch feedback on
                // the placeholder; 0 leads to a transparent foreground instead.
                foregroundAttr = linkClickable ? android.R.attr.selectableItemBackground : 0;

                if (avatarPictureStyle != null) {
                    avatarPictureStyleTitleFont = avatarPictureStyle.getTitleFont();
                    avatarTextBackgroundColor = avatarPictureStyle.getTextBackgroundColor();
                } else {
                    // Without a style, the background color falls to 0 (transparent) and no title
                    // font is applied.
                    avatarTextBackgroundColor = 0;
                    avatarPictureStyleTitleFont = null;
                }
            } else {
                foregroundAttr = 0;
                linkClickable = false;
                avatarPictureStyleBodyFont = null;
                avatarName = null;
                root2contentDescription = null;
                avatarTextBackgroundColor = 0;
                avatarPictureStyleTitleFont = null;
            }

            // 28 means the label changed, the model was replaced or a full rebind is pending.
            // Re-registering local field 2 moves the observer to the current model's label field,
            // or drops it when the model or the field is null.
            if ((dirtyFlags & 28) != 0) {
                androidx.databinding.k_2<String> extraDataField = null;
                if (presenter != null) {
                    // read presenter.extraData
                    extraDataField = presenter.label;
                }
                updateRegistration(2, extraDataField);

                if (extraDataField != null) {
                    extraDataT = (String) extraDataField.t;
                } else {
                    extraDataT = null;
                }
            } else {
                extraDataT = null;
            }

            // 27 means the Uri or URL changed, the model was replaced or a full rebind is pending;
            // everything that decides which image to show is recomputed.
            long pictureDirtyFlags = dirtyFlags & 27;
            if (pictureDirtyFlags != 0) {

                if (presenter != null) {
                    // read presenter.picture
                    picker = presenter.detailsModel;
                } else {
                    picker = null;
                }

                // Mask 25 leaves out bit 2, so a change to the cover URL alone does not reread the
                // Uri here; the Uri may still be read further down when no URL is present.
                if ((dirtyFlags & 25) != 0) {
                    if (picker != null) {
                        uriImage = picker.getImageUri();
                    } else {
                        uriImage = null;
                    }
                    updateRegistration(0, uriImage);

                    if (uriImage != null) {
                        uriImageT = uriImage.get();
                    } else {
                        uriImageT = null;
                    }
                } else {
                    uriImageT = null;
                    uriImage = null;
                }

                androidx.databinding.ObservableField<String> urlImage = null;
                if (picker != null) {
                    urlImage = picker.getCoverUrl();
                }
                updateRegistration(1, urlImage);

                if (urlImage != null) {
                    urlImageT = urlImage.get();
                } else {
                    urlImageT = null;
                }

                // A non-null cover URL takes priority. Bit 2048 marks the no-URL case so that the
                // Uri fallback below is checked. Example: URL null and Uri set → bit 2048 set →
                // hasUriImage becomes 1.
                hasUrlImage = urlImageT != null ? 1 : 0;
                if (pictureDirtyFlags != 0) {
                    if (hasUrlImage != 0) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }

                // The image description is read through the picker only when the model was
                // replaced or a full rebind is pending.
                if ((dirtyFlags & 24) != 0 && picker != null) {
                    libraryLabel = (String) picker.getImageDescription().getValue();
                } else {
                    libraryLabel = null;
                }
            } else {
                hasUrlImage = 0;
                urlImageT = null;
                uriImage = null;
                libraryLabel = null;
                picker = null;
                uriImageT = null;
            }

            // 26 means the URL changed, the model was replaced or a full rebind is pending. The
            // fallback image is needed both by the placeholder and by loadImage.
            if ((dirtyFlags & 26) != 0) {
                placeholderImage = presenter != null ? presenter.avatarFallback : null;
            } else {
                placeholderImage = null;
            }
        } else {
            hasUrlImage = 0;
            foregroundAttr = 0;
            urlImageT = null;
            placeholderImage = null;
            avatarPictureStyleBodyFont = null;
            linkClickable = false;
            avatarTextBackgroundColor = 0;
            picker = null;
            root2contentDescription = null;
            avatarPictureStyleTitleFont = null;
            avatarName = null;
            libraryLabel = null;
            uriImage = null;
            extraDataT = null;
            uriImageT = null;
        }

        int hasUriImage;
        // The Uri fallback is reached only when the cover URL is null. It registers the Uri
        // observable as local field 0 again, even when that was already done above.
        if ((dirtyFlags & 2048) != 0) {
            if (picker != null) {
                uriImage = picker.getImageUri();
            }
            updateRegistration(0, uriImage);
            if (uriImage != null) {
                uriImageT = uriImage.get();
            }
            hasUriImage = uriImageT != null ? 1 : 0;
        } else {
            hasUriImage = 0;
        }

        AvatarItemBinding2.AvatarClickHandler oClickHandler;
        // A handler needs a model and the clickable branch (bit 256). It is created once, and its
        // value is pointed at the current model.
        if ((dirtyFlags & 256) != 0 && presenter != null) {
            oClickHandler = clickHandler;
            if (oClickHandler == null) {
                oClickHandler = new AvatarItemBinding2.AvatarClickHandler();
                clickHandler = oClickHandler;
            }
            oClickHandler.value = presenter;
        } else {
            oClickHandler = null;
        }
        // When neither a model change nor a full rebind is pending, the listeners below are not
        // reapplied. A non-clickable row hands null to setClickListener.
        if ((dirtyFlags & 24) == 0 || !linkClickable) {
            oClickHandler = null;
        }

        long imageDirtyFlags = dirtyFlags & 27;
        int avatarViewVisibility;
        int placeholderImageVisibility;
        // Either image source counts as having an image. With an image, the placeholder is GONE
        // and the avatar VISIBLE; with neither source, the placeholder is VISIBLE and the avatar
        // GONE. Example: URL null and Uri null → hasUriImage 0 → placeholder shown.
        if (imageDirtyFlags != 0) {
            if (hasUrlImage != 0) {
                hasUriImage = 1;
            }
            if (imageDirtyFlags != 0) {
                if (hasUriImage != 0) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                }
            }
            avatarViewVisibility = View.GONE;
            placeholderImageVisibility = hasUriImage != 0 ? View.GONE : View.VISIBLE;
            if (hasUriImage != 0) {
                avatarViewVisibility = View.VISIBLE;
            }
        } else {
            placeholderImageVisibility = 0;
            avatarViewVisibility = 0;
        }

        if ((dirtyFlags & 24) != 0) {
            // View.setForeground exists only from API 23, so older builds get no touch-feedback
            // foreground.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                if (foregroundAttr != 0) {
                    android.content.res.TypedArray foregroundArray = ((CircularImageView) this.mainView).getContext()
                            .obtainStyledAttributes(new int[] {foregroundAttr});
                    ((CircularImageView) this.mainView).setForeground(foregroundArray.getDrawable(0));
                    // The TypedArray is recycled as soon as its drawable has been taken.
                    foregroundArray.recycle();
                } else {
                    ((CircularImageView) this.mainView).setForeground(new ColorDrawable(0));
                }
            }

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((CircularImageView) this.mainView).setContentDescription(root2contentDescription);
                this.avatar.setContentDescription(libraryLabel);
            }
            BindingPropertiesKt.loadLocalImage((CircularImageView) this.mainView, placeholderImage, null);
            this.root.setBackground(new ColorDrawable(avatarTextBackgroundColor));
            // The same handler, or null, goes to both the container and the name, so the whole row
            // responds to clicks the same way.
            BindingPropertiesKt.setClickListener(this.container, oClickHandler);
            TextViewBindingAdapter.setText(this.name, avatarName);
            BindingPropertiesKt.applyTextStyle(this.name, avatarPictureStyleBodyFont);
            BindingPropertiesKt.setClickListener(this.name, oClickHandler);
            BindingPropertiesKt.applyTextStyle((TextView) this.secondaryView, avatarPictureStyleTitleFont);
        }

        // Both visibilities come from the same image check and are always set as a pair.
        if ((dirtyFlags & 27) != 0) {
            ((CircularImageView) this.mainView).setVisibility(placeholderImageVisibility);
            this.avatar.setVisibility(avatarViewVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            // Runs under mask 26, so a change to the cover URL reloads the avatar while a change
            // to the Uri alone does not.
            BindingPropertiesKt.loadImage(this.avatar, urlImageT, placeholderImage, null, null, null, false, false);
        }
        if ((dirtyFlags & 25) != 0) {
            // Runs under mask 25. When both loads run in one pass, loadUriImage is called after
            // loadImage.
            BindingPropertiesKt.loadUriImage(this.avatar, uriImageT, null);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText((TextView) this.secondaryView, extraDataT);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field 0 (image Uri) to bit 1, field 1 (cover URL) to bit 2 and field 2
        // (label) to bit 4. Only fieldId 0 marks a bit and returns true, which lets the base
        // request a rebind; any other id or local field returns false.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.k_2<?> presenterPictureUriImage = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                androidx.databinding.k_2<?> presenterPictureUrlImage = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                androidx.databinding.k_2<?> presenterExtraData = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Listener on the container and the name that forwards the clicked view to the model's
     * onPictureClick. executeBindings sets value before it hands the handler out.
     */
    public static final class AvatarClickHandler implements View.OnClickListener {

        public ProfilePictureRow value;

        @Override
        public final void onClick(View view) {
            value.onPictureClick(view);
        }

    }

}
