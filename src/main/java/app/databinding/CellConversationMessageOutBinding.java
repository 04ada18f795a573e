/*
 * Binds one sent message row to a ConversationMessageItem and a MessageBubbleStyle, together with
 * the included date header. setVariable and changes to the item's observed LiveData set bits in
 * mDirtyFlags. executeBindings clears them and updates each LiveData-driven view whose bit is set,
 * then runs bindItem on a new item, bindStyle when the item or the style changed and the
 * style-only block on a new style, and ends with the date header's own bindings. The class is not
 * final; the group sent-message binding subclasses it and binds through this same code.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * A message the signed-in user sent in a personal conversation (cell_conversation_message_out):
 * the sibling of the incoming cell (ConversationMediaBinding) with the same views, the bubble
 * kept to the end and drawn in the primary bubble colours. Variables: 1 the message item, 6 its
 * bubble style. Dirty bits: 0x1 to 0x2000 the item's LiveData of slots 0 to 13, 0x4000 the item,
 * 0x8000 the style, 0x10000 a full rebind.
 */
public class CellConversationMessageOutBinding extends ContentBinding3 {

    /**
     * The date header is the only included layout, at slot 15 of the 16-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Listener objects shared in type with ConversationMediaBinding, created with the first
     * non-null item and repointed in bindItem at each later one.
     */
    public ConversationMediaBinding.FooterClickListener footerClickListener;
    public ConversationMediaBinding.AttachmentClickListener attachmentClickListener;
    public ConversationMediaBinding.BubbleClickListener bubbleClickListener;
    public ConversationMediaBinding.ActionClickListener actionClickListener;
    /**
     * Views held here beyond the base class's fields, read from the bindings array in the
     * constructor.
     */
    public final LinearLayout footer;
    public final View indicator;
    public final View thumbnailBackground;
    public final ImageView actionIcon;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10000.
     */
    public long mDirtyFlags = -1L;

    static {
        // The date header is included at slot 15.
        sIncludes.setIncludes(0, new String[]{"message_date_header"}, new int[]{15}, new int[]{com.renmetix.afklmeventapp.R.layout.message_date_header});
    }

    public CellConversationMessageOutBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the views at 0 to 14 and the date header binding at 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, null));
    }

    private CellConversationMessageOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[1],
                (DateBindingBase) bindings[15], (ConstraintLayout) bindings[0], (ImageView) bindings[5],
                (TextView) bindings[7], (ConstraintLayout) bindings[3], (ImageView) bindings[12],
                (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[14]);
        this.footer = (LinearLayout) bindings[11];
        this.indicator = (View) bindings[2];
        this.thumbnailBackground = (View) bindings[6];
        this.actionIcon = (ImageView) bindings[8];
        // Clearing the binding tags that mapBindings used leaves each view's plain tag free.
        this.attachment.setTag(null);
        this.bodyText.setTag(null);
        this.bubble.setTag(null);
        this.content.setTag(null);
        this.thumbnail.setTag(null);
        this.messageText.setTag(null);
        this.replyContainer.setTag(null);
        this.icon.setTag(null);
        this.replyTitle.setTag(null);
        this.statusText.setTag(null);
        this.replyText.setTag(null);
        this.footer.setTag(null);
        this.indicator.setTag(null);
        this.thumbnailBackground.setTag(null);
        this.actionIcon.setTag(null);
        // Makes the date header a child of this binding, so its rebinds are driven from this row.
        setContainedBinding(this.dateHeader);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Schedules the first full bind; until it runs the row shows the layout's defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10000 is inside both itemChanged and styleChanged masks, so a full rebind runs
            // every block once, even with null models.
            mDirtyFlags = 0x10000L;
        }
        // The header must be redrawn whenever the whole row is.
        this.dateHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header also counts as pending for the row.
        return this.dateHeader.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 1 is the message item and id 6 the bubble style; anything else returns false and sets
        // no bit.
        if (1 == variableId) {
            this.mViewModel = (ConversationMessageItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            // Tells this binding's observers that the variable changed; the rebind request follows
            // separately.
            notifyPropertyChanged(1);
        } else if (6 == variableId) {
            this.mStyle = (MessageBubbleStyle) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(6);
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same lifecycle owner, since its LiveData is only observed with one.
        this.dateHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot holds one of the item's LiveData; its change marks the slot's own bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 13) {
            // Only whole-value changes (field id 0, which LiveData changes use) in slots 0 to 13
            // are handled.
            return false;
        }
        synchronized (this) {
            // Example: isSelected changes in slot 12, setting 1 << 12 = 0x1000, so only the
            // footer's visibility is updated next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** The value of the LiveData observed in the given slot (registered when the item is bound). */
    private Object observe(int slot, LiveData<?> data) {
        // Moves the slot's observer onto this LiveData, away from the previous item's, or removes
        // it when the LiveData is null.
        updateLiveDataRegistration(slot, data);
        // A null LiveData gives null, which safeUnbox later turns into 0, false or 0f.
        return data != null ? data.getValue() : null;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so bits set during the bind wait for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConversationMessageItem viewModel = this.mViewModel;
        MessageBubbleStyle style = this.mStyle;
        // The item bit 0x4000 or the style bit 0x8000, each combined with the full-rebind bit
        // 0x10000.
        boolean itemChanged = (dirtyFlags & 0x14000L) != 0L;
        boolean styleChanged = (dirtyFlags & 0x18000L) != 0L;
        // Any set bit at all sends the pass through the LiveData block.
        boolean any = (dirtyFlags & 0x1ffffL) != 0L;
        if (any) {
            // A new item moves every observer to its LiveData; a null item drops them.
            Integer attachmentWidth = (Integer) observe(0, viewModel != null ? viewModel.attachmentWidth : null);
            String statusTextValue = (String) observe(2, viewModel != null ? viewModel.statusText : null);
            Integer bubbleWidth = (Integer) observe(3, viewModel != null ? viewModel.bubbleWidth : null);
            Float indicatorAlpha = (Float) observe(4, viewModel != null ? viewModel.indicatorAlpha : null);
            Boolean dateVisible = (Boolean) observe(5, viewModel != null ? viewModel.isSelected : null);
            String bodyTextValue = (String) observe(6, viewModel != null ? viewModel.translationJob : null);
            Integer bubbleMarginStart = (Integer) observe(7, viewModel != null ? viewModel.bubbleMarginStart : null);
            Integer maxLines = (Integer) observe(8, viewModel != null ? viewModel.maxLines : null);
            Float actionIconRotation = (Float) observe(9, viewModel != null ? viewModel.expandRotation : null);
            Integer bodyMaxWidth = (Integer) observe(10, viewModel != null ? viewModel.bodyMaxWidth : null);
            Boolean actionIconVisible = (Boolean) observe(11, viewModel != null ? viewModel.isAttachmentsVisible : null);
            Boolean footerVisible = (Boolean) observe(12, viewModel != null ? viewModel.isSelected : null);
            String replyTitleText = (String) observe(13, viewModel != null ? viewModel.mediaJob : null);
            // Each block runs when its slot's bit is set or the item was replaced, so a new item
            // rewrites every observed value at once.
            if ((dirtyFlags & 0x10001L) != 0L || itemChanged) {
                // A null width unboxes to 0.
                BindingPropertiesKt.setLayoutWidth(this.attachment, ViewDataBinding.safeUnbox(attachmentWidth));
            }
            if ((dirtyFlags & 0x4L) != 0L || itemChanged) {
                t0.h_2.b(this.statusText, statusTextValue);
            }
            if ((dirtyFlags & 0x8L) != 0L || itemChanged) {
                BindingPropertiesKt.setMaxWidth(this.bubble, ViewDataBinding.safeUnbox(bubbleWidth));
            }
            if ((dirtyFlags & 0x10L) != 0L || itemChanged) {
                BindingPropertiesKt.setAlphaValue(this.indicator, ViewDataBinding.safeUnbox(indicatorAlpha));
            }
            if ((dirtyFlags & 0x20L) != 0L || itemChanged) {
                // The date header shows while the message is selected.
                BindingPropertiesKt.setVisible(this.dateHeader.getRoot(), ViewDataBinding.safeUnbox(dateVisible));
            }
            if ((dirtyFlags & 0x40L) != 0L || itemChanged) {
                t0.h_2.b(this.bodyText, bodyTextValue);
                // The body text is hidden while its value is null.
                BindingPropertiesKt.setVisible(this.bodyText, bodyTextValue != null);
            }
            if ((dirtyFlags & 0x80L) != 0L || itemChanged) {
                // Only the start margin is bound; the other three sides are passed as null.
                BindingPropertiesKt.setMargins(this.bubble, bubbleMarginStart, null, null, null);
            }
            if ((dirtyFlags & 0x100L) != 0L || itemChanged) {
                // A null maxLines unboxes to 0.
                this.messageText.setMaxLines(ViewDataBinding.safeUnbox(maxLines));
            }
            if ((dirtyFlags & 0x200L) != 0L || itemChanged) {
                // Example: indicatorAlpha and the other slots change without touching the item, so
                // these blocks run while bindItem and bindStyle below are skipped.
                BindingPropertiesKt.setRotationValue(this.actionIcon, ViewDataBinding.safeUnbox(actionIconRotation));
            }
            if ((dirtyFlags & 0x400L) != 0L || itemChanged) {
                BindingPropertiesKt.setMaxWidth(this.bodyText, ViewDataBinding.safeUnbox(bodyMaxWidth));
            }
            if ((dirtyFlags & 0x800L) != 0L || itemChanged) {
                BindingPropertiesKt.setVisible(this.actionIcon, ViewDataBinding.safeUnbox(actionIconVisible));
            }
            if ((dirtyFlags & 0x1000L) != 0L || itemChanged) {
                BindingPropertiesKt.setVisible(this.footer, ViewDataBinding.safeUnbox(footerVisible));
            }
            if ((dirtyFlags & 0x2000L) != 0L || itemChanged) {
                t0.h_2.b(this.replyTitle, replyTitleText);
            }
        }
        // Plain item fields are read only when the item is replaced or a full rebind runs.
        if (itemChanged) {
            bindItem(viewModel);
        }
        // bindStyle reads both models, so it reruns on either change, after bindItem when both
        // apply.
        if (itemChanged || styleChanged) {
            bindStyle(viewModel, style);
        }
        if (styleChanged) {
            // The sent bubble is drawn in the primary colours.
            int bubbleColor = style != null ? style.getColor(StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR) : 0;
            // Without a style both colours are 0, which ColorStateList.valueOf turns into a
            // transparent tint.
            int indicatorColor = style != null ? style.getThemeColor() : 0;
            // setBackgroundTintList exists from API level 21; older devices keep the drawables'
            // own colours.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bubble.setBackgroundTintList(ColorStateList.valueOf(bubbleColor));
                this.indicator.setBackgroundTintList(ColorStateList.valueOf(indicatorColor));
            }
            // The header gets the same style object through setHandler.
            this.dateHeader.setHandler(style);
            BindingPropertiesKt.bindIconDrawable(this.icon, style != null ? style.styleType : null, null, style != null ? style.getIconColor() : 0);
            BindingPropertiesKt.applyTextStyle(this.replyTitle, style != null ? style.getAuthorFont() : null);
            BindingPropertiesKt.applyTextStyle(this.replyText, style != null ? style.getMetaFont() : null);
        }
        // Runs the header's pending bindings after this row's, on every pass.
        executeBindingsOn(this.dateHeader);
    }

    /** The item's plain values: texts, the reply, the attachment and the click targets. */
    private void bindItem(ConversationMessageItem viewModel) {
        // Locals start as null or false, so a null item clears the listeners, hides the optional
        // views and empties the texts.
        ConversationMediaBinding.FooterClickListener footerListener = null;
        ConversationMediaBinding.AttachmentClickListener attachmentListener = null;
        ConversationMediaBinding.BubbleClickListener bubbleListener = null;
        ConversationMediaBinding.ActionClickListener actionListener = null;
        Uri attachmentUri = null;
        String imageUrl = null;
        boolean hasReply = false;
        boolean hasThumbnail = false;
        String replyMessage = null;
        StyleResolver styleState = null;
        // The listener objects are created once and need a non-null item to point at.
        if (viewModel != null) {
            // The listener stubs are made once and pointed at the item bound last.
            if (this.footerClickListener == null) {
                this.footerClickListener = new ConversationMediaBinding.FooterClickListener();
            }
            footerListener = this.footerClickListener;
            footerListener.value = viewModel;
            if (this.attachmentClickListener == null) {
                this.attachmentClickListener = new ConversationMediaBinding.AttachmentClickListener();
            }
            attachmentListener = this.attachmentClickListener;
            attachmentListener.value = viewModel;
            if (this.bubbleClickListener == null) {
                this.bubbleClickListener = new ConversationMediaBinding.BubbleClickListener();
            }
            bubbleListener = this.bubbleClickListener;
            bubbleListener.value = viewModel;
            if (this.actionClickListener == null) {
                this.actionClickListener = new ConversationMediaBinding.ActionClickListener();
            }
            actionListener = this.actionClickListener;
            actionListener.value = viewModel;
            attachmentUri = viewModel.getLocalImageUri();
            imageUrl = viewModel.getImageAttachmentUrl();
            hasReply = viewModel.replyToMessage != null;
            hasThumbnail = viewModel.getReplyImageUrl() != null;
            replyMessage = viewModel.replyMessageText;
            styleState = viewModel.getStyleState();
        }
        // A local URI or a remote URL each counts as media; with both null the attachment view is
        // hidden.
        boolean hasMedia = imageUrl != null || attachmentUri != null;
        BindingPropertiesKt.setOnClick(this.attachment, attachmentListener);
        BindingPropertiesKt.setVisible(this.attachment, hasMedia);
        // Loads the local URI here; the remote URL is loaded in bindStyle because it needs the
        // style's corner radius.
        BindingPropertiesKt.loadUriImage(this.attachment, attachmentUri, null);
        BindingPropertiesKt.setGestureListener(this.bodyText, viewModel != null ? viewModel.mediaDelegate : null);
        BindingPropertiesKt.setHasMedia(this.bubble, hasMedia);
        // The header gets the item even when it is null, so it clears with the row.
        this.dateHeader.setItem(viewModel);
        BindingPropertiesKt.setOnClick(this.footer, footerListener);
        // hasReply drives both the indicator and the reply container; hasThumbnail drives the
        // thumbnail and its background.
        BindingPropertiesKt.setVisible(this.indicator, hasReply);
        BindingPropertiesKt.setVisible(this.thumbnailBackground, hasThumbnail);
        BindingPropertiesKt.setOnClick(this.actionIcon, actionListener);
        BindingPropertiesKt.setOnClick(this.content, bubbleListener);
        BindingPropertiesKt.setVisible(this.thumbnail, hasThumbnail);
        BindingPropertiesKt.applyTextStyle(this.messageText, styleState != null ? styleState.getMessageFont() : null);
        BindingPropertiesKt.setVisible(this.messageText, replyMessage != null);
        BindingPropertiesKt.setTextWithCallback(this.messageText, replyMessage, viewModel != null ? viewModel.onImageClick : null);
        BindingPropertiesKt.setVisible(this.replyContainer, hasReply);
        // The quoted message shares the action icon's listener, so a tap on either does the same.
        BindingPropertiesKt.setOnClick(this.replyContainer, actionListener);
        BindingPropertiesKt.applyTextStyle(this.statusText, styleState != null ? styleState.getStatusFont() : null);
        t0.h_2.b(this.replyText, viewModel != null ? viewModel.getRepliesButtonText() : null);
        // Content descriptions exist from API level 4.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.attachment.setContentDescription(viewModel != null ? viewModel.attachedMediaDescription : null);
            this.actionIcon.setContentDescription(viewModel != null ? viewModel.expandButtonDescription : null);
            this.thumbnail.setContentDescription(viewModel != null ? viewModel.originalMessageMediaDescription : null);
            this.replyContainer.setContentDescription(viewModel != null ? viewModel.originalMessageViewDescription : null);
        }
    }

    /** Values that take both the item and the style: the images' corners, the icon tint, the body font. */
    private void bindStyle(ConversationMessageItem viewModel, MessageBubbleStyle style) {
        // A null style gives a corner radius and tint of 0.
        int cornerRadius = style != null ? style.getCornerRadius() : 0;
        int iconTint = style != null ? style.getIconColor() : 0;
        BindingPropertiesKt.loadImage(this.attachment, viewModel != null ? viewModel.getImageAttachmentUrl() : null, null, cornerRadius, null, null, false, true);
        // The body text takes the style's own body text style, unlike the received row, which
        // resolves it with the secondary bubble colour.
        BindingPropertiesKt.applyTextStyle(this.bodyText, style != null ? style.getBodyTextStyle() : null);
        // The item's arrow style is tinted with the style's icon colour.
        BindingPropertiesKt.bindIconDrawable(this.actionIcon, viewModel != null ? viewModel.arrowStyle : null, null, iconTint);
        // The reply thumbnail uses the same corner radius as the attachment.
        BindingPropertiesKt.loadImage(this.thumbnail, viewModel != null ? viewModel.getReplyImageUrl() : null, null, cornerRadius, null, null, false, true);
    }
}
