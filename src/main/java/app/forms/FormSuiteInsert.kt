/*
 * Reads an insert's title, questions and settings from its raw data map, and picks the config
 * position that matches the current channel. findChannelPosition is the shared lookup behind both
 * getIndex and isSuppressed. checkAlreadyCompleted writes its answer back into data under
 * "alreadyCompleted", so a true result skips later IO. Subclasses supply insertType and the entry
 * they render.
 */
package app.forms

import app.insert.IdentifiedInsert
import app.json.selectValue
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class FormSuiteInsert(
    context: ContextNode,
    data: Map<String, Any?>,
) : IdentifiedInsert(context, "inserts", data) {
    override fun title(): String? = data.selectValue("title", nonNull = true).valueAs<String>()

    /**
     * Converts the configured one-based index to zero-based and clamps it at 0, so 3 gives 2 and 0
     * gives 0; it is null when no position matches or the position has no index.
     */
    override fun getIndex(): Int? {
        var index = findChannelPosition()?.selectValue("index", nonNull = true)?.asInteger()
        index = index?.minus(1)
        if (index != null && index < 0) {
            index = 0
        }
        return index
    }

    /**
     * True only when both the context's channel id and the matched position's channel are known
     * and they are equal, or the position's channel is "*"; a context that is not a ChannelContext
     * always gives false.
     */
    override fun isSuppressed(): Boolean {
        val channel = (context as? ChannelContext)?.channel?.id?.toString()
        val insertChannel = findChannelPosition()?.selectValue("channel", nonNull = true)?.valueAs<String>()
        return channel != null && insertChannel != null && (channel == insertChannel || insertChannel == "*")
    }

    val config: Map<String, Any?>?
        get() = data.selectValue("config", nonNull = true).valueAs<Map<String, Any?>>()

    fun findChannelPosition(): Map<String, Any?>? {
        val selectedChannelID = (context as? ChannelContext)?.channel?.id.toString()
        val positions = config?.selectValue("positions", nonNull = true)?.valueAs<List<Map<String, Any?>>>()
        // The single "position" entry is used only when no "positions" list is configured
        val selectedPosition = if (positions == null) {
            config?.selectValue("position", nonNull = true)?.valueAs<Map<String, Any?>>()
        } else {
            // The first list entry whose channel equals the current id or is "*" wins, so the
            // order of entries in positions decides priority.
            positions.find {
                val channelID = it.selectValue("channel", nonNull = true).valueAs<String>()
                channelID != null && (selectedChannelID == channelID || channelID == "*")
            }
        }
        return selectedPosition
    }

    val questions: List<Map<String, Any?>>?
        get() = data.selectValue("questions", nonNull = true).valueAs<List<Map<String, Any?>>>()

    abstract val insertType: Int

    /**
     * Multiple submissions must be switched on with a literal true; a missing or non-boolean value
     * falls through to the completed check.
     */
    suspend fun userCanFillInForm(): Boolean {
        val allowMultiple = config
            ?.selectValue("allowMultipleSubmissions", nonNull = true)
            ?.valueAs<Boolean>() == true
        return allowMultiple || !checkAlreadyCompleted()
    }

    /**
     * A stored true returns at once without IO; otherwise the fresh result is stored in data, so a
     * true sticks for later calls while a false is checked again each time.
     */
    suspend fun checkAlreadyCompleted(): Boolean =
        if (data.selectValue("alreadyCompleted", true).asBoolean() != true) {
            withContext(Dispatchers.IO) {
                val currentUser = context.navigationState
                val formID = id
                // Because && binds tighter than ||, the local check runs whenever the id or
                // navigation state is missing or the user has not filled in the form.
                data["alreadyCompleted"] = formID != null && currentUser != null && currentUser.hasFilledForm(formID) || formAlreadyFilledInLocally()
                data["alreadyCompleted"] == true
            }
        } else {
            true
        }

    // Answers of this form still waiting in the local event queue count as filled in
    suspend fun formAlreadyFilledInLocally(): Boolean =
        withContext(Dispatchers.IO, FormAlreadyFilledChecker(this, null) as suspend CoroutineScope.() -> Boolean)

    companion object {
        // The insertType codes, those of FormMappings.formTypeName: PollInsert2 1, ResultsSections 2, QuizForm 3
        const val TYPE_UNKNOWN = 1
        const val TYPE_SURVEY = 2
        const val TYPE_QUIZ = 3
    }
}
