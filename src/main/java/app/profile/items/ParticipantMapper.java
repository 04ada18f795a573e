/*
 * Turns a list of ContactProfile into member cells for GroupMembersItem, keeping their order. Each
 * profile is wrapped in a ProfileContext with the owner's conversation context and rendered
 * through createView with the owner's ProfileList. An empty list gives an empty result.
 */
package app.profile.items;

import context.ProfileContext;
import androidx.arch.core.util.Function;
import app.article.ContactProfile;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantMapper<I, O> implements Function {
    public final GroupMembersItem owner;

    @Override
    public final Object apply(Object input) {
        Iterable iterable = (List) input;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ContactProfile contactProfile : (Iterable<ContactProfile>) iterable) {
            list.add(new ProfileContext(contactProfile, this.owner.conversationContext).createView(this.owner.participants, null, null));
        }
        return list;
    }

    public ParticipantMapper(GroupMembersItem owner) {
        this.owner = owner;
    }
}
