/*
 * Binds an AuthorItem and a ProfileListConfig onto an author row, and also watches two LiveData
 * booleans on the item. Item id 1 sets bit 4, config id 6 sets bit 8, invalidateAll sets bit 16,
 * and LiveData changes set bit 1 (selected) or bit 2 (highlighted) through onFieldChange.
 * executeBindings takes the flags, registers the LiveData it reads, and computes values per mask
 * group. It then writes text, fonts, icon, avatar and visibility in matching groups. A reused
 * click handler on the author layout passes taps to the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import app.article.ContactProfile;
import app.authors.AuthorItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.LayoutBindingAdapters;
import app.profiles2.ProfileListConfig;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class AuthorItemBinding extends BaseCardBinding {
    public AuthorClickHandler clickHandler;
    /**
     * The initial -1 is overwritten with 16 by the constructor's invalidateAll; bits 32 and 64 are
     * only set on the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout authorLayout;

    public AuthorItemBinding(DataBindingComponent component, View root) {
        // No id map is passed because every view this layout needs has its own slot among the 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
    }

    // Receives the views located by mapBindings, indexed by binding slot.
    private AuthorItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 6, 7, 4, 1, 5, 0 and 2 go to the superclass views; slot 3, the author layout, is
        // kept here.
        super(component, root, (TextView) bindings[6], (ImageView) bindings[7], (CircularImageView) bindings[4],
                (ConstraintLayout) bindings[1], (TextView) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        this.actionButton.setTag(null);
        ((ImageView) this.thumbnail).setTag(null);
        ((CircularImageView) this.iconView).setTag(null);
        this.container.setTag(null);
        this.authorLayout = (ConstraintLayout) bindings[3];
        this.authorLayout.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) this.tableView).setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The flag writes are synchronized with the read-and-clear in executeBindings. Ids other
        // than 1 and 6 return false.
        if (1 == variableId) {
            this.viewModel = (AuthorItem) value;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.model = (ProfileListConfig) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        AuthorItem model = (AuthorItem) this.viewModel;
        ProfileListConfig profile = (ProfileListConfig) this.model;
        boolean flagValue = false;
        String authorName = null;
        AuthorClickHandler header = null;
        String eventLabel = null;
        String contentDescription = null;
        boolean selectable = false;
        String avatarUrl = null;
        String subtitleText = null;

        // 0x1f covers bits 1 to 16, so this block is skipped only when nothing has changed.
        if ((dirty & 0x1fL) != 0L) {
            if ((dirty & 0x14L) != 0L) {
                ProfileListConfig profileConfig = null;
                if (model != null) {
                    authorName = model.getName();
                    profileConfig = model.config;
                    header = this.clickHandler;
                    if (header == null) {
                        header = new AuthorClickHandler();
                        this.clickHandler = header;
                    }
                    header.model = model;
                    eventLabel = model.getHeader();
                    subtitleText = model.getDescription();
                }
                // The checkmark description comes from the item's own config, not from variable 6.
                // It is null when either the item or its config is null.
                contentDescription = profileConfig != null ? profileConfig.getCheckmarkLabel() : null;
            }
            // Registering slot 0 with the current item's selected LiveData, or with null, replaces
            // any earlier registration, so the row follows the item that is bound now. safeUnbox
            // turns a missing value into false.
            if ((dirty & 0x15L) != 0L) {
                LiveData selected = model != null ? model.selected : null;
                updateLiveDataRegistration(0, selected);
                flagValue = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.getValue() : null);
            }
            if ((dirty & 0x1cL) != 0L) {
                ContactProfile contact = model != null ? model.profile : null;
                avatarUrl = contact != null ? contact.getPicture() : null;
            }
            // 0x16 means the highlight data, the item, or a full invalidation changed. The bit
            // added below decides whether the highlight LiveData is read.
            long selectableBits = dirty & 0x16L;
            if (selectableBits != 0L) {
                selectable = model != null ? model.selectable : false;
                if (selectableBits != 0L) {
                    // Bit 64 requests the highlight lookup below, bit 32 skips it.
                    dirty |= selectable ? 64L : 32L;
                }
            }
        }

        // The avatar needs both the item (URL) and the config (fallback), so it reacts to bits 4,
        // 8 and 16.
        long avatarBits = dirty & 0x1cL;
        int highlightColor = 0;
        FontSpec titleFont = null;
        LocalImageResource avatarFallback = null;
        int backgroundColor = 0;
        Icon flagIcon = null;
        FontSpec subtitleFont = null;
        FontSpec actionFont = null;
        int flagColor = 0;
        if (avatarBits != 0L) {
            // All style values come from the config. With a null config the colours stay 0 and the
            // fonts and icon stay null.
            if ((dirty & 0x18L) != 0L && profile != null) {
                backgroundColor = profile.getBackgroundColor();
                titleFont = profile.getTitleFont();
                flagIcon = Icon.CHECKMARK_SELECTED;
                actionFont = profile.font(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR);
                highlightColor = profile.getTextBackgroundColor();
                flagColor = profile.getTintColor();
                subtitleFont = profile.getBodyFont();
            }
            avatarFallback = profile != null ? profile.getAvatarFallback() : null;
        }

        boolean highlighted;
        // The highlight LiveData is registered in slot 1 only when bit 64 was set, that is, when
        // the item is selectable.
        if ((dirty & 0x40L) != 0L) {
            LiveData highlightData = model != null ? model.highlighted : null;
            updateLiveDataRegistration(1, highlightData);
            highlighted = ViewDataBinding.safeUnbox(highlightData != null ? (Boolean) highlightData.getValue() : null);
        } else {
            highlighted = false;
        }
        long flagBits = dirty & 0x16L;
        // For example, with selectable false, highlighted is forced to false and the container is
        // hidden, even if the highlight LiveData holds true.
        if (flagBits == 0L || !selectable) {
            highlighted = false;
        }

        if ((dirty & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, authorName);
            BindingPropertiesKt.setOnClick(authorLayout, header);
            TextViewBindingAdapter.setText(this.titleText, subtitleText);
            TextViewBindingAdapter.setText(this.subtitleText, eventLabel);
            // The content description goes on the checkmark thumbnail only when the build SDK
            // check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageView) this.thumbnail).setContentDescription(contentDescription);
            }
        }

        if ((dirty & 0x18L) != 0L) {
            BindingPropertiesKt.setFont(this.actionButton, titleFont);
            BindingPropertiesKt.setIcon((ImageView) this.thumbnail, flagIcon, null, flagColor);
            // The container gets the config's text background colour, and its visibility is set
            // from highlighted further down.
            LayoutBindingAdapters.setBackgroundColor(highlightColor, this.container);
            BindingPropertiesKt.setFont(this.titleText, subtitleFont);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, (ConstraintLayout) this.tableView);
            BindingPropertiesKt.setFont(this.subtitleText, actionFont);
        }

        if ((dirty & 0x15L) != 0L) {
            // The checkmark thumbnail is shown exactly when the selected LiveData holds true.
            BindingPropertiesKt.setVisible((ImageView) this.thumbnail, flagValue);
        }

        if (avatarBits != 0L) {
            BindingPropertiesKt.loadImage((CircularImageView) this.iconView, avatarUrl, avatarFallback, null, null, null, false, false);
        }

        if (flagBits != 0L) {
            BindingPropertiesKt.setVisible(this.container, highlighted);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int changeType) {
        // Slot 0 is the selected LiveData and slot 1 the highlighted one. Only change type 0 marks
        // bit 1 or bit 2, which the masks 0x15 and 0x16 then pick up on the next pass; other
        // change types return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.k0_2 observable = (androidx.lifecycle.k0_2) value;
            if (changeType == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        LiveData data = (LiveData) value;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including a LiveData change since the last pass.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask executeBindings tests, so on its own it triggers every
            // write.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Forwards to the item assigned in executeBindings before the handler is attached to the
     * author layout.
     */
    public static final class AuthorClickHandler implements View.OnClickListener {
        public AuthorItem model;

        @Override
        public final void onClick(View view) {
            model.onClick(view);
        }
    }
}
