/*
 * Binds a conversation item and its cell style to a list row that shows an avatar, title, meta
 * text, arrow icon, unread text and unread badge. Four LiveData values on the item (presence,
 * unread count text, unread state, last message) are registered in slots 0 to 3, and when one of
 * them emits, onFieldChange sets its dirty bit (0x1 to 0x8). setVariable sets 0x10 for the item
 * and 0x20 for the style, and invalidateAll sets 0x40. executeBindings clears the flags,
 * recomputes only the values whose mask meets them, and applies each group of view updates under
 * the same mask.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.CircularImageView;
import app.conversations.ConversationCellStyle;
import app.conversations.ConversationItem;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;

public final class PollItemBinding extends CardItemBinding  {

    /**
     * Maps the separator view, which has an id but no binding expression, to slot 7, so
     * mapBindings returns it among the 8 views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.separator, 7);
    }
    /**
     * Row click listener created on first use and reused; executeBindings swaps in the current
     * item.
     */
    public PollItemBinding.ItemClickListener cellModelClickAndroidViewVie;

    /**
     * Local field slots passed to updateLiveDataRegistration and received as localFieldId in
     * onFieldChange; each slot owns one dirty bit, 0x1 << slot.
     */
    private static final int LIVE_DATA_PRESENCE = 0;
    private static final int LIVE_DATA_UNREAD_COUNT_TEXT = 1;
    private static final int LIVE_DATA_UNREAD_STATE = 2;
    private static final int LIVE_DATA_LAST_MESSAGE = 3;

    public PollItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes map as 0 root layout, 1 share icon, 2 title text, 3 subtitle text, 4
        // divider, 5 spacer, 6 image view and 7 separator.
        super(bindingComponent, root, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4],
                (ImageView) bindings[6], (CircularImageView) bindings[1], (View) bindings[7], (TextView) bindings[3],
                (TextView) bindings[5]);
        this.titleText.setTag(null);
        // The root layout keeps a fixed string tag, while the other views have their tags cleared.
        this.rootLayout.setTag("swipeDisabled");
        ((TextView) this.divider).setTag(null);
        this.imageView.setTag(null);
        ((CircularImageView) this.shareIcon).setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        ((TextView) this.spacer).setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x40 alone; 0x40 is part of every mask, so the
        // first pass runs every block.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
            requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the conversation item (0x10); it feeds the texts, the click listener, the
        // descriptions and all four LiveData registrations.
        if (1 == variableId) {
            this.cellModel = (ConversationItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.contentModel = (ConversationCellStyle) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells ViewDataBinding that the change matters and a rebind is requested;
        // unknown slots return false.
        switch (localFieldId) {
            case LIVE_DATA_PRESENCE :
                return onChangeCellModelPresence((LiveData) object, fieldId);
            case LIVE_DATA_UNREAD_COUNT_TEXT :
                return onChangeCellModelUnreadCountText((LiveData) object, fieldId);
            case LIVE_DATA_UNREAD_STATE :
                return onChangeCellModelUnreadState((LiveData) object, fieldId);
            case LIVE_DATA_LAST_MESSAGE :
                return onChangeCellModelLastMessage((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelPresence(LiveData CellModelPresence, int fieldId) {
        // Only a change reported for field 0, the whole LiveData value, sets the presence bit 0x1;
        // the three handlers below follow the same rule for 0x2, 0x4 and 0x8.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeCellModelUnreadCountText(LiveData CellModelUnreadCountText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeCellModelUnreadState(LiveData CellModelUnreadState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeCellModelLastMessage(LiveData CellModelLastMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a change during the pass sets new bits and causes
            // another pass.
            mDirtyFlags = 0;
        }
        ConversationItem item = (ConversationItem) cellModel;
        ConversationCellStyle style = (ConversationCellStyle) contentModel;
        // Initialized at declaration because only the unread-count branch ever sets it to true.
        boolean unreadCountVisible = false;
        String lastMessage;
        String arrowDescription;
        boolean metaVisible;
        boolean lastMessageVisible;
        PollItemBinding.ItemClickListener clickListener;
        String avatarDescription;
        String presence;
        String metaText;
        boolean unreadStateVisible;
        String unreadState;
        String unreadCountText;
        // 0x7f is any of the seven bits; when none is set, every value keeps its null or false
        // default.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x50 is item or full pass: the descriptions, the click listener and the meta text
            // depend only on the item.
            if ((dirtyFlags & 0x50L) != 0) {
                if (item != null) {
                    avatarDescription = item.getUserAvatarDescription();
                    arrowDescription = item.getGenericOpenDetailDescription();
                    clickListener = cellModelClickAndroidViewVie;
                    if (clickListener == null) {
                        clickListener = new PollItemBinding.ItemClickListener();
                        cellModelClickAndroidViewVie = clickListener;
                    }
                    clickListener.value = item;
                    metaText = item.lastMessageTime;
                } else {
                    avatarDescription = null;
                    clickListener = null;
                    metaText = null;
                    arrowDescription = null;
                }
                // The meta view is shown only when the item has a lastMessageTime.
                if (metaText != null) {
                    metaVisible = true;
                } else {
                    metaVisible = false;
                }
            } else {
                avatarDescription = null;
                clickListener = null;
                metaText = null;
                arrowDescription = null;
                metaVisible = false;
            }
            // 0x71 adds the style bit because the avatar's fallback image comes from the style,
            // alongside presence's own bit 0x1.
            if ((dirtyFlags & 0x71L) != 0) {
                LiveData cellModelPresence;
                if (item != null) {
                    cellModelPresence = item.presence;
                } else {
                    cellModelPresence = null;
                }
                // Re-registering on each relevant pass moves the observer from an old item's
                // LiveData to the new one; a null value clears the slot.
                updateLiveDataRegistration(0, cellModelPresence);
                if (cellModelPresence != null) {
                    presence = (String) cellModelPresence.getValue();
                } else {
                    presence = null;
                }
            } else {
                presence = null;
            }
            // Example: when unreadCountText emits, onFieldChange sets only 0x2. This block runs
            // under 0x52, but 0x50, 0x71, 0x74, 0x78 and the style block (0x7d) are skipped, so
            // only the spacer's text and visibility are reapplied.
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData cellModelUnreadCountText;
                if (item != null) {
                    cellModelUnreadCountText = item.unreadCountText;
                } else {
                    cellModelUnreadCountText = null;
                }
                updateLiveDataRegistration(1, cellModelUnreadCountText);
                if (cellModelUnreadCountText != null) {
                    unreadCountText = (String) cellModelUnreadCountText.getValue();
                } else {
                    unreadCountText = null;
                }
                // The unread count is visible whenever its text is non-null.
                if (unreadCountText != null) {
                    unreadCountVisible = true;
                }
            } else {
                unreadCountText = null;
            }
            // 0x74 includes the style bit because the styled unread text uses the style's body
            // case flags.
            if ((dirtyFlags & 0x74L) != 0) {
                LiveData cellModelUnreadState;
                if (item != null) {
                    cellModelUnreadState = item.unreadState;
                } else {
                    cellModelUnreadState = null;
                }
                updateLiveDataRegistration(2, cellModelUnreadState);
                if (cellModelUnreadState != null) {
                    unreadState = (String) cellModelUnreadState.getValue();
                } else {
                    unreadState = null;
                }
                // Visibility is computed only when the state, the item or a full pass is dirty
                // (0x54). On a style-only change it stays false but is not applied, since the 0x54
                // block below is skipped.
                if ((dirtyFlags & 0x54L) != 0 && unreadState != null) {
                    unreadStateVisible = true;
                } else {
                    unreadStateVisible = false;
                }
            } else {
                unreadState = null;
                unreadStateVisible = false;
            }
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData cellModelLastMessage;
                if (item != null) {
                    cellModelLastMessage = item.lastMessage;
                } else {
                    cellModelLastMessage = null;
                }
                updateLiveDataRegistration(3, cellModelLastMessage);
                if (cellModelLastMessage != null) {
                    lastMessage = (String) cellModelLastMessage.getValue();
                } else {
                    lastMessage = null;
                }
                // Same rule for the title: its visibility is applied only under 0x58.
                if ((dirtyFlags & 0x58L) != 0 && lastMessage != null) {
                    lastMessageVisible = true;
                } else {
                    lastMessageVisible = false;
                }
            } else {
                lastMessage = null;
                lastMessageVisible = false;
            }
        } else {
            lastMessage = null;
            avatarDescription = null;
            unreadState = null;
            unreadStateVisible = false;
            arrowDescription = null;
            unreadCountText = null;
            metaVisible = false;
            unreadCountVisible = false;
            clickListener = null;
            metaText = null;
            presence = null;
            lastMessageVisible = false;
        }
        int accentColor;
        boolean titleItalic;
        boolean titleAllCaps;
        FontSpec metaFont;
        FontSpec titleFont;
        boolean bodyItalic;
        boolean bodyAllCaps;
        FontSpec bodyFont;
        int elevation;
        int backgroundColor;
        LocalImageResource avatarFallback;
        FontSpec badgeFont;
        Icon arrowIcon;
        // 0x7d is every bit except the unread count (0x2), which uses no style values.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Body and title case flags are read only when their text will be rendered again under
            // 0x74 or 0x78.
            if ((dirtyFlags & 0x74L) != 0 && style != null) {
                bodyItalic = style.isLowerCaseBody();
                bodyAllCaps = style.isBodyAllCaps();
            } else {
                bodyItalic = false;
                bodyAllCaps = false;
            }
            if ((dirtyFlags & 0x78L) != 0 && style != null) {
                titleItalic = style.isLowerCaseTitle();
                titleAllCaps = style.isTitleAllCaps();
            } else {
                titleItalic = false;
                titleAllCaps = false;
            }
            // 0x60 is style or full pass; fonts, colors, icon and elevation change only with the
            // style.
            long styleChanged = dirtyFlags & 0x60L;
            if (styleChanged != 0) {
                boolean elevated;
                if (style != null) {
                    backgroundColor = style.getBackgroundColor();
                    metaFont = style.getMetaFont();
                    titleFont = style.getTitleFont();
                    badgeFont = style.getBadgeFont();
                    arrowIcon = Icon.DROP_RIGHT_ARROW;
                    elevated = style.isElevated();
                    accentColor = style.getAccentColor();
                    bodyFont = style.getBodyFont();
                } else {
                    backgroundColor = 0;
                    metaFont = null;
                    titleFont = null;
                    badgeFont = null;
                    arrowIcon = null;
                    elevated = false;
                    accentColor = 0;
                    bodyFont = null;
                }
                if (styleChanged != 0) {
                    dirtyFlags |= elevated ? 0x100L : 0x80L;
                }
                // An elevated style yields elevation 6, otherwise 0.
                elevation = elevated ? 6 : 0;
            } else {
                elevation = 0;
                backgroundColor = 0;
                metaFont = null;
                titleFont = null;
                badgeFont = null;
                arrowIcon = null;
                accentColor = 0;
                bodyFont = null;
            }
            // The avatar fallback starts as the bundled avatar_fallback image. If the style names
            // a fallback and the remote config resolves it for the session's dark-mode setting,
            // the resolved image is used with the bundled one behind it. Without a style the
            // fallback is null.
            if ((dirtyFlags & 0x71L) != 0 && style != null) {
                avatarFallback = new LocalImageResource(null, "avatar_fallback");
                String fallbackName = style.getValue(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    LocalImageResource resolved = style.getRemoteConfig().getImage(fallbackName, style.context.getSessionStore().darkMode);
                    LocalImageResource combined;
                    if (resolved == null) {
                        combined = null;
                    } else {
                        combined = LocalImageResource.withFallback(resolved, avatarFallback);
                    }
                    // A name that does not resolve keeps the bundled fallback.
                    if (combined != null) {
                        avatarFallback = combined;
                    }
                }
            } else {
                avatarFallback = null;
            }
        } else {
            backgroundColor = 0;
            elevation = 0;
            arrowIcon = null;
            badgeFont = null;
            bodyFont = null;
            avatarFallback = null;
            bodyAllCaps = false;
            accentColor = 0;
            bodyItalic = false;
            titleItalic = false;
            titleAllCaps = false;
            metaFont = null;
            titleFont = null;
        }
        // Title visibility follows the last-message text and is applied only when that text or the
        // item changed.
        if ((dirtyFlags & 0x58L) != 0) {
            BindingPropertiesKt.setVisible(this.titleText, lastMessageVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingPropertiesKt.setFont(this.titleText, titleFont);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
            BindingPropertiesKt.setFont((TextView) this.divider, metaFont);
            BindingPropertiesKt.setIcon(this.imageView, arrowIcon, null, null);
            BindingPropertiesKt.setFont((TextView) this.subtitleText, bodyFont);
            BindingPropertiesKt.setFont((TextView) this.spacer, badgeFont);
            // setElevation and setBackgroundTintList need API 21; older devices keep the layout's
            // own elevation and badge tint.
            if(getBuildSdkInt() >= 21) {
                this.rootLayout.setElevation(elevation);
                ((TextView) this.spacer).setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {
            BindingPropertiesKt.setStyledText(this.titleText, lastMessage, titleAllCaps, titleItalic);
        }
        // Item-only updates: the row click listener, the meta text and the content descriptions
        // for the arrow and the avatar.
        if ((dirtyFlags & 0x50L) != 0) {
            BindingPropertiesKt.setOnClick(this.rootLayout, clickListener);
            TextViewBindingAdapter.setText((TextView) this.divider, metaText);
            BindingPropertiesKt.setVisible((TextView) this.divider, metaVisible);
            if(getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(arrowDescription);
                ((CircularImageView) this.shareIcon).setContentDescription(avatarDescription);
            }
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // The presence value is passed as the image source for the share icon, with the
            // style-derived fallback.
            BindingPropertiesKt.loadImage((CircularImageView) this.shareIcon, presence, avatarFallback, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingPropertiesKt.setVisible((TextView) this.subtitleText, unreadStateVisible);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            BindingPropertiesKt.setStyledText((TextView) this.subtitleText, unreadState, bodyAllCaps, bodyItalic);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.spacer, unreadCountText);
            BindingPropertiesKt.setVisible((TextView) this.spacer, unreadCountVisible);
        }
    }

    /**
     * Reused row listener: value is set in executeBindings before the listener is attached, and
     * onClick forwards the view to that item.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public ConversationItem value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
