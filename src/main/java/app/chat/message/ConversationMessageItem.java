/*
 * Builds the list cell for one chat message. The constructor reads the message, its sender profile
 * and the conversation context once, and derives everything the layouts bind to: parsed attachment
 * and reply data, accessibility texts, widths, and live flags for selection, loading, expansion
 * and send state. A few sources feed the chained live values: the shared selectedMessage feeds
 * isSelected, isLoading feeds the expanded* flags and replyTitle, and workInfo feeds statusText
 * and indicatorAlpha. Click handlers write back into those sources, so the bound views show each
 * selection, expansion or action. The list compares items through isSameItem and isSameContent,
 * and chooses a layout and a style resolver by message type, conversation type and direction.
 */
package app.chat.message;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.article.ChatMessage;
import app.article.ContactProfile;
import app.article.TagAudience;
import app.article.TagSource;
import app.grid2.CellItem;
import app.json.JsonKt;
import app.json.JsonMapKt;
import app.messenger.ReplyToMessageAction;
import app.strings.TextKey;
import app.text.MessagePatterns;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.user.profile.User;
import context.ContextNode;
import context.ConversationContext;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import content.navigation.ContentNavigation;

import com.renmetix.afklmeventapp.R;

public final class ConversationMessageItem extends CellItem {
    public final ChatMessage message;
    public final ContactProfile user;
    public final ConversationContext conversationContext;
    /**
     * Set from the message's sender id and the current user's uid (null when no user is signed
     * in). It picks the out or in layouts and decides whether bubbleMarginStart gets a value.
     */
    public final boolean isOutgoing;
    public final i0_2 expandedMeta;
    public final MutableLiveData<String> selectedMessage;
    public final i0_2 isSelected;
    public final MutableLiveData workInfo;
    public final boolean isTextMessage;
    public final i0_2 expandedTitle;
    public final i0_2 expandedBody;
    public final i0_2 expandedImage;
    public final Map<String, Object> replyToMessage;
    public final String replyMessageText;
    public final i0_2 replyTitle;
    public final Icon arrowStyle;
    public final MutableLiveData<Float> expandRotation;

    public final MutableLiveData expandRotationRef;

    public final MutableLiveData<Boolean> isExpanded;
    public final int collapsedLines;

    public final MutableLiveData<Integer> maxLines;
    public final MutableLiveData<Boolean> isAttachmentsVisible;
    public final List<Map<String, Object>> attachmentList;
    public final Map<String, Object> localImageAttachment;
    public final List<Map<String, Object>> replyAttachmentList;
    public final kotlin.jvm.functions.Function2<ChatMessage, ContactProfile, kotlin.Unit> onMessageAction;
    public final MutableLiveData<Boolean> isMediaVisible;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Boolean> isEnabled;
    public final androidx.lifecycle.LiveData translationJob;
    public final androidx.lifecycle.LiveData mediaJob;
    public final TextLayoutListener onImageClick;
    public final MessageGestureListener mediaDelegate;
    public final String originalMessageViewDescription;
    public final String originalMessageMediaDescription;
    public final String expandButtonDescription;
    public final String attachedMediaDescription;
    public final MutableLiveData<Integer> bubbleWidth;
    public final MutableLiveData<Integer> bodyMaxWidth;
    public final MutableLiveData<Integer> attachmentWidth;
    public final MutableLiveData<Integer> bubbleMarginStart;
    public final androidx.lifecycle.LiveData<String> statusText;
    public final androidx.lifecycle.LiveData<Float> indicatorAlpha;

    /**
     * Fields are filled in dependency order, because later steps read earlier fields.
     * isTextMessage calls getLocalImageUri and getImageAttachmentUrl, so attachmentList and
     * localImageAttachment must already be set. replyMessageText and replyAttachmentList need
     * replyToMessage, and bubbleMarginStart needs isOutgoing.
     */
    public ConversationMessageItem(ChatMessage message, ContactProfile user, ConversationContext conversationContext, ReplyToMessageAction onMessageAction, MutableLiveData selectedMessage) {
        super(conversationContext, null, 4);
        boolean z2;
        this.message = message;
        this.user = user;
        this.conversationContext = conversationContext;
        this.onMessageAction = onMessageAction;
        this.selectedMessage = selectedMessage;
        String fromId = this.message.getFromId();
        User currentUser = this.conversationContext.getCurrentUser();
        this.isOutgoing = ci.i_2.b(fromId, currentUser == null ? null : currentUser.getUid());
        this.isMediaVisible = new MutableLiveData<>(Boolean.TRUE);
        this.isLoading = new MutableLiveData<>(Boolean.TRUE);
        this.isPlaying = new MutableLiveData<>(Boolean.TRUE);
        this.isEnabled = new MutableLiveData<>(Boolean.TRUE);
        // Items given the same selectedMessage share one selection. onClick and onMessageClick
        // write to that source, and this flag follows it.
        this.isSelected = a1_2.K(selectedMessage, id -> ci.i_2.b(id, this.message.getId()));
        // Messages without a work UUID get a fixed SUCCEEDED value and start no lookup. Work that
        // WorkManager no longer holds (a failed post replaced by the next one) gives no state.
        this.workInfo = this.message.getWorkUUID() != null
                ? a1_2.K(e2.l_2.c(this.conversationContext.getRootContext().services.app.context).d(this.message.getWorkUUID()), info -> info == null ? null : info.getState())
                : new MutableLiveData<>(androidx.work.WorkInfo.State.SUCCEEDED);
        // Both background loaders below get this item and the IO scheduler held here, and their
        // results are exposed as translationJob and mediaJob.
        kotlinx.coroutines.scheduling.DefaultIoScheduler dispatcher = rk.l0_2.c;
        this.translationJob = h5.a_2.F(dispatcher, new MessageBodyLoader(this, null), 2);
        // While isLoading holds TRUE, which is its first value, every one of these lambdas yields
        // false; a null value counts as not loading. The title also needs a sender profile, and
        // the body needs message text.
        this.expandedTitle = a1_2.K(this.isLoading, loading -> !Boolean.TRUE.equals(loading) && this.user != null);
        this.expandedBody = a1_2.K(this.isLoading, loading -> !Boolean.TRUE.equals(loading) && this.message.getMessage() != null);
        this.expandedMeta = a1_2.K(this.isLoading, loading -> !Boolean.TRUE.equals(loading));
        this.expandedImage = a1_2.K(this.isLoading, loading -> !Boolean.TRUE.equals(loading));
        final Map<String, Object> metaJson = this.message.getMetaJson();
        // With no meta JSON there is no reply data, and every reply field below stays null.
        this.replyToMessage = metaJson == null ? null : JsonMapKt.selectValue("replyToMessage", metaJson, true).valueAs(Map.class, false);
        this.replyMessageText = this.replyToMessage == null ? null : JsonMapKt.selectValue("message", this.replyToMessage, true).valueAs(String.class, true);
        this.mediaJob = h5.a_2.F(dispatcher, new OriginalSenderNameLoader(this, null), 2);
        this.replyTitle = a1_2.K(this.isLoading, loading -> !Boolean.TRUE.equals(loading));
        this.arrowStyle = Icon.DROP_RIGHT_ARROW;
        // Collapsed state: collapsedLines (1) visible line with the arrow at 90 degrees.
        // expandRotationRef is the same LiveData object, so it always shows this rotation.
        this.expandRotation = new MutableLiveData<>(Float.valueOf(90.0f));
        this.expandRotationRef = this.expandRotation;
        this.isExpanded = new MutableLiveData<>(Boolean.FALSE);
        this.collapsedLines = 1;
        this.maxLines = new MutableLiveData<>(Integer.valueOf(1));
        this.isAttachmentsVisible = new MutableLiveData<>(Boolean.FALSE);
        String attachments = this.message.getAttachments();
        List parsedAttachments;
        if (attachments != null) {
            try {
                // Moshi parses the string as a list of JSON maps. Any Throwable goes to the
                // fallback below, and a missing string or a null fallback result leaves
                // attachmentList null.
                parsedAttachments = (List) JsonKt.getMoshi().b(bh.e0_2.d(List.class, JsonMapKt.MAP_TYPE)).b(attachments);
            } catch (Throwable e) {
                // Not a JSON list: treat it as a single attachment object
                Map single = a1_2.d0(attachments);
                if (single != null) {
                    parsedAttachments = c9.g_2.K(single);
                } else {
                    parsedAttachments = null;
                }
            }
        } else {
            parsedAttachments = null;
        }
        this.attachmentList = parsedAttachments;
        Map<String, Object> localImage = null;
        if (this.attachmentList != null) {
            // Picks the first attachment whose "type" is "img" and whose "isLocal" value is
            // Boolean.TRUE. For example, [{type:img,isLocal:false},{type:img,isLocal:true}] picks
            // the second. With no match, localImageAttachment stays null.
            for (Map<String, Object> attachment : this.attachmentList) {
                if (ci.i_2.b(JsonMapKt.selectValue("type", attachment, true).valueAs(String.class, true), "img")
                        && ci.i_2.b(JsonMapKt.selectValue("isLocal", attachment, true).getValue(), Boolean.TRUE)) {
                    localImage = attachment;
                    break;
                }
            }
        }
        this.localImageAttachment = localImage;
        String message1 = this.message.getMessage();
        // The text must match MessagePatterns.PATTERN, and there must be neither a local image URI
        // nor a remote image URL. A message with both matching text and an image is therefore not
        // a text message.
        if (message1 != null && ((kotlin.text.Regex) MessagePatterns.PATTERN.getValue()).containsMatchIn(message1) && getLocalImageUri() == null && getImageAttachmentUrl() == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        this.isTextMessage = z2;
        List replyAttachments = null;
        Map<String, Object> reply = this.replyToMessage;
        if (reply != null) {
            // Reply attachments are kept as a JSON string inside the reply map and are parsed the
            // same way as the message's own attachments. If parsing fails and the fallback gives
            // null, replyAttachmentList stays null.
            String replyAttachmentsJson = JsonMapKt.selectValue("attachments", reply, true).valueAs(String.class, true);
            if (replyAttachmentsJson != null) {
                try {
                    replyAttachments = (List) JsonKt.getMoshi().b(bh.e0_2.d(List.class, JsonMapKt.MAP_TYPE)).b(replyAttachmentsJson);
                } catch (Throwable e) {
                    // Not a JSON list: treat it as a single attachment object
                    Map single = a1_2.d0(replyAttachmentsJson);
                    if (single != null) {
                        replyAttachments = c9.g_2.K(single);
                    }
                }
            }
        }
        this.replyAttachmentList = replyAttachments;
        this.onImageClick = new TextLayoutListener(this);
        this.mediaDelegate = new MessageGestureListener(this);
        // Each accessibility text tries the conversation's translator first and uses the packaged
        // string resource only when the lookup returns null.
        String originalViewText = this.conversationContext.getTranslator().lookup("contentDescriptions.originalMessageView");
        if (originalViewText == null) {
            originalViewText = this.conversationContext.getRootContext().services.app.context.getString(R.string.original_message_view);
        }
        this.originalMessageViewDescription = originalViewText;
        String originalMediaText = this.conversationContext.getTranslator().lookup("contentDescriptions.originalMessageMedia");
        if (originalMediaText == null) {
            originalMediaText = this.conversationContext.getRootContext().services.app.context.getString(R.string.original_message_media);
        }
        this.originalMessageMediaDescription = originalMediaText;
        String expandText = this.conversationContext.getTranslator().lookup("contentDescriptions.expandButton");
        if (expandText == null) {
            expandText = this.conversationContext.getRootContext().services.app.context.getString(R.string.expand_button);
        }
        this.expandButtonDescription = expandText;
        String attachedText = this.conversationContext.getTranslator().lookup("contentDescriptions.attachedMedia");
        if (attachedText == null) {
            attachedText = this.conversationContext.getRootContext().services.app.context.getString(R.string.attached_media);
        }
        this.attachedMediaDescription = attachedText;
        // A bubble, its text and its image take at most three quarters of the screen's width (dp).
        android.util.DisplayMetrics metrics = this.conversationContext.getRootContext().services.app.context.getResources().getDisplayMetrics();
        // Pixel width is converted to dp and truncated. For example, 1080 px at density 2.625
        // gives 411 dp, so bubbleWidth is 1233 / 4 = 308 and an outgoing margin is 411 - 308 =
        // 103.
        int screenWidth = (int) (metrics.widthPixels / metrics.density);
        this.bubbleWidth = new MutableLiveData<>(screenWidth * 3 / 4);
        // bodyMaxWidth and attachmentWidth are the same LiveData object as bubbleWidth, so setting
        // one changes all three.
        this.bodyMaxWidth = this.bubbleWidth;
        this.attachmentWidth = this.bubbleWidth;
        // Outgoing bubbles keep to the end: the rest of the width goes before them.
        this.bubbleMarginStart = new MutableLiveData<>(this.isOutgoing ? screenWidth - screenWidth * 3 / 4 : null);
        // A message still being sent shows no time and a faded indicator.
        this.statusText = a1_2.K(this.workInfo, state -> state == androidx.work.WorkInfo.State.SUCCEEDED ? getFormattedTime() : null);
        // Full opacity only for SUCCEEDED; any other state, including null from a lookup that
        // finds no work, gives 0.5.
        this.indicatorAlpha = a1_2.K(this.workInfo, state -> state == androidx.work.WorkInfo.State.SUCCEEDED ? 1.0f : 0.5f);
    }

    /**
     * Returns the first attachment whose "type" is "image", or null when there is no list or no
     * match. onMediaClick and getImageAttachmentUrl both go through this.
     */
    public final Map<String, Object> getImageAttachment() {
        List<Map<String, Object>> list = this.attachmentList;
        Object obj = null;
        if (list != null) {
            Iterator<Map<String, Object>> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map<String, Object> t = it.next();
                if (ci.i_2.b(JsonMapKt.selectValue("type", t, true).valueAs(String.class, true), "image")) {
                    obj = t;
                    break;
                }
            }
            return (Map) obj;
        }
        return null;
    }

    /**
     * The loop keeps the current item in obj and breaks on the first "image" entry. If the
     * iterator runs out first, it clears obj, so only a matching map reaches the "data.url"
     * lookup.
     */
    public final String getReplyImageUrl() {
        Object obj;
        List<Map<String, Object>> list = this.replyAttachmentList;
        if (list == null) {
            return null;
        }
        Iterator<Map<String, Object>> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Map<String, Object> t = it.next();
            obj = t;
            if (ci.i_2.b(JsonMapKt.selectValue("type", t, true).valueAs(String.class, true), "image")) {
                break;
            }
        }
        Map map = (Map) obj;
        if (map == null) {
            return null;
        }
        return JsonMapKt.selectValue("data.url", map, true).valueAs(String.class, true);
    }

    public final String getRepliesButtonText() {
        return this.conversationContext.getTranslator().translate(TextKey.COMMENTS_REPLIES_BUTTON);
    }

    /**
     * Does nothing when there is no image attachment. Otherwise it opens the media viewer with
     * that attachment under the key "conversationMedia".
     */
    public final void onMediaClick(View view) {
        Map<String, Object> map = getImageAttachment();
        if (map != null) {
            ConversationContext currentContext = this.conversationContext;
            List list = c9.g_2.K(map);
            ContentNavigation.openMediaViewer(view, currentContext, h7.u0_2.C(new kotlin.Pair<>("conversationMedia", list)));
        }
    }

    /**
     * A null isExpanded value makes the click a no-op. Expanding sets maxLines to
     * Integer.MAX_VALUE and the arrow to -90; collapsing restores collapsedLines and 90. The new
     * flag is written last.
     */
    public final void onExpandClick(View view) {
        Boolean value = this.isExpanded.getValue();
        if (value != null) {
            boolean booleanValue = !value.booleanValue();
            if (booleanValue) {
                a1_2.i(this.maxLines, Integer.valueOf(Integer.MAX_VALUE));
                a1_2.i(this.expandRotation, Float.valueOf(-90.0f));
            } else {
                a1_2.i(this.maxLines, Integer.valueOf(this.collapsedLines));
                a1_2.i(this.expandRotation, Float.valueOf(90.0f));
            }
            a1_2.i(this.isExpanded, Boolean.valueOf(booleanValue));
        }
    }

    @Override
    public final int getViewType() {
        // System messages use one layout whatever their direction. Only other messages split by
        // group conversation and then by isOutgoing.
        if (this.message.getType() == TagSource.SYSTEM) {
            return R.layout.cell_conversation_system_message;
        }
        if (this.conversationContext.conversation.getType() == TagAudience.GROUP) {
            return this.isOutgoing ? R.layout.cell_conversation_group_message_out : R.layout.cell_conversation_group_message_in;
        }
        return this.isOutgoing ? R.layout.cell_conversation_message_out : R.layout.cell_conversation_message_in;
    }

    public final String getImageAttachmentUrl() {
        Map<String, Object> map = getImageAttachment();
        if (map == null) {
            return null;
        }
        return JsonMapKt.selectValue("data.url", map, true).valueAs(String.class, true);
    }

    /**
     * Parses the local image's "url" value into a Uri; returns null when there is no local image
     * or no url.
     */
    public final Uri getLocalImageUri() {
        String str;
        Map<String, Object> map = this.localImageAttachment;
        if (map == null) {
            str = null;
        } else {
            str = JsonMapKt.selectValue("url", map, true).valueAs(String.class, true);
        }
        if (str == null) {
            return null;
        }
        return Uri.parse(str);
    }

    public ConversationMessageItem() {
        super((ContextNode) null, (Map) null, (int) 0);
        throw null;
    }

    /**
     * Style 3 is DateFormat.SHORT, formatted in the palette's locale. It returns null when the
     * message has no creation date, so statusText is then null even for SUCCEEDED.
     */
    public final String getFormattedTime() {
        Date cdate = this.message.getCdate();
        return cdate == null ? null : DateFormat.getTimeInstance(3, getPalette().getLocale()).format(cdate);
    }

    /**
     * Hands the message and its sender to onMessageAction, then clears the shared selection so
     * that no item stays highlighted.
     */
    public final void onMessageClick(View view) {
        this.onMessageAction.invoke(this.message, this.user);
        a1_2.i(this.selectedMessage, null);
    }

    @Override
    public final boolean isSameItem(CellItem other) {
        if (!(other instanceof ConversationMessageItem) || !this.message.areCellContentsTheSame(((ConversationMessageItem) other).message)) {
            return false;
        }
        ContactProfile contactProfile = this.user;
        String str = null;
        String s2 = contactProfile == null ? null : contactProfile.getFullName();
        ContactProfile contactProfile2 = ((ConversationMessageItem) other).user;
        if (!ci.i_2.b(s2, contactProfile2 == null ? null : contactProfile2.getFullName())) {
            return false;
        }
        ContactProfile contactProfile3 = this.user;
        String s3 = contactProfile3 == null ? null : contactProfile3.getPicture();
        ContactProfile contactProfile4 = ((ConversationMessageItem) other).user;
        if (contactProfile4 != null) {
            str = contactProfile4.getPicture();
        }
        return ci.i_2.b(s3, str);
    }

    @Override
    public final boolean isSameContent(CellItem other) {
        // Matching ids count as the same. So does the same non-null work UUID on both sides, so a
        // pending message matches only the item for that same work.
        return (other instanceof ConversationMessageItem) && (ci.i_2.b(this.message.getId(), ((ConversationMessageItem) other).message.getId()) || (this.message.getWorkUUID() != null && ci.i_2.b(this.message.getWorkUUID(), ((ConversationMessageItem) other).message.getWorkUUID())));
    }

    @Override
    public final StyleResolver createStyleState() {
        if (this.message.getType() == TagSource.SYSTEM) {
            return new SystemMessageStyle(this.conversationContext, getStyleMap());
        }
        return new MessageBubbleStyle(this.conversationContext, getStyleMap());
    }

    @Override
    public final void onClick(View view) {
        // Toggles selection. If isSelected currently reads TRUE, the shared value is cleared;
        // otherwise this message's id is stored, which deselects any other item sharing it.
        a1_2.i(this.selectedMessage, ci.i_2.b(this.isSelected.d(), Boolean.TRUE) ? null : this.message.getId());
    }
}
