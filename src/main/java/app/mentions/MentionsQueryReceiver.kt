package app.mentions

/**
 * Gets each mention query the text field finds while the user types and hands it to the model, which searches
 * the profiles for it; the query is answered from the one "profiles" bucket.
 */
class MentionsQueryReceiver(private val model: MentionsModel) : ag.a_2 {
    override fun a(queryToken: yf.a_2): List<String> {
        model.queryTokens.value = queryToken
        return listOf("profiles")
    }
}
