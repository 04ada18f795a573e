/*
 * Binds one expandable notification group row to a card made of an avatar, a date line, an expand
 * icon, an image, a caption, a spacer and a ripple view. executeBindings registers each LiveData
 * of the view model under a slot number. When one of them changes, onFieldChange sets that slot's
 * dirty bit, so the next pass re-reads only the values behind set bits and writes only the views
 * they feed. setViewModel and invalidateAll set wider bits that make every value be read again.
 * Clicks on the card go through a DetailClickHandler that is created once, shares the bound view
 * model, and either flips the row's expanded state or opens its first entry.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.ContentNotificationEntity;
import app.profile.items.NotificationGroupRow;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import java.util.Collection;
import java.util.List;

import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Only the image view and the click handler are added here; the other eight mapped views and the
 * bound view model live in the fields inherited from ProfileHeaderBinding3.
 */
public final class EventDetailBinding extends ProfileHeaderBinding3 {

    /**
     * Created on the first pass that sees a non-null view model and reused after that; each such
     * pass points it at the current view model, so a reused card never clicks through to an
     * earlier row.
     */
    public DetailClickHandler clickHandler;
    /**
     * Starts with every bit set, and the constructor replaces that with 0x100 through
     * invalidateAll; every method of this class reads and writes it under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Mapped from index 3 of the view array; it shows the row's icon image, using the table
     * style's icon color as the placeholder color.
     */
    public final ImageView imageView;

    public EventDetailBinding(DataBindingComponent viewComponent, View view) {
        // mapBindings walks the inflated hierarchy and returns the 9 tagged views by index, and
        // the private constructor then casts each one into place.
        this(viewComponent, view, ViewDataBinding.mapBindings(viewComponent, view, 9, null, null));
    }

    private EventDetailBinding(DataBindingComponent viewComponent, View view, Object[] types) {
        super(viewComponent, view, (CircularImageView) types[4],
                (TextView) types[6],
                (ImageView) types[7],
                (View) types[2],
                (ConstraintLayout) types[0],
                (View) types[8],
                (TextView) types[5],
                (View) types[1]);

        // Clearing the tags drops the markers mapBindings used to find each view, and the
        // R.id.dataBinding tag lets the root view be mapped back to this binding.
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.iconView.setTag(null);
        this.overlay.setTag(null);
        this.imageView = (ImageView) types[3];
        this.imageView.setTag(null);
        this.card.setTag(null);
        this.spacer.setTag(null);
        this.caption.setTag(null);
        this.ripple.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The full-rebind bit makes the first executeBindings pass fill every view.
        invalidateAll();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each slot maps to the dirty bit 1 << slot; for example slot 4 (image) maps to 0x10.
        // An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChildren((LiveData<List<NotificationGroupRow>>) object, fieldId);
            case 1 :
                return onChangeViewModelArrowRotation((LiveData<Float>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((LiveData<Spannable>) object, fieldId);
            case 3 :
                return onChangeViewModelShowChevron((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((LiveData<LocalImageResource>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatarUrl((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEntry((androidx.lifecycle.k0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChildren(LiveData<List<NotificationGroupRow>> viewModelChildren, int fieldId) {
        // Only fieldId 0 marks the bit; any other id leaves the flags untouched and reports no
        // change, and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrowRotation(LiveData<Float> viewModelArrowRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<Spannable> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowChevron(LiveData<Boolean> viewModelShowChevron, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(LiveData<LocalImageResource> viewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(LiveData<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntry(androidx.lifecycle.k0_2 viewModelEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1-0x40 mark changed observables, 0x80 a new view model, 0x100 a full rebind;
    // 0x200 / 0x400 record whether the chevron is hidden or shown.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking a copy and clearing the field under the lock means that a change reported while
        // the views are being written sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationGroupRow viewModel = this.viewModel;
        float arrowRotation = 0.0F;
        DetailClickHandler clickHandler;
        Icon icon;
        String contentDescription;
        int spacerColor;
        boolean showChevron;
        boolean hasAvatar;
        String formattedDate;
        int placeholderColor;
        LocalImageResource image;
        int accentColor;
        int cardColor;
        Spannable subtitle;
        FontSpec captionFont;
        String avatarUrl;
        FontSpec nameFont;
        // 0x1ff covers every bit that onFieldChange, setViewModel or invalidateAll can set; 0x200
        // and 0x400 only arise inside this method.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // The labeled block lets a style that was found skip the zero and null defaults below;
            // a null view model, a null table, a null style, or a pass without 0x180 all fall
            // through to those defaults.
            readStyle: {
                if ((dirtyFlags & 0x180L) != 0L) {
                    TableModel table;
                    if (viewModel != null) {
                        clickHandler = this.clickHandler;
                        if (clickHandler == null) {
                            clickHandler = new DetailClickHandler();
                            this.clickHandler = clickHandler;
                        }
                        clickHandler.viewModel = viewModel;
                        icon = viewModel.expandIcon;
                        contentDescription = viewModel.expandButtonLabel;
                        table = viewModel.table;
                    } else {
                        clickHandler = null;
                        contentDescription = null;
                        table = null;
                        icon = null;
                    }
                    StyleResolver style;
                    if (table != null) {
                        style = table.getStyle();
                    } else {
                        style = null;
                    }
                    if (style != null) {
                        nameFont = style.getTitleFont();
                        captionFont = style.getBodyFont();
                        accentColor = style.getAccentColor();
                        cardColor = style.getBackgroundColor();
                        spacerColor = style.getDividerColor();
                        break readStyle;
                    }
                } else {
                    clickHandler = null;
                    contentDescription = null;
                    icon = null;
                }
                spacerColor = 0;
                nameFont = null;
                captionFont = null;
                accentColor = 0;
                cardColor = 0;
            }
            // Each mask below is one observable's bit plus 0x180, so a new view model or a full
            // rebind re-reads everything; for example 0x182 also fires for a rotation change on
            // its own.
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData arrowRotationData;
                if (viewModel != null) {
                    arrowRotationData = viewModel.getRotation();
                } else {
                    arrowRotationData = null;
                }
                // Re-registering slot 1 moves the observer to this view model's rotation LiveData,
                // or drops it when there is none, so later rotation changes arrive as bit 0x2.
                updateLiveDataRegistration(1, arrowRotationData);
                // safeUnbox turns a missing value into 0.0F, so the icon gets no rotation until a
                // value arrives.
                arrowRotation = ViewDataBinding.safeUnbox(arrowRotationData != null ? (Float) arrowRotationData.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.labelText;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (Spannable) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData imageData;
                if (viewModel != null) {
                    // The placeholder color falls back to 0 when either the table or its style is
                    // null.
                    StyleResolver iconStyle = viewModel.table != null ? viewModel.table.getStyle() : null;
                    placeholderColor = iconStyle != null ? iconStyle.getIconColor() : 0;
                    imageData = viewModel.iconImage;
                } else {
                    placeholderColor = 0;
                    imageData = null;
                }
                updateLiveDataRegistration(4, imageData);
                if (imageData != null) {
                    image = (LocalImageResource) imageData.getValue();
                } else {
                    image = null;
                }
            } else {
                placeholderColor = 0;
                image = null;
            }
            // 0x189 includes the children bit 0x1, so a change in the child list also re-reads the
            // chevron flag; that re-read is what can set 0x400, and 0x400 is what lets the child
            // list be read further down.
            long showChevronFlags = dirtyFlags & 0x189L;
            if (showChevronFlags != 0L) {
                LiveData showChevronData;
                if (viewModel != null) {
                    showChevronData = viewModel.getFlag();
                } else {
                    showChevronData = null;
                }
                updateLiveDataRegistration(3, showChevronData);
                // A null flag unboxes to false, which records 0x200 and later hides the ripple.
                showChevron = ViewDataBinding.safeUnbox(showChevronData != null ? (Boolean) showChevronData.getValue() : null);
                if (showChevronFlags != 0L) {
                    dirtyFlags |= showChevron ? 1024L : 512L;
                }
            } else {
                showChevron = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData avatarUrlData;
                if (viewModel != null) {
                    avatarUrlData = viewModel.authorImage;
                } else {
                    avatarUrlData = null;
                }
                updateLiveDataRegistration(5, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrl = (String) avatarUrlData.getValue();
                } else {
                    avatarUrl = null;
                }
                // Only the presence of a URL matters here: an empty string still counts as an
                // avatar.
                hasAvatar = avatarUrl != null;
            } else {
                avatarUrl = null;
                hasAvatar = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData entryData;
                if (viewModel != null) {
                    entryData = viewModel.getFirstItem();
                } else {
                    entryData = null;
                }
                updateLiveDataRegistration(6, entryData);
                ContentNotificationEntity entry;
                if (entryData != null) {
                    entry = (ContentNotificationEntity) entryData.getValue();
                } else {
                    entry = null;
                }
                // A missing entry leaves the date line with null text.
                if (entry != null) {
                    formattedDate = entry.getFormattedDate();
                } else {
                    formattedDate = null;
                }
            } else {
                formattedDate = null;
            }
        } else {
            // When no relevant bit is set, every value gets a default, but no setter below fires,
            // because each setter mask is a subset of 0x1ff or depends on 0x400.
            formattedDate = null;
            clickHandler = null;
            captionFont = null;
            cardColor = 0;
            showChevron = false;
            nameFont = null;
            contentDescription = null;
            spacerColor = 0;
            accentColor = 0;
            icon = null;
            hasAvatar = false;
            subtitle = null;
            image = null;
            placeholderColor = 0;
            avatarUrl = null;
        }
        // The children are only observed while the chevron is shown
        boolean hasChildren;
        // Example: a row whose flag is true and whose list holds 3 rows reaches this point with
        // 0x400 set and yields hasChildren = true. With the flag false, 0x200 is set instead, and
        // slot 0 is not re-registered on this pass.
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData childrenData;
            if (viewModel != null) {
                childrenData = viewModel.cells;
            } else {
                childrenData = null;
            }
            updateLiveDataRegistration(0, childrenData);
            List children;
            if (childrenData != null) {
                children = (List) childrenData.getValue();
            } else {
                children = null;
            }
            // A null list counts as size 0, so hasChildren needs at least one element.
            hasChildren = (children != null ? children.size() : 0) > 0;
        } else {
            hasChildren = false;
        }
        long showChevronFlags = dirtyFlags & 0x189L;
        // Forcing hasChildren to false whenever the chevron was not re-read or is false means the
        // spacer shows only for a shown chevron with at least one child.
        if (showChevronFlags == 0L || !showChevron) {
            hasChildren = false;
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // Visibility and image loading follow the same avatar bit, so a null URL both hides
            // the avatar and passes null to loadImage.
            BindingPropertiesKt.setVisible(avatar, hasAvatar);
            BindingPropertiesKt.loadImage(avatar, avatarUrl, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(name, formattedDate);
        }
        // Values taken from the style change only with the view model, so they are written only
        // when 0x80 or 0x100 is set; a view model without a style gets 0 colors and null fonts
        // here.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingPropertiesKt.setFont(name, nameFont);
            BindingPropertiesKt.setIcon(iconView, icon, null, null);
            LayoutBindingAdapters.setBackgroundColor(cardColor, card);
            BindingPropertiesKt.setOnClick(card, clickHandler);
            androidx.activity.result.d_2.e(spacerColor, spacer);
            BindingPropertiesKt.setFont(caption, captionFont);
            androidx.activity.result.d_2.e(accentColor, ripple);
            // The icon's content description is applied only on API 4 and above, and the overlay
            // tint only on API 21 and above; the tint wraps the accent color in a single-state
            // ColorStateList.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                iconView.setContentDescription(contentDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                overlay.setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingPropertiesKt.setRotation(iconView, arrowRotation);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            BindingPropertiesKt.setImage(imageView, image, placeholderColor);
        }
        if (showChevronFlags != 0L) {
            BindingPropertiesKt.setVisible(spacer, hasChildren);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(caption, subtitle);
        }
        // The ripple's visibility tracks the chevron flag directly, under its own bit 0x8 or a
        // view-model or full rebind.
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingPropertiesKt.setVisible(ripple, showChevron);
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
            // Variable id 1 is the only one this layout accepts; any other id returns false.
            if (1 == variableId) {
                setViewModel((NotificationGroupRow) variableValue);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(NotificationGroupRow ViewModel) {
        // Bit 0x80 makes the next pass read every LiveData from the new view model and move the
        // slot registrations over to it. Slot 0 moves only when the new row's chevron flag is
        // true.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a field change not yet bound, counts as pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 on its own already satisfies every
                // mask in executeBindings.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * onClick needs viewModel to be set; executeBindings sets it before attaching the handler to
     * the card.
     */
    public static final class DetailClickHandler implements android.view.View.OnClickListener {
                public NotificationGroupRow viewModel;

                // Rows with children toggle their expansion, other rows open their entry
                @Override
                public final void onClick(android.view.View view) {
                    NotificationGroupRow viewModel = this.viewModel;
                    // A null or empty child list means the row has nothing to expand, so the click
                    // is handled as a selection.
                    Collection list = (Collection) viewModel.cells.getValue();
                    if (list != null && !list.isEmpty()) {
                        Boolean expandedVal = viewModel.getFlag().getValue();
                        // While the flag has no value yet, the click does nothing.
                        if (expandedVal != null) {
                            boolean expand = !expandedVal;
                            // The new state is the inverse of the current flag: a row becoming
                            // expanded is paired with -90 degrees and a collapsing row with 90.
                            // For example, a flag of true gives expand = false and 90.
                            androidx.lifecycle.a1_2.i(viewModel.getRotation(), expand ? -90.0F : 90.0F);
                            androidx.lifecycle.a1_2.i(viewModel.getFlag(), expand);
                        }
                    } else {
                        // A null first item leaves the click without effect; otherwise the entry
                        // handles the selection with the clicked view, the table's context and the
                        // row's notifications.
                        ContentNotificationEntity entry = viewModel.getFirstItem().getValue();
                        if (entry != null) {
                            entry.handleSelect(view, viewModel.table.context, viewModel.notifications);
                        }
                    }
                }
        }
}
