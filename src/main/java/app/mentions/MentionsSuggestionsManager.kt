package app.mentions

/**
 * The model's handle on the visibility of its suggestions list, kept with the model it belongs to.
 */
class MentionsSuggestionsManager(val model: MentionsModel)
