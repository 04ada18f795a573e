/*
 * Builds one conversation cell from a ConversationContext: the constructor wires the live values a
 * layout can bind (title, image URL, unread count, last message) and precomputes the last message
 * time and the accessibility label. A tap runs the supplied handler if there is one, and otherwise
 * navigates to the conversation screen with the parceled context. isSameItem and isSameContent
 * compare conversations by id for list diffing.
 */
package app.conversations;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.article.Conversation2;
import app.grid2.CellItem;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.StyleResolver;
import app.util3.CommonUtils;

import bi.p_2;

import ci.i_2;

import com.renmetix.androidcore.android.NavDestinationVariables;

import context.ContextNode;
import context.ConversationContext;

import util.FragmentUtils;

import java.text.DateFormat;
import java.util.Date;

public class ConversationItem extends CellItem {
    public final Conversation2 conversation;
    public final ConversationContext context4;
    public final int layoutResId;
    public final i0_2 lastMessage;
    public final String lastMessageTime;
    public final i0_2 presence;
    public final i0_2 unreadCountText;
    public final i0_2 unreadState;
    public final String unreadLabel;

    public ConversationItem(ConversationContext context, kotlin.jvm.functions.Function2 function2) {
        super(context, null, function2);
        this.context4 = context;
        this.conversation = context.conversation;
        // unreadState holds the context's live title, and presence holds its live image URL.
        this.unreadState = i0_2.of(context.liveTitle);
        this.presence = i0_2.of(context.liveImageUrl);
        // UnreadCountFormatter maps the resolved conversation to its new-message count as text, or
        // to null when there is none.
        this.unreadCountText = a1_2.K(context.resolvedConversation, UnreadCountFormatter.INSTANCE);
        // The last message is rebuilt from this conversation's latest stored message each time it
        // emits, via ConversationMapper.
        this.lastMessage = a1_2.T(a1_2.r(context.getDatabase().messageDao().getChannelLiveData(this.conversation.getId())), new ConversationMapper<>(this));
        // Style 3 is DateFormat.SHORT: a message from today shows only its time and an older one
        // only its date, both in the palette's locale; with no message date the time stays null.
        Date latestMessageDate = this.conversation.getLatestMessageDate();
        String str = null;
        if (latestMessageDate != null) {
            str = (DateUtils.isToday(latestMessageDate.getTime()) ? DateFormat.getTimeInstance(3, getPalette().getLocale()) : DateFormat.getDateInstance(3, getPalette().getLocale())).format(latestMessageDate);
        }
        this.lastMessageTime = str;
        Translator translator = context.getTranslator();
        TextKey textKey = TextKey.OK;
        // The translated content description is used when the translator has one, and otherwise
        // the bundled string resource is the fallback.
        String label = translator.lookup("contentDescriptions.unreadMessagesCounter");
        if (label == null) {
            label = context.getRootContext().services.app.context.getString(com.renmetix.afklmeventapp.R.string.unread_messages_counter);
            i_2.f(label, "context.root.platform.ap\u2026.unread_messages_counter)");
        }
        this.unreadLabel = label;
        // The layout resource also serves as the view type returned by getViewType.
        this.layoutResId = com.renmetix.afklmeventapp.R.layout.cell_conversation_item;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new ConversationCellStyle(this.context4, getStyleMap());
    }

    @Override
    public int getViewType() {
        return this.layoutResId;
    }

    @Override
    public final void onClick(View view) {
        i_2.g(view, "view");
        if (getOnClickHandler() != null) {
            getOnClickHandler().invoke(view, this.context4);
            return;
        }
        ConversationContext conversationContext = this.context4;
        ContextNode parent = conversationContext.parent;
        // The tab bar flag is copied from the parent, or set to false when there is none, before
        // the context is parceled for the destination.
        conversationContext.shouldHideTabBar = parent != null ? parent.shouldHideTabBar : false;
        Bundle bundle = new Bundle();
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(this.context4.toParcelable(), null));
        FragmentUtils.navigate(CommonUtils.findNavController(view), com.renmetix.afklmeventapp.R.id.to_conversationFragment, bundle, 12);
    }

    @Override
    public final boolean isSameContent(CellItem other) {
        i_2.g(other, "other");
        // Compares only conversation ids; isSameItem below also requires the same type and the
        // same removed-by-user state.
        return (other instanceof ConversationItem) && i_2.b(this.conversation.getId(), ((ConversationItem) other).conversation.getId());
    }

    @Override
    public final boolean isSameItem(CellItem other) {
        i_2.g(other, "other");
        return (other instanceof ConversationItem) && i_2.b(this.conversation.getId(), ((ConversationItem) other).conversation.getId()) && this.conversation.getType() == ((ConversationItem) other).conversation.getType() && this.conversation.isRemovedByUser() == ((ConversationItem) other).conversation.isRemovedByUser();
    }

    @Override
    public final ContextNode getContext() {
        return this.context4;
    }
}
