/*
 * Conversation actions exposed as TableKey values. getKey returns each constant's label, so
 * MEMBERS gives "groupMemebers" exactly as written.
 */
package app.conversation;

import app.table.TableKey;

public enum ConversationAction implements TableKey {
    GROUP_IMAGE("groupImage"),
    GROUP_NAME("groupName"),
    MEMBERS("groupMemebers"),
    ARCHIVE_CONVERSATION("archiveConversation"),
    LEAVE_GROUP("leaveGroup");

    @Override
    public final String getKey() {
        return this.label;
    }

    public final String label;

    ConversationAction(String identifier) {
        this.label = identifier;
    }

}
