package app.mentions

import app.article.ContactProfile
import app.grid.profile.ProfileCellItem
import app.mentions.items.ProfileMention
import context.ProfileCollectionContext
import context.ProfileContext

/**
 * A profile offered while a mention is typed: shown as a profile row of the suggestions list; a click hands the
 * profile to the text as a mention (spanSource) instead of opening it.
 */
class MentionCellItem(
    contact: ContactProfile,
    collectionContext: ProfileCollectionContext,
    model: MentionsModel,
) : ProfileCellItem(ProfileContext(contact, collectionContext), null, MentionsRowsAdapter(collectionContext), { _, _ ->
    model.spanSource.value = ProfileMention(contact.uid, contact.fullName ?: "")
})
