/*
 * Binds one group conversation row of the conversation list to a ConversationItem and a
 * ConversationCellStyle. setVariable stores either model, sets its dirty bit and requests a
 * rebind. onFieldChange sets the bit of whichever of the item's four observed LiveData changed.
 * executeBindings later takes and clears all bits under the lock and updates only the views whose
 * bits are set. The single click listener object is reused and pointed at the item bound last.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.conversations.ConversationCellStyle;
import app.conversations.ConversationItem;
import app.layout.LayoutBindingAdapters;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;

/**
 * One group conversation in the conversation list (cell_conversation_group_item, the view type of
 * GroupConversationItem): the group's image and title, the last message, its time and the unread
 * count; a tap opens the conversation. Variables: 1 the item, 6 its ConversationCellStyle. Dirty
 * bits: 0x1 image url (presence), 0x2 unread count text, 0x4 title (unreadState), 0x8 last
 * message, 0x10 the item, 0x20 the style, 0x40 a full rebind.
 */
public final class CellConversationGroupItemBinding extends CardItemBinding {

    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array;
     * only the separator, at slot 7, is listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind of a non-null item and kept afterwards; executeBindings repoints
     * its value at each new item.
     */
    public ItemClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x40 before any bind runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The separator has an id but no bound value.
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.separator, 7);
    }

    public CellConversationGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout into an array of 8 slots, which the private constructor
        // casts into the base class's view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CellConversationGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[6],
                (ConstraintLayout) bindings[0], (ImageView) bindings[1], (View) bindings[7], (TextView) bindings[4],
                (TextView) bindings[5]);
        // Clearing the binding tags that mapBindings used to find each view leaves the views'
        // plain tags free.
        this.titleText.setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        this.imageView.setTag(null);
        // Unlike the 1:1 and automatic group rows (tagged "swipeDisabled"), a group row can be swiped away (left).
        this.rootLayout.setTag(null);
        this.shareIcon.setTag(null);
        ((TextView) this.divider).setTag(null);
        ((TextView) this.spacer).setTag(null);
        // Storing the binding under the dataBinding id tag lets DataBindingUtil.getBinding(root)
        // find it from the row's view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Schedules the first full bind; the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40 is part of every mask that
            // executeBindings tests, so it forces every view to be set.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 1 is the item and id 6 the style; any other id is refused with false and changes
        // nothing.
        if (1 == variableId) {
            this.cellModel = (ConversationItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
        } else if (6 == variableId) {
            this.contentModel = (ConversationCellStyle) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 hold the item's LiveData; a change marks the slot's bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slot n maps to bit 1 << n: a change to unreadCountText in slot 1 sets 0x2, which
            // only the unread badge block (mask 0x52) reads.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true makes data binding schedule a rebind for the marked bit.
        return true;
    }

    private String observe(int slot, LiveData<?> data) {
        // Points this slot's observer at the given LiveData, replacing the old item's, or drops it
        // when the LiveData is null.
        updateLiveDataRegistration(slot, data);
        // Reads the current value directly; a null LiveData gives null, which empties or hides the
        // matching view.
        return data != null ? (String) data.getValue() : null;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during the bind sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConversationItem item = (ConversationItem) this.cellModel;
        ConversationCellStyle style = (ConversationCellStyle) this.contentModel;
        // 0x50 is the item bit plus the full-rebind bit; 0x60 below is the style bit plus the
        // full-rebind bit.
        boolean itemChanged = (dirtyFlags & 0x50L) != 0L;
        boolean styleChanged = (dirtyFlags & 0x60L) != 0L;
        // With none of the seven known bits set there is nothing to update.
        if ((dirtyFlags & 0x7fL) == 0L) {
            return;
        }
        // All four reads run on every pass, so the observers always follow the current item even
        // when only one value changed.
        String imageUrl = observe(0, item != null ? item.presence : null);
        String unreadCount = observe(1, item != null ? item.unreadCountText : null);
        String title = observe(2, item != null ? item.unreadState : null);
        String lastMessage = observe(3, item != null ? item.lastMessage : null);
        if (itemChanged) {
            ItemClickListener listener = null;
            if (item != null) {
                // The listener needs a non-null item, since a tap calls the item's own onClick.
                if (this.clickListener == null) {
                    this.clickListener = new ItemClickListener();
                }
                listener = this.clickListener;
                listener.value = item;
            }
            // A null item leaves the root with a null listener, so a recycled row keeps no tap
            // action from its old item.
            BindingPropertiesKt.setOnClick(this.rootLayout, listener);
            // The time is a plain field, not LiveData, so it refreshes only when the item is
            // rebound.
            String time = item != null ? item.lastMessageTime : null;
            TextViewBindingAdapter.setText((TextView) this.divider, time);
            BindingPropertiesKt.setVisible((TextView) this.divider, time != null);
            // Content descriptions exist from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((TextView) this.spacer).setContentDescription(item != null ? item.unreadLabel : null);
            }
        }
        // The image block also takes the style bit, because the fallback comes from the style: a
        // style change alone (0x20) reloads the image too.
        if ((dirtyFlags & 0x71L) != 0L) {
            // The group's image, or the style's avatar fallback while it has none.
            BindingPropertiesKt.loadImage(this.shareIcon, imageUrl, style != null ? style.getImageFallback() : null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.spacer, unreadCount);
            BindingPropertiesKt.setVisible((TextView) this.spacer, unreadCount != null);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.subtitleText, lastMessage);
            BindingPropertiesKt.setVisible((TextView) this.subtitleText, lastMessage != null);
        }
        // These values depend only on the style; a null style gives colour 0 and null fonts and
        // icon.
        if (styleChanged) {
            LayoutBindingAdapters.setBackgroundColor(style != null ? style.getBackgroundColor() : 0, this.rootLayout);
            BindingPropertiesKt.applyTextStyle(this.titleText, style != null ? style.getTitleFont() : null);
            BindingPropertiesKt.applyTextStyle((TextView) this.subtitleText, style != null ? style.getBodyFont() : null);
            BindingPropertiesKt.applyTextStyle((TextView) this.divider, style != null ? style.getTimeFont() : null);
            BindingPropertiesKt.applyTextStyle((TextView) this.spacer, style != null ? style.getBadgeFont() : null);
            // The arrow icon is set only while a style is present, tinted with the style's icon
            // colour.
            BindingPropertiesKt.bindIconDrawable(this.imageView, style != null ? Icon.DROP_RIGHT_ARROW : null, null, style != null ? style.getIconColor() : null);
            // setBackgroundTintList exists from API level 21; older devices keep the badge's own
            // background colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The unread badge takes the theme colour.
                ((TextView) this.spacer).setBackgroundTintList(ColorStateList.valueOf(style != null ? style.getThemeColor() : 0));
            }
        }
    }

    /** A tap opens the conversation of the item bound last. */
    public static final class ItemClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to a view.
         */
        public ConversationItem value;

        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
