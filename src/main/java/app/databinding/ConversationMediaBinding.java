/*
 * Binds one conversation message row to a ConversationMessageItem and a MessageBubbleStyle; the
 * row can show a media attachment, a reply preview and an included date header. setVariable stores
 * either object and sets its dirty bit. Each LiveData field of the item is observed through a
 * numbered slot, and onFieldChange turns a change in slot n into bit 1 << n. executeBindings takes
 * and clears the bits under the lock, rereads only the values whose bits are set, and writes them
 * to the views through the BindingPropertiesKt adapters. The included header binding gets the item
 * and style, shares the lifecycle owner and invalidation, and is executed last.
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
import app.chat.message.MessageGestureListener;
import app.chat.message.TextLayoutListener;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import java.util.Map;

/**
 * Extends ContentBinding3, which holds most view fields (attachment, bubble, replyContainer,
 * messageText and others) and the mViewModel and mStyle variables. This subclass adds four views,
 * the click stubs and the dirty-bit logic for input bits 0 to 15. Bits 16 to 21 are only ever set
 * inside executeBindings, from values it reads.
 */
public final class ConversationMediaBinding extends ContentBinding3 {

    /**
     * Sixteen binding slots. The date-header include sits inside the view at index 0, and its own
     * binding lands at index 15, which is why the constructor casts bindings[15] to
     * DateBindingBase.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // listeners
    public FooterClickListener footerClickListener;
    /**
     * Each stub is created on the first item rebind and kept in its field. Later rebinds reuse the
     * same object and only change its value field.
     */
    public AttachmentClickListener attachmentClickListener;
    public BubbleClickListener bubbleClickListener;
    public ActionClickListener actionClickListener;
    /**
     * These four views come from binding indexes 11, 2, 6 and 8. The other mapped views are passed
     * to ContentBinding3.
     */
    public final LinearLayout footer;
    public final View indicator;
    public final View thumbnailBackground;
    public final ImageView actionIcon;

    static {
        String[] layouts = {"message_date_header"};
        // The layout name, the slot index 15 and the layout resource are parallel arrays, and
        // entry i of each describes the same include.
        sIncludes.setIncludes(0, layouts, new int[]{15}, new int[]{com.renmetix.afklmeventapp.R.layout.message_date_header});
    }

    /**
     * mapBindings walks the root's tagged views and fills a sixteen-element array, resolving
     * includes through sIncludes, before the private constructor hands the entries out.
     */
    public ConversationMediaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, null));
    }

    private ConversationMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index matches a view tag in the layout. Pairing a wrong index with a
        // parameter casts the wrong view and throws ClassCastException when the binding is built.
        super(bindingComponent, root, (ImageView) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[1],
                (DateBindingBase) bindings[15], (ConstraintLayout) bindings[0], (ImageView) bindings[5],
                (TextView) bindings[7], (ConstraintLayout) bindings[3], (ImageView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[14]);
        // The attachment's binding tag is replaced with the string "conversation_media" rather
        // than cleared, so that string stays readable from the view after construction. The other
        // mapped views have their tags set to null.
        this.attachment.setTag("conversation_media");
        this.bodyText.setTag(null);
        this.bubble.setTag(null);
        // mark this binding as the container of the included date header
        ViewDataBinding containedBinding = (DateBindingBase) this.dateHeader;
        if (containedBinding != null) {
            // setContainedBinding records this binding as the header's container, so the header's
            // rebind requests are routed through this binding.
            setContainedBinding(containedBinding);
        }
        // Cleared like the other mapped views once the array has been read.
        this.footer = (LinearLayout) bindings[11];
        this.footer.setTag(null);
        this.indicator = (View) bindings[2];
        this.indicator.setTag(null);
        this.thumbnailBackground = (View) bindings[6];
        this.thumbnailBackground.setTag(null);
        this.actionIcon = (ImageView) bindings[8];
        this.actionIcon.setTag(null);
        ((ConstraintLayout) this.content).setTag(null);
        this.thumbnail.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) this.replyContainer).setTag(null);
        this.icon.setTag(null);
        this.replyTitle.setTag(null);
        ((TextView) this.statusText).setTag(null);
        ((TextView) this.replyText).setTag(null);
        // Storing this binding under the dataBinding id on the root lets the data-binding runtime
        // find it again from the root view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Marks everything dirty and schedules a first full bind. The views therefore get their
        // default values (null, 0, false) even if setVariable is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8000 is set, yet every mask executeBindings builds from input bits
            // (0xfffd, 0xa000, 0xa001, 0xc000, 0xe000 and the rest) contains it. That one bit
            // forces every value to be reread and every view to be rewritten. The mDirtyFlags
            // field starts at -1, but that value is replaced here during construction.
            mDirtyFlags = 32768L;
        }
        ((DateBindingBase) dateHeader).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read of mDirtyFlags is under the lock. The header is asked outside it
            // because it keeps its own flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header alone still counts, because executeBindings ends by executing
        // the header.
        if (((DateBindingBase) dateHeader).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item and sets bit 0x2000, which recomputes all item-derived values.
        // The cast is unchecked, so a value of the wrong type throws ClassCastException here.
        if (1 == variableId) {
            this.mViewModel = (ConversationMessageItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.mStyle = (MessageBubbleStyle) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            // No flag is touched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((DateBindingBase) dateHeader).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The data-binding runtime calls this when an observed object in a registration slot changes.
     * The slot number is the one passed to updateLiveDataRegistration in executeBindings. Only
     * fieldId 0, the whole-value change a LiveData reports, is handled. Returning true makes the
     * runtime request a rebind, and returning false leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            // Slot 0 is the item's attachmentWidth. A change sets bit 0x1, and the next pass only
            // reapplies the attachment's layout width.
            case 0:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Slot 1's bit 0x2 is the only input bit outside the 0xfffd mask. With only that bit
            // set, no value of this layout is reread, and the pass goes straight to
            // executeBindingsOn for the header.
            case 1:
                {
                    DateBindingBase binding = (DateBindingBase) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Example: slot 7 holds bubbleMarginStart. A new value sets 0x80, and the next pass
            // passes the new start margin to setMargins for the bubble and leaves every other view
            // alone.
            case 7:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 10:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 11:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 12:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 13:
                {
                    // Slot 13 follows the reply's original sender name, which loads after the
                    // first bind; it rebinds the item's values (bit 0x2000).
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Unknown slots return false, so no rebind is requested.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConversationMessageItem viewModel = (ConversationMessageItem) this.mViewModel;
        MessageBubbleStyle style = (MessageBubbleStyle) this.mStyle;
        boolean constantTrue = true;
        FooterClickListener footerClickListener;
        boolean hasImageUrl;
        boolean isPrimary;
        FontSpec statusFont;
        String actionIconDescription;
        String replyContentDescription;
        String replyTitleText;
        AttachmentClickListener attachmentClickListener;
        String thumbnailDescription;
        Uri attachmentUri;
        String replyTextValue;
        String attachmentDescription;
        Icon actionIconValue;
        int attachmentWidth;
        boolean hasThumbnail;
        String bodyTextValue;
        boolean hasBodyText;
        Integer bubbleMarginStart;
        int maxLines;
        int bodyMaxWidth;
        boolean isActionIconVisible;
        boolean hasReply;
        MessageGestureListener bodyGestureListener;
        TextLayoutListener textLayoutListener;
        boolean hasAttachmentUri;
        int bubbleWidth;
        float indicatorAlpha;
        boolean isDateVisible;
        float actionIconRotation;
        String imageUrl;
        String thumbnailUrl;
        String statusTextValue;
        String messageTextValue;
        boolean isFooterVisible;
        boolean hasMessageText;
        FontSpec messageFont;
        BubbleClickListener bubbleClickListener;
        ActionClickListener actionClickListener;
        // 0xfffd is every input bit except the header's 0x2. When only 0x2 is set, the whole read
        // phase is skipped and each local takes its default.
        if ((0xfffdL & dirtyFlags) != 0L) {
            // 0xa000 is the item bit 0x2000 plus the full-invalidate bit 0x8000. Values read
            // directly from the item, with no LiveData slot of their own, are refreshed only under
            // these bits.
            long itemFlags = dirtyFlags & 0xa000L;
            if (itemFlags != 0L) {
                Map<String, Object> replyPayload;
                StyleResolver styleResolver;
                if (viewModel != null) {
                    // The item's mediaDelegate becomes the gesture listener for bodyText.
                    bodyGestureListener = viewModel.mediaDelegate;
                    attachmentUri = viewModel.getLocalImageUri();
                    footerClickListener = this.footerClickListener;
                    if (footerClickListener == null) {
                        footerClickListener = new FooterClickListener();
                        this.footerClickListener = footerClickListener;
                    }
                    // Pointing the reused stub at the current item keeps its clicks going to the
                    // item bound in this pass.
                    footerClickListener.value = viewModel;
                    replyContentDescription = viewModel.originalMessageViewDescription;
                    // mediaJob's current value is read once here. Later changes arrive through
                    // slot 13, registered below.
                    replyTitleText = (String) viewModel.mediaJob.getValue();
                    replyPayload = viewModel.replyToMessage;
                    attachmentClickListener = this.attachmentClickListener;
                    if (attachmentClickListener == null) {
                        attachmentClickListener = new AttachmentClickListener();
                        this.attachmentClickListener = attachmentClickListener;
                    }
                    attachmentClickListener.value = viewModel;
                    thumbnailDescription = viewModel.originalMessageMediaDescription;
                    actionIconDescription = viewModel.expandButtonDescription;
                    // The item's onImageClick is passed to setTextWithCallback as the text-layout
                    // callback for messageText.
                    textLayoutListener = viewModel.onImageClick;
                    replyTextValue = viewModel.getRepliesButtonText();
                    bubbleClickListener = this.bubbleClickListener;
                    if (bubbleClickListener == null) {
                        bubbleClickListener = new BubbleClickListener();
                        this.bubbleClickListener = bubbleClickListener;
                    }
                    bubbleClickListener.value = viewModel;
                    messageTextValue = viewModel.replyMessageText;
                    actionClickListener = this.actionClickListener;
                    if (actionClickListener == null) {
                        actionClickListener = new ActionClickListener();
                        this.actionClickListener = actionClickListener;
                    }
                    actionClickListener.value = viewModel;
                    // The item's own StyleResolver supplies the status and message fonts. Those
                    // fonts therefore follow item changes, and a style-only change does not
                    // reapply them.
                    styleResolver = viewModel.getStyleState();
                    attachmentDescription = viewModel.attachedMediaDescription;
                } else {
                    attachmentDescription = null;
                    replyTextValue = null;
                    replyPayload = null;
                    actionIconDescription = null;
                    footerClickListener = null;
                    bodyGestureListener = null;
                    replyContentDescription = null;
                    replyTitleText = null;
                    attachmentClickListener = null;
                    thumbnailDescription = null;
                    attachmentUri = null;
                    textLayoutListener = null;
                    bubbleClickListener = null;
                    messageTextValue = null;
                    styleResolver = null;
                    actionClickListener = null;
                }
                // Slot 13 is pointed at the new item's mediaJob, or at null when there is no item.
                // The previous item's mediaJob is then no longer observed in this slot.
                updateLiveDataRegistration(13, viewModel != null ? viewModel.mediaJob : null);
                if (attachmentUri != null) {
                    hasAttachmentUri = true;
                } else {
                    hasAttachmentUri = false;
                }
                // Only the presence of replyToMessage matters here: the reply container and the
                // indicator are shown exactly when it is non-null.
                hasReply = replyPayload != null;
                hasMessageText = messageTextValue != null;
                if (itemFlags != 0L) {
                    dirtyFlags |= hasAttachmentUri ? 2097152L : 1048576L;
                }
                if (styleResolver != null) {
                    statusFont = styleResolver.getStatusFont();
                    messageFont = styleResolver.getMessageFont();
                } else {
                    statusFont = null;
                    messageFont = null;
                }
            } else {
                // These defaults are never applied to a view, because every write that uses them
                // is guarded by the same 0xa000 test.
                attachmentDescription = null;
                replyTextValue = null;
                statusFont = null;
                hasReply = false;
                actionIconDescription = null;
                footerClickListener = null;
                bodyGestureListener = null;
                replyContentDescription = null;
                replyTitleText = null;
                attachmentClickListener = null;
                thumbnailDescription = null;
                attachmentUri = null;
                textLayoutListener = null;
                bubbleClickListener = null;
                messageTextValue = null;
                messageFont = null;
                actionClickListener = null;
                hasAttachmentUri = false;
                hasMessageText = false;
            }
            // Each LiveData block below follows the same pattern. It tests its own slot bit
            // together with 0xa000, re-registers the slot on the current item's LiveData, then
            // reads the value. safeUnbox turns a null value or a missing item into 0, 0f or false.
            // Example: a new item whose attachmentWidth holds null yields 0, which is passed to
            // setLayoutWidth.
            if ((dirtyFlags & 0xa001L) != 0L) {
                LiveData attachmentWidthData;
                if (viewModel != null) {
                    attachmentWidthData = viewModel.attachmentWidth;
                } else {
                    attachmentWidthData = null;
                }
                updateLiveDataRegistration(0, attachmentWidthData);
                attachmentWidth = ViewDataBinding.safeUnbox(attachmentWidthData != null ? (Integer) attachmentWidthData.getValue() : null);
            } else {
                attachmentWidth = 0;
            }
            // 0xe000 adds the style bit 0x4000. The image URLs and the arrow icon are drawn with
            // the style's corner radius and icon tint, so they are reread when either the item or
            // the style changes.
            long itemOrStyleFlags = dirtyFlags & 0xe000L;
            if (itemOrStyleFlags != 0L) {
                if (viewModel != null) {
                    isPrimary = viewModel.isOutgoing;
                    imageUrl = viewModel.getImageAttachmentUrl();
                    actionIconValue = viewModel.arrowStyle;
                    thumbnailUrl = viewModel.getReplyImageUrl();
                } else {
                    actionIconValue = null;
                    isPrimary = false;
                    imageUrl = null;
                    thumbnailUrl = null;
                }
                if (itemOrStyleFlags != 0L) {
                    // An item with isOutgoing true sets the derived bit 0x20000, and any other
                    // item sets 0x10000. These two bits later choose how the body font is resolved
                    // from the style.
                    if (isPrimary) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Retested after the derived bits are added. hasImageUrl and hasThumbnail are
                // computed only under 0xa000, so a style-only change leaves them false, and the
                // views that use them are not written in that case.
                long itemFlagsNow = dirtyFlags & 0xa000L;
                if (itemFlagsNow != 0L) {
                    if (imageUrl != null) {
                        hasImageUrl = true;
                    } else {
                        hasImageUrl = false;
                    }
                    // The thumbnail and its background are shown exactly when getReplyImageUrl is
                    // non-null.
                    hasThumbnail = thumbnailUrl != null;
                    if (itemFlagsNow != 0L) {
                        dirtyFlags |= hasImageUrl ? 524288L : 262144L;
                    }
                } else {
                    hasImageUrl = false;
                    hasThumbnail = false;
                }
            } else {
                actionIconValue = null;
                isPrimary = false;
                imageUrl = null;
                thumbnailUrl = null;
                hasImageUrl = false;
                hasThumbnail = false;
            }
            // Slot 2 is the item's statusText. The string is applied to statusText only under its
            // own bit or 0xa000.
            if ((dirtyFlags & 0xa004L) != 0L) {
                LiveData statusTextData;
                if (viewModel != null) {
                    statusTextData = viewModel.statusText;
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(2, statusTextData);
                if (statusTextData != null) {
                    statusTextValue = (String) statusTextData.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0xa008L) != 0L) {
                LiveData bubbleWidthData;
                if (viewModel != null) {
                    bubbleWidthData = viewModel.bubbleWidth;
                } else {
                    bubbleWidthData = null;
                }
                updateLiveDataRegistration(3, bubbleWidthData);
                // A null or missing bubbleWidth gives 0, which is passed as the bubble's maximum
                // width.
                bubbleWidth = ViewDataBinding.safeUnbox(bubbleWidthData != null ? (Integer) bubbleWidthData.getValue() : null);
            } else {
                bubbleWidth = 0;
            }
            if ((dirtyFlags & 0xa010L) != 0L) {
                LiveData indicatorAlphaData;
                if (viewModel != null) {
                    indicatorAlphaData = viewModel.indicatorAlpha;
                } else {
                    indicatorAlphaData = null;
                }
                updateLiveDataRegistration(4, indicatorAlphaData);
                // Slot 4 drives only the indicator's alpha. A missing value gives 0f.
                indicatorAlpha = ViewDataBinding.safeUnbox(indicatorAlphaData != null ? (Float) indicatorAlphaData.getValue() : null);
            } else {
                indicatorAlpha = 0.0F;
            }
            // Slots 5 and 12 both register the item's isSelected LiveData. One selection change
            // sets 0x20 and 0x1000 together and toggles the date header and the footer in the same
            // pass.
            if ((dirtyFlags & 0xa020L) != 0L) {
                LiveData dateVisibleData;
                if (viewModel != null) {
                    dateVisibleData = viewModel.isSelected;
                } else {
                    dateVisibleData = null;
                }
                updateLiveDataRegistration(5, dateVisibleData);
                isDateVisible = ViewDataBinding.safeUnbox(dateVisibleData != null ? (Boolean) dateVisibleData.getValue() : null);
            } else {
                isDateVisible = false;
            }
            // The body text comes from translationJob. A null value passes null as the body text
            // and also hides bodyText.
            if ((dirtyFlags & 0xa040L) != 0L) {
                LiveData bodyTextData;
                if (viewModel != null) {
                    bodyTextData = viewModel.translationJob;
                } else {
                    bodyTextData = null;
                }
                updateLiveDataRegistration(6, bodyTextData);
                if (bodyTextData != null) {
                    bodyTextValue = (String) bodyTextData.getValue();
                } else {
                    bodyTextValue = null;
                }
                if (bodyTextValue != null) {
                    hasBodyText = true;
                } else {
                    hasBodyText = false;
                }
            } else {
                bodyTextValue = null;
                hasBodyText = false;
            }
            // bubbleMarginStart stays a boxed Integer and is not unboxed, so a null value reaches
            // setMargins as null rather than 0.
            if ((dirtyFlags & 0xa080L) != 0L) {
                LiveData bubbleMarginData;
                if (viewModel != null) {
                    bubbleMarginData = viewModel.bubbleMarginStart;
                } else {
                    bubbleMarginData = null;
                }
                updateLiveDataRegistration(7, bubbleMarginData);
                if (bubbleMarginData != null) {
                    bubbleMarginStart = (Integer) bubbleMarginData.getValue();
                } else {
                    bubbleMarginStart = null;
                }
            } else {
                bubbleMarginStart = null;
            }
            if ((dirtyFlags & 0xa100L) != 0L) {
                LiveData maxLinesData;
                if (viewModel != null) {
                    maxLinesData = viewModel.maxLines;
                } else {
                    maxLinesData = null;
                }
                updateLiveDataRegistration(8, maxLinesData);
                // maxLines limits messageText, the reply preview text. A null or missing value
                // gives 0.
                maxLines = ViewDataBinding.safeUnbox(maxLinesData != null ? (Integer) maxLinesData.getValue() : null);
            } else {
                maxLines = 0;
            }
            if ((dirtyFlags & 0xa200L) != 0L) {
                LiveData rotationData;
                if (viewModel != null) {
                    rotationData = viewModel.expandRotation;
                } else {
                    rotationData = null;
                }
                updateLiveDataRegistration(9, rotationData);
                // Slot 9's expandRotation drives the rotation of actionIcon, and slot 11 drives
                // its visibility.
                actionIconRotation = ViewDataBinding.safeUnbox(rotationData != null ? (Float) rotationData.getValue() : null);
            } else {
                actionIconRotation = 0.0F;
            }
            if ((dirtyFlags & 0xa400L) != 0L) {
                LiveData bodyMaxWidthData;
                if (viewModel != null) {
                    bodyMaxWidthData = viewModel.bodyMaxWidth;
                } else {
                    bodyMaxWidthData = null;
                }
                updateLiveDataRegistration(10, bodyMaxWidthData);
                // Slot 10's bodyMaxWidth caps bodyText. It is kept separate from the bubble width
                // read from slot 3.
                bodyMaxWidth = ViewDataBinding.safeUnbox(bodyMaxWidthData != null ? (Integer) bodyMaxWidthData.getValue() : null);
            } else {
                bodyMaxWidth = 0;
            }
            if ((dirtyFlags & 0xa800L) != 0L) {
                LiveData actionIconVisibleData;
                if (viewModel != null) {
                    actionIconVisibleData = viewModel.isAttachmentsVisible;
                } else {
                    actionIconVisibleData = null;
                }
                updateLiveDataRegistration(11, actionIconVisibleData);
                // actionIcon's visibility follows the item's isAttachmentsVisible.
                isActionIconVisible = ViewDataBinding.safeUnbox(actionIconVisibleData != null ? (Boolean) actionIconVisibleData.getValue() : null);
            } else {
                isActionIconVisible = false;
            }
            // 0xb000 is the footer slot bit 0x1000 plus 0xa000.
            if ((dirtyFlags & 0xb000L) != 0L) {
                LiveData footerVisibleData;
                if (viewModel != null) {
                    footerVisibleData = viewModel.isSelected;
                } else {
                    footerVisibleData = null;
                }
                updateLiveDataRegistration(12, footerVisibleData);
                isFooterVisible = ViewDataBinding.safeUnbox(footerVisibleData != null ? (Boolean) footerVisibleData.getValue() : null);
            } else {
                isFooterVisible = false;
            }
        } else {
            // This branch is reached when only the header bit 0x2 is set. Every write below is
            // guarded by a mask that 0x2 does not meet, so none of these defaults reach a view.
            bodyGestureListener = null;
            attachmentWidth = 0;
            hasMessageText = false;
            bubbleClickListener = null;
            actionClickListener = null;
            footerClickListener = null;
            messageFont = null;
            attachmentClickListener = null;
            attachmentUri = null;
            hasThumbnail = false;
            hasReply = false;
            statusTextValue = null;
            maxLines = 0;
            isActionIconVisible = false;
            actionIconRotation = 0.0F;
            indicatorAlpha = 0.0F;
            isFooterVisible = false;
            isDateVisible = false;
            bubbleMarginStart = null;
            bubbleWidth = 0;
            hasBodyText = false;
            bodyMaxWidth = 0;
            hasAttachmentUri = false;
            messageTextValue = null;
            textLayoutListener = null;
            hasImageUrl = false;
            isPrimary = false;
            thumbnailUrl = null;
            imageUrl = null;
            replyTitleText = null;
            statusFont = null;
            replyTextValue = null;
            attachmentDescription = null;
            actionIconDescription = null;
            thumbnailDescription = null;
            replyContentDescription = null;
            actionIconValue = null;
            bodyTextValue = null;
        }
        long itemOrStyleBits = dirtyFlags & 0xe000L;
        Icon styleIcon;
        FontSpec replyTitleFont;
        FontSpec replyTextFont;
        int indicatorColor;
        int cornerRadius;
        int bubbleColor;
        int iconTint;
        if (itemOrStyleBits != 0L) {
            // Colors, fonts and the style icon are resolved only when the style or full bit is set
            // and a style is present. With a null style, 0 colors and null fonts are applied under
            // 0xc000 as they are.
            if ((dirtyFlags & 0xc000L) != 0L && style != null) {
                replyTitleFont = style.getAuthorFont();
                bubbleColor = style.getColor(StyleKey.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR);
                indicatorColor = style.getThemeColor();
                replyTextFont = style.getMetaFont();
                styleIcon = style.styleType;
            } else {
                bubbleColor = 0;
                styleIcon = null;
                replyTitleFont = null;
                replyTextFont = null;
                indicatorColor = 0;
            }
            // Corner radius and icon tint are needed whenever images or the arrow icon are
            // redrawn, so they are read under 0xe000 even on an item-only change. Without a style
            // both are 0.
            if (style != null) {
                cornerRadius = style.getCornerRadius();
                iconTint = style.getIconColor();
            } else {
                iconTint = 0;
                cornerRadius = 0;
            }
        } else {
            iconTint = 0;
            bubbleColor = 0;
            indicatorColor = 0;
            cornerRadius = 0;
            styleIcon = null;
            replyTitleFont = null;
            replyTextFont = null;
        }
        // 0xa000 again: only item-derived values are written in the next block.
        long itemBits = dirtyFlags & 0xa000L;
        boolean attachmentVisible;
        boolean hasMedia;
        if (itemBits != 0L) {
            // Example: getImageAttachmentUrl returns null and getLocalImageUri is non-null, so
            // attachmentVisible and hasMedia are both true. Both are false only when both sources
            // are null.
            attachmentVisible = hasImageUrl ? true : hasAttachmentUri;
            hasMedia = !hasAttachmentUri ? hasImageUrl : constantTrue;
        } else {
            attachmentVisible = false;
            hasMedia = false;
        }
        FontSpec bodyFont;
        // Under 0x10000 (isOutgoing false), the style builds the body font from BODY_FONT with the
        // secondary bubble text color. Under 0x20000 (isOutgoing true), getBodyTextStyle is used
        // instead, and the isPrimary branch below swaps it in.
        if ((dirtyFlags & 0x10000L) != 0L && style != null) {
            bodyFont = style.resolveTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR);
        } else {
            bodyFont = null;
        }
        FontSpec primaryBodyFont = (dirtyFlags & 0x20000L) != 0L && style != null ? style.getBodyTextStyle() : null;
        // Without an item, style or full bit, bodyFont is forced to null. It is applied only under
        // those same bits.
        if (itemOrStyleBits != 0L) {
            if (isPrimary) {
                bodyFont = primaryBodyFont;
            }
        } else {
            bodyFont = null;
        }
        if ((dirtyFlags & 0xa001L) != 0L) {
            // The width is applied on an attachmentWidth change or on any item rebind.
            BindingPropertiesKt.setLayoutWidth(this.attachment, attachmentWidth);
        }
        // Everything in this block depends on the item alone, so it runs only on the item or full
        // bit. When the item is null, the click stubs passed here are null.
        if (itemBits != 0L) {
            BindingPropertiesKt.setOnClick(this.attachment, attachmentClickListener);
            BindingPropertiesKt.setVisible(this.attachment, attachmentVisible);
            // The attachment receives both the local URI here and, under 0xe000, the remote
            // imageUrl with the style's corner radius.
            BindingPropertiesKt.loadUriImage(this.attachment, attachmentUri, null);
            BindingPropertiesKt.setGestureListener(this.bodyText, bodyGestureListener);
            BindingPropertiesKt.setHasMedia(this.bubble, hasMedia);
            ((DateBindingBase) this.dateHeader).setItem(viewModel);
            BindingPropertiesKt.setOnClick(this.footer, footerClickListener);
            BindingPropertiesKt.setVisible(this.indicator, hasReply);
            BindingPropertiesKt.setVisible(this.thumbnailBackground, hasThumbnail);
            BindingPropertiesKt.setOnClick(this.actionIcon, actionClickListener);
            // Taps on the content area reach the item's onClick through the bubble stub. The reply
            // container and the action icon share the action stub, which calls onExpandClick.
            BindingPropertiesKt.setOnClick((ConstraintLayout) this.content, bubbleClickListener);
            BindingPropertiesKt.setVisible(this.thumbnail, hasThumbnail);
            BindingPropertiesKt.applyTextStyle(this.messageText, messageFont);
            BindingPropertiesKt.setVisible(this.messageText, hasMessageText);
            BindingPropertiesKt.setTextWithCallback(this.messageText, messageTextValue, textLayoutListener);
            BindingPropertiesKt.setVisible((ConstraintLayout) this.replyContainer, hasReply);
            BindingPropertiesKt.setOnClick((ConstraintLayout) this.replyContainer, actionClickListener);
            t0.h_2.b(this.replyTitle, replyTitleText);
            BindingPropertiesKt.applyTextStyle((TextView) this.statusText, statusFont);
            t0.h_2.b((TextView) this.replyText, replyTextValue);
            // The four content descriptions are set together from the item's description strings.
            // A null item sets all four to null.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.attachment.setContentDescription(attachmentDescription);
                this.actionIcon.setContentDescription(actionIconDescription);
                this.thumbnail.setContentDescription(thumbnailDescription);
                ((ConstraintLayout) this.replyContainer).setContentDescription(replyContentDescription);
            }
        }
        if (itemOrStyleBits != 0L) {
            // Both image loads use the style's cornerRadius, which is 0 when there is no style.
            BindingPropertiesKt.loadImage(this.attachment, imageUrl, null, cornerRadius, null, null, false, true);
            BindingPropertiesKt.applyTextStyle(this.bodyText, bodyFont);
            // The arrow icon uses the item's arrowStyle drawn with the style's iconTint.
            BindingPropertiesKt.bindIconDrawable(this.actionIcon, actionIconValue, null, iconTint);
            BindingPropertiesKt.loadImage(this.thumbnail, thumbnailUrl, null, cornerRadius, null, null, false, true);
        }
        // Each remaining block writes the properties fed by one LiveData slot, guarded by that
        // slot's bit or 0xa000. An isolated LiveData change therefore touches only its own view.
        if ((0xa400L & dirtyFlags) != 0L) {
            BindingPropertiesKt.setMaxWidth(this.bodyText, bodyMaxWidth);
        }
        if ((0xa040L & dirtyFlags) != 0L) {
            t0.h_2.b(this.bodyText, bodyTextValue);
            BindingPropertiesKt.setVisible(this.bodyText, hasBodyText);
        }
        if ((dirtyFlags & 0xa008L) != 0L) {
            // Applied on a bubbleWidth change or any item rebind. A missing value gives 0.
            BindingPropertiesKt.setMaxWidth(this.bubble, bubbleWidth);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            // setBackgroundTintList exists from API 21, so below that level both tints are
            // skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bubble.setBackgroundTintList(ColorStateList.valueOf(bubbleColor));
                this.indicator.setBackgroundTintList(ColorStateList.valueOf(indicatorColor));
            }
            ((DateBindingBase) this.dateHeader).setHandler(style);
            // The style's styleType icon is drawn into icon with the same iconTint as the arrow.
            BindingPropertiesKt.bindIconDrawable(this.icon, styleIcon, null, iconTint);
            BindingPropertiesKt.applyTextStyle(this.replyTitle, replyTitleFont);
            BindingPropertiesKt.applyTextStyle((TextView) this.replyText, replyTextFont);
        }
        if ((dirtyFlags & 0xa080L) != 0L) {
            BindingPropertiesKt.setMargins(this.bubble, bubbleMarginStart, null, null, null);
        }
        if ((0xa020L & dirtyFlags) != 0L) {
            // Visibility is set on the header's root view directly, not through the header
            // binding.
            BindingPropertiesKt.setVisible(((DateBindingBase) this.dateHeader).getRoot(), isDateVisible);
        }
        if ((dirtyFlags & 0xb000L) != 0L) {
            // The footer shares its source, isSelected, with the date header.
            BindingPropertiesKt.setVisible(this.footer, isFooterVisible);
        }
        if ((0xa010L & dirtyFlags) != 0L) {
            // A missing indicatorAlpha value gives 0f.
            BindingPropertiesKt.setAlphaValue(this.indicator, indicatorAlpha);
        }
        if ((dirtyFlags & 0xa200L) != 0L) {
            // A missing expandRotation value gives 0f.
            BindingPropertiesKt.setRotationValue(this.actionIcon, actionIconRotation);
        }
        if ((dirtyFlags & 0xa800L) != 0L) {
            BindingPropertiesKt.setVisible(this.actionIcon, isActionIconVisible);
        }
        if ((dirtyFlags & 0xa100L) != 0L) {
            // messageText's line limit is set directly rather than through an adapter.
            this.messageText.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0xa004L) != 0L) {
            // Applied on a statusText change or any item rebind.
            t0.h_2.b((TextView) this.statusText, statusTextValue);
        }
        // Runs the header's pending bindings last, after this pass has handed it the current item
        // and style.
        executeBindingsOn(((DateBindingBase) this.dateHeader));
    }

    // Listener Stub Implementations
    public static final class ActionClickListener implements View.OnClickListener {
        /**
         * This stub is attached to both actionIcon and replyContainer and forwards taps to
         * onExpandClick. Its value is reassigned on each item rebind before the stub is passed to
         * setOnClick.
         */
        public ConversationMessageItem value;

        @Override
        public final void onClick(View view) {
            value.onExpandClick(view);
        }
    }

    public static final class BubbleClickListener implements View.OnClickListener {
        /**
         * Attached to the content layout, it forwards taps to the item's onClick.
         */
        public ConversationMessageItem value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }

    public static final class AttachmentClickListener implements View.OnClickListener {
        /**
         * Attached to the attachment view, it forwards taps to onMediaClick.
         */
        public ConversationMessageItem value;

        @Override
        public final void onClick(View view) {
            value.onMediaClick(view);
        }
    }

    public static final class FooterClickListener implements View.OnClickListener {
        /**
         * Attached to the footer, it forwards taps to onMessageClick.
         */
        public ConversationMessageItem value;

        @Override
        public final void onClick(View view) {
            value.onMessageClick(view);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): viewModel.attachmentWidth
        flag 1 (0x2L): dateHeader
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.bubbleWidth
        flag 4 (0x10L): viewModel.indicatorAlpha
        flag 5 (0x20L): viewModel.isDateVisible
        flag 6 (0x40L): viewModel.bodyText
        flag 7 (0x80L): viewModel.bubbleMarginStart
        flag 8 (0x100L): viewModel.maxLines
        flag 9 (0x200L): viewModel.actionIconRotation
        flag 10 (0x400L): viewModel.bodyMaxWidth
        flag 11 (0x800L): viewModel.isActionIconVisible
        flag 12 (0x1000L): viewModel.isFooterVisible
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): style
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.isPrimary is false
        flag 17 (0x20000L): viewModel.isPrimary is true
        flag 18 (0x40000L): viewModel.getImageAttachmentUrl() == null
        flag 19 (0x80000L): viewModel.getImageAttachmentUrl() != null
        flag 20 (0x100000L): viewModel.getLocalImageUri() == null
        flag 21 (0x200000L): viewModel.getLocalImageUri() != null
    flag mapping end*/
}
