/*
 * Conversation screen laid out as a reversed linear list with no gaps, whose navigation bar always
 * holds a conversation_bar button plus one settings button chosen by conversation type. Whether
 * the conversation is a group is read once, at construction.
 */
package app.conversations;

import app.article.TagAudience;
import app.config.ConditionEvaluator;
import app.grid2.LayoutType;
import app.json.JsonMapKt;
import app.list.BaseContentList;
import app.navbar.BarButtonConfig;

import collections.CollectionUtils;

import context.ConversationContext;

import java.util.List;
import java.util.Map;

import streams.CancellableContinuations;

public final class ConversationSettingsScreen extends BaseContentList {
    public final boolean isGroup;
    public final boolean showFooter = true;
    public final boolean showHeader = true;
    public final LayoutType layout = LayoutType.REVERSED_LINEAR;

    public ConversationSettingsScreen(ConversationContext context, Map<String, ? extends Object> map) {
        super(context, map);
        this.isGroup = context.conversation.getType() == TagAudience.GROUP;
    }

    @Override
    public final float getHorizontalGap() {
        return 0.0f;
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.layout;
    }

    @Override
    public final List<BarButtonConfig> getRightItems() {
        boolean canEditByDefault = true;
        // Copied into an ArrayList so that a settings button can be appended.
        List items = new java.util.ArrayList(CancellableContinuations.listOf(new BarButtonConfig[]{new BarButtonConfig("conversation_bar", null, null)}));
        BarButtonConfig barButtonConfig;
        // A one-to-one conversation always gets the personal settings button, while a group gets
        // its settings button only when editing is allowed.
        if (!this.isGroup) {
            barButtonConfig = new BarButtonConfig("personal_conversation_settings", null, null);
            items.add(barButtonConfig);
        } else {
            ConditionEvaluator conditions = this.context.getConditionEvaluator();
            // The flag sits in the messenger settings, its conditions resolved for the signed-in user.
            Boolean canEdit = conditions.resolveFlag(JsonMapKt.selectValue("canEditConversation", this.context.getAppConfig().getFooterConfig().map, true));
            // A missing or unresolved flag (null) counts as allowed: null gives true, FALSE hides
            // the button and TRUE shows it.
            if (canEdit != null ? canEdit.booleanValue() : canEditByDefault) {
                barButtonConfig = new BarButtonConfig("group_conversation_settings", null, null);
                items.add(barButtonConfig);
            }
        }
        return CollectionUtils.toImmutableList(items);
    }

    public final boolean isShowFooter() {
        return this.showFooter;
    }

    @Override
    public final boolean isShowScrollIndicator() {
        // Returns showHeader, which is always true.
        return this.showHeader;
    }

    @Override
    public final float getVerticalGap() {
        return 0.0f;
    }
}
