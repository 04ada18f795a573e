/*
 * Binds an ArticleMediaRow to a media row made of a floating play/pause button, an image view for
 * a cover or picked image, a video view, an overlay, and a poster icon shown when nothing has been
 * picked. setVariable stores the row and marks it dirty, and onFieldChange marks one of five bits
 * when an observed picker value changes. executeBindings reads those bits once, re-reads only the
 * affected values and writes them to the views. Tapping the button flips getPickerBusy(), and the
 * next rebind turns that flag into starting or pausing the video.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.media.MediaPicker;
import app.profile.items.ArticleMediaRow;
import app.table.TableModel;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.ui.VideoAspectRatioListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.layout.LayoutBindingAdapters;

public final class VideoItemBinding extends AbstractBinding {
    /**
     * Both listeners are created on the first bind with a non-null row and reused afterwards.
     * executeBindings only swaps the row they point to, so clicks reach the row bound last.
     */
    public ActionClickListener actionListener;
    public PlayToggleListener toggleListener;
    /**
     * Pending-change bits guarded by this object's lock: 0x1 is the cover URL, 0x2 the
     * video-selected flag, 0x4 the video URI, 0x8 the image URI, 0x10 the busy flag, 0x20 the row
     * and 0x40 a full rebind. The constructor's invalidateAll call replaces the -1 start value
     * with 0x40.
     */
    public long dirtyFlags = -1L;
    /**
     * controlsLayout takes the style background and opens the picker when tapped, overlayLayout
     * follows the video-selected flag, and posterView shows the add icon when nothing is picked.
     */
    public final ConstraintLayout controlsLayout;
    public final ConstraintLayout overlayLayout;
    public final ImageView posterView;

    public VideoItemBinding(androidx.databinding.DataBindingComponent component, View root_view) {
        // Six views are mapped from the inflated layout and handed to the private constructor.
        this(component, root_view, ViewDataBinding.mapBindings(component, root_view, 6, null, null));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent component, View root_view, Object[] bindings) {
        // Five observed slots are reserved, matching localFieldId 0 to 4 in onFieldChange.
        super(component, root_view, 5, (FloatingActionButton) bindings[3], (ImageView) bindings[4], (VideoView) bindings[2]);
        ((FloatingActionButton) firstView).setTag(null);
        ((ImageView) secondView).setTag(null);
        controlsLayout = (ConstraintLayout) bindings[0];
        controlsLayout.setTag(null);
        overlayLayout = (ConstraintLayout) bindings[1];
        overlayLayout.setTag(null);
        posterView = (ImageView) bindings[5];
        posterView.setTag(null);
        ((VideoView) thirdView).setTag(null);
        // Storing the binding under the dataBinding id lets the root view be mapped back to this
        // instance.
        root_view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Marks the full-rebind bit and schedules the first pass, so the views are filled even
        // before a row is set.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean viewModelDataBound = true;
        // Id 1 is the row. Any other id returns false so the caller knows this layout does not
        // declare it.
        switch (variableId) {
            case 1:
                item = (ArticleMediaRow) variable;

                synchronized (this) {
                    // Bit 0x20 re-runs every branch that depends on the row, including re-reading
                    // the picker and re-registering its observed fields.
                    dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                break;
            default:
                viewModelDataBound = false;
                break;
        }
        return viewModelDataBound;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during binding sets a fresh
        // bit and triggers another pass instead of being lost.
        long dirtyFlagsForExecution;
        synchronized (this) {
            dirtyFlagsForExecution = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bits 0-4 track the observed fields, bit 5 the view model; higher bits pick conditional branches.
        ArticleMediaRow viewModelValue = (ArticleMediaRow) item;
        // Derived bit meaning the cover URL is null. Its counterpart 0x2000 marks a non-null
        // cover.
        long coverMissingFlag = 16384L;
        int coverFlag = 0;
        PlayToggleListener playToggleListener;
        int themeColor;
        int backgroundColor;
        int playIconTint;
        Uri videoUriValue;
        boolean pickerBusyValue;
        MediaPicker picker;
        String coverUrlValue;
        String playDescription;
        String videoDescription;
        int coverPresent;
        ActionClickListener actionClickListener;
        int pickerBusyFlag;
        int iconColor;
        LocalImageResource addIcon;
        String artworkDescription;
        androidx.databinding.ObservableField imageUri;
        boolean videoVisible1;
        Uri imageUriValue;
        androidx.databinding.ObservableField videoUri;
        // 0x7f covers the five observed fields, the row and the full-rebind bit. With none of them
        // set, every value defaults and no view is written below.
        if ((0x7fL & dirtyFlagsForExecution) != 0L) {
            if ((dirtyFlagsForExecution & 0x60L) != 0L) {
                TableModel tab;
                if (viewModelValue != null) {
                    // Listeners are allocated once and then only repointed at the current row.
                    actionClickListener = actionListener;
                    if (actionClickListener == null) {
                        actionClickListener = new ActionClickListener();
                        actionListener = actionClickListener;
                    }
                    actionClickListener.item = viewModelValue;
                    playToggleListener = toggleListener;
                    if (playToggleListener == null) {
                        playToggleListener = new PlayToggleListener();
                        toggleListener = playToggleListener;
                    }
                    playToggleListener.item = viewModelValue;
                    tab = viewModelValue.table;
                } else {
                    actionClickListener = null;
                    tab = null;
                    playToggleListener = null;
                }
                StyleResolver style;
                if (tab != null) {
                    style = tab.getStyle();
                } else {
                    style = null;
                }
                // A missing table or style leaves both colors at 0, so the button is tinted with
                // color 0.
                if (style != null) {
                    themeColor = style.getThemeColor();
                    backgroundColor = style.getBackgroundColor();
                } else {
                    backgroundColor = 0;
                    themeColor = 0;
                }
            } else {
                actionClickListener = null;
                playToggleListener = null;
                backgroundColor = 0;
                themeColor = 0;
            }
            if (viewModelValue != null) {
                // The picker reference is read afresh on each pass but is not observed itself, so
                // replacing it triggers no rebind on its own.
                picker = viewModelValue.mediaState;
            } else {
                picker = null;
            }
            long coverDirty = dirtyFlagsForExecution & 0x6dL;
            if (coverDirty != 0L) {
                androidx.databinding.ObservableField coverUrl;
                if (picker != null) {
                    coverUrl = picker.getCoverUrl();
                } else {
                    coverUrl = null;
                }
                updateRegistration(0, coverUrl);
                if (coverUrl != null) {
                    coverUrlValue = (String) coverUrl.get();
                } else {
                    coverUrlValue = null;
                }
                int coverNull;
                if (coverUrlValue == null) {
                    coverNull = 1;
                } else {
                    coverNull = 0;
                }
                if (coverDirty != 0L) {
                    // For example, a null cover URL gives coverNull 1 and adds 0x4000, which later
                    // makes the code check the picked image. A non-null URL adds 0x2000 instead.
                    dirtyFlagsForExecution |= coverNull == 0 ? 8192L : coverMissingFlag;
                }
                // When the image-related bits are set, a present cover adds 0x400 and is shown
                // directly. An absent cover adds 0x200, and visibility then depends on the picked
                // image URI.
                long artworkDirty = dirtyFlagsForExecution & 0x69L;
                if (artworkDirty != 0L) {
                    if (coverUrlValue != null) {
                        coverFlag = 1;
                    }
                    if (artworkDirty != 0L) {
                        if (coverFlag != 0) {
                            dirtyFlagsForExecution |= 0x400L;
                        } else {
                            dirtyFlagsForExecution |= 0x200L;
                        }
                    }
                }
                // From here, coverPresent means a cover URL exists and coverFlag is reused to mean
                // it is null.
                coverPresent = coverFlag;
                coverFlag = coverNull;
            } else {
                coverUrlValue = null;
                coverPresent = 0;
            }
            // Icons, colors and accessibility descriptions are read only on a row change or full
            // rebind. The description LiveData values are read once here and are not registered
            // for updates.
            if ((dirtyFlagsForExecution & 0x60L) != 0L && picker != null) {
                iconColor = picker.getStyle().resolveColor(StyleKey.THEME_COLOR);
                playDescription = (String) picker.getPlaybackDescription().getValue();
                artworkDescription = (String) picker.getImageDescription().getValue();
                playIconTint = picker.getNoIndex();
                addIcon = picker.getAddIcon();
                videoDescription = (String) picker.getVideoDescription().getValue();
            } else {
                playIconTint = 0;
                addIcon = null;
                videoDescription = null;
                iconColor = 0;
                playDescription = null;
                artworkDescription = null;
            }
            // Slot 1 is the video-selected LiveData that drives the overlay. A null LiveData or
            // null value unboxes to false, hiding the overlay.
            if ((dirtyFlagsForExecution & 0x62L) != 0L) {
                LiveData videoSelected;
                if (picker != null) {
                    videoSelected = picker.getVideoSelected();
                } else {
                    videoSelected = null;
                }
                updateLiveDataRegistration(1, videoSelected);
                videoVisible1 = ViewDataBinding.safeUnbox(videoSelected != null ? (Boolean) videoSelected.getValue() : null);
            } else {
                videoVisible1 = false;
            }
            if ((dirtyFlagsForExecution & 0x64L) != 0L) {
                if (picker != null) {
                    videoUri = picker.getVideoUri();
                } else {
                    videoUri = null;
                }
                updateRegistration(2, videoUri);
                if (videoUri != null) {
                    videoUriValue = (Uri) videoUri.get();
                } else {
                    videoUriValue = null;
                }
            } else {
                videoUriValue = null;
                videoUri = null;
            }
            if ((dirtyFlagsForExecution & 0x68L) != 0L) {
                if (picker != null) {
                    imageUri = picker.getImageUri();
                } else {
                    imageUri = null;
                }
                updateRegistration(3, imageUri);
                if (imageUri != null) {
                    imageUriValue = (Uri) imageUri.get();
                } else {
                    imageUriValue = null;
                }
            } else {
                imageUri = null;
                imageUriValue = null;
            }
            // Slot 4 is the busy LiveData. True adds 0x100, giving the pause icon and a running
            // video. False or null adds 0x80, giving the play icon and a paused video.
            long pickerBusyDirty = dirtyFlagsForExecution & 0x70L;
            if (pickerBusyDirty != 0L) {
                LiveData pickerBusy;
                if (picker != null) {
                    pickerBusy = picker.getPickerBusy();
                } else {
                    pickerBusy = null;
                }
                updateLiveDataRegistration(4, pickerBusy);
                pickerBusyValue = ViewDataBinding.safeUnbox(pickerBusy != null ? (Boolean) pickerBusy.getValue() : null);
                pickerBusyFlag = 1;
                if (!pickerBusyValue) {
                    pickerBusyFlag = 0;
                }
                if (pickerBusyDirty != 0L) {
                    if (pickerBusyFlag != 0) {
                        dirtyFlagsForExecution |= 0x100L;
                    } else {
                        dirtyFlagsForExecution |= 0x80L;
                    }
                }
            } else {
                pickerBusyValue = false;
                pickerBusyFlag = 0;
            }
        } else {
            picker = null;
            pickerBusyValue = false;
            videoVisible1 = false;
            playToggleListener = null;
            imageUriValue = null;
            actionClickListener = null;
            playIconTint = 0;
            addIcon = null;
            backgroundColor = 0;
            videoDescription = null;
            iconColor = 0;
            playDescription = null;
            artworkDescription = null;
            themeColor = 0;
            coverFlag = 0;
            coverPresent = 0;
            pickerBusyFlag = 0;
            videoUriValue = null;
            videoUri = null;
            imageUri = null;
            coverUrlValue = null;
        }
        LocalImageResource playIcon;
        // The play icon is fetched only when the not-busy bit 0x80 was added above.
        if ((dirtyFlagsForExecution & 0x80L) != 0L && picker != null) {
            playIcon = picker.getPlayIcon();
        } else {
            playIcon = null;
        }
        int noImage;
        boolean coverImageVisible;
        // Runs when the cover is null or the artwork path found no cover. The image URI is read
        // again because the earlier read happened only under 0x68. For example, if only the cover
        // changed to null (bit 0x1), imageUriValue is still null at this point, so this block
        // fetches it to decide visibility.
        if ((dirtyFlagsForExecution & 0x4200L) != 0L) {
            if (picker != null) {
                imageUri = picker.getImageUri();
            }
            updateRegistration(3, imageUri);
            if (imageUri != null) {
                imageUriValue = (Uri) imageUri.get();
            }
            // noImage is 1 only when both the cover and the picked image are missing.
            if ((dirtyFlagsForExecution & 0x4000L) != 0L && imageUriValue == null) {
                noImage = 1;
            } else {
                noImage = 0;
            }
            if ((dirtyFlagsForExecution & 0x200L) != 0L && imageUriValue != null) {
                coverImageVisible = true;
            } else {
                coverImageVisible = false;
            }
        } else {
            noImage = 0;
            coverImageVisible = false;
        }
        LocalImageResource fabIcon;
        if ((dirtyFlagsForExecution & 0x100L) != 0L && picker != null) {
            fabIcon = picker.getPauseIcon();
        } else {
            fabIcon = null;
        }
        // While busy, the pause icon fetched under 0x100 is kept; otherwise the play icon is used.
        // When the busy paths are clean the icon stays null and is not applied.
        if ((dirtyFlagsForExecution & 0x70L) != 0L) {
            if (pickerBusyFlag == 0) {
                fabIcon = playIcon;
            }
        } else {
            fabIcon = null;
        }
        // The image view is visible when a cover URL exists, or when there is none but a picked
        // image URI exists.
        if ((dirtyFlagsForExecution & 0x69L) != 0L) {
            if (coverPresent != 0) {
                coverImageVisible = true;
            }
        } else {
            coverImageVisible = false;
        }
        long long3 = dirtyFlagsForExecution & 0x6dL;
        if (long3 != 0L) {
            if (coverFlag == 0) {
                noImage = 0;
            }
            if (long3 != 0L) {
                // noImage adds 0x1000, so the video URI is checked next. 0x800 is added when a
                // cover or picked image exists.
                if (noImage != 0) {
                    dirtyFlagsForExecution |= 0x1000L;
                } else {
                    dirtyFlagsForExecution |= 0x800L;
                }
            }
        } else {
            noImage = 0;
        }
        boolean imageVisible_lambda2;
        // The poster is shown only when the cover, the picked image and the video URI are all
        // missing. For example, if all three are null the poster is visible. Picking a video then
        // sets bit 0x4, which is inside 0x6d, so this logic re-runs and hides the poster.
        if ((dirtyFlagsForExecution & 0x1000L) != 0L) {
            if (picker != null) {
                videoUri = picker.getVideoUri();
            }
            updateRegistration(2, videoUri);
            if (videoUri != null) {
                videoUriValue = (Uri) videoUri.get();
            }
            if (videoUriValue == null) {
                imageVisible_lambda2 = true;
            } else {
                imageVisible_lambda2 = false;
            }
        } else {
            imageVisible_lambda2 = false;
        }
        long long4 = dirtyFlagsForExecution & 0x6dL;
        // long4 keeps only low bits, so it is never negative and posterDirty is 0 or 1. A value of
        // 1 means the poster's visibility must be rewritten.
        int posterDirty = long4 < 0L ? -1 : long4 == 0L ? 0 : 1;
        if (posterDirty == 0 || noImage == 0) {
            imageVisible_lambda2 = false;
        }
        if ((dirtyFlagsForExecution & 0x60L) != 0L) {
            // Tint lists are applied only on API 21 and above. The FAB icon tint comes from the
            // picker's getNoIndex().
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((FloatingActionButton) firstView).setBackgroundTintList(ColorStateList.valueOf(themeColor));
                ((FloatingActionButton) firstView).setImageTintList(ColorStateList.valueOf(playIconTint));
            }
            BindingPropertiesKt.setClickListener((FloatingActionButton) firstView, playToggleListener);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, controlsLayout);
            BindingPropertiesKt.setClickListener(controlsLayout, actionClickListener);
            // The add icon is drawn on the poster in the picker style's THEME_COLOR.
            BindingPropertiesKt.bindImageItem(posterView, addIcon, iconColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((FloatingActionButton) firstView).setContentDescription(playDescription);
                ((ImageView) secondView).setContentDescription(artworkDescription);
                ((VideoView) thirdView).setContentDescription(videoDescription);
            }
        }

        // The busy flag drives playback. While it is true the FAB shows the pause icon and the
        // video runs; otherwise it shows the play icon and the video is paused.
        if ((0x70L & dirtyFlagsForExecution) != 0L) {
            BindingPropertiesKt.setFabImage((FloatingActionButton) firstView, fabIcon);
            VideoView view = (VideoView) thirdView;
            if (pickerBusyValue) {
                view.start();
            } else {
                view.pause();
            }
        }
        if ((0x69L & dirtyFlagsForExecution) != 0L) {
            BindingPropertiesKt.setVisible((ImageView) secondView, coverImageVisible);
        }
        if ((0x61L & dirtyFlagsForExecution) != 0L) {
            // On a full rebind both loaders target the same image view: the cover URL first, then
            // the picked image URI.
            BindingPropertiesKt.loadImage((ImageView) secondView, coverUrlValue, null, null, null, null, false, false);
        }
        Uri uri;
        if ((0x68L & dirtyFlagsForExecution) != 0L) {
            ImageView view = (ImageView) secondView;
            uri = null;
            BindingPropertiesKt.loadUriImage(view, imageUriValue, null);
        } else {
            uri = null;
        }
        if ((dirtyFlagsForExecution & 0x62L) != 0L) {
            // The overlay follows the video-selected flag.
            BindingPropertiesKt.setVisible(overlayLayout, videoVisible1);
        }
        if (posterDirty != 0) {
            BindingPropertiesKt.setVisible(posterView, imageVisible_lambda2);
        }
        // A non-null URI installs a VideoAspectRatioListener for when the video is prepared, then
        // loads that URI. A null URI stops any running playback and is passed on to setVideoURI.
        if ((dirtyFlagsForExecution & 0x64L) != 0L) {
            VideoView view = (VideoView) thirdView;
            if (videoUriValue != null) {
                view.setOnPreparedListener(new VideoAspectRatioListener(view));
                uri = videoUriValue;
            } else if (view.isPlaying()) {
                view.stopPlayback();
            }
            view.setVideoURI(uri);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean invalidatedPaths = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData pickerBusy = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                invalidatedPaths = true;
                            }
                        }
                        return invalidatedPaths;
                    }
                    androidx.databinding.ObservableField imageUri = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            invalidatedPaths = true;
                        }
                    }
                    return invalidatedPaths;
                }
                androidx.databinding.ObservableField videoUri = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        invalidatedPaths = true;
                    }
                }
                return invalidatedPaths;
            }
            androidx.lifecycle.MutableLiveData videoSelected = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    invalidatedPaths = true;
                }
            }
            return invalidatedPaths;
        }
        androidx.databinding.ObservableField coverUrl = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                invalidatedPaths = true;
            }
        }
        return invalidatedPaths;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone triggers a full rebind because every mask in executeBindings includes it.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Flips the row's busy flag on each tap. A flag that is still null stays null, so taps have no
     * effect until it holds a value. For example, false becomes true, slot 4 reports the change,
     * and the next pass shows the pause icon and starts the video.
     */
    public static final class PlayToggleListener implements View.OnClickListener {
        public ArticleMediaRow item;

        @Override // android.view.View.OnClickListener
        public final void onClick(View android) {
            MediaPicker picker = this.item.mediaState;
            androidx.lifecycle.MutableLiveData<Boolean> pickerBusy = picker.getPickerBusy();
            Boolean busy = pickerBusy.getValue();
            pickerBusy.setValue(busy == null ? null : Boolean.valueOf(!busy.booleanValue()));
        }
    }

    /**
     * Tapping the controls layout calls the picker's showPickerDialog with the tapped view.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public ArticleMediaRow item;

        @Override // android.view.View.OnClickListener
        public final void onClick(View android) {
            this.item.mediaState.showPickerDialog(android);
        }
    }
}
