/*
 * Profile list whose isFilterable always returns true, since the final collapsible field is set to
 * true in the constructor.
 */
package app.conversations;

import app.profiles2.ProfileList;

import ci.i_2;

import context.ProfileCollectionContext;

import java.util.Map;

public final class ConversationDetailsScreen extends ProfileList {
    public final boolean collapsible;

    public ConversationDetailsScreen(ProfileCollectionContext context, Map<String, ? extends Object> map) {
        super(context, map);
        i_2.g(context, "context");
        this.collapsible = true;
    }

    @Override
    public final boolean isFilterable() {
        return this.collapsible;
    }
}
