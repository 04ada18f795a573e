/*
 * Reads insert and ad configurations out of the cached session schedule and builds insert objects
 * from them for a given context. Each query looks up paths such as schedule.inserts in the current
 * schedule map, treating a missing schedule as empty. The configs then go through the insert
 * factory, and dismissed form indices from the context's navigation state hide form suites.
 */
package app.schedule2

import androidx.lifecycle.LiveData
import app.forms.FormMappings
import app.forms.FormSuiteInsert
import app.forms.PollInsert2
import app.insert.IdentifiedInsert
import app.insert.Insert
import app.json.selectValue
import context.ContextNode

/** Utility class for querying inserts from the session schedule. */
class ScheduleInserts internal constructor(
    private val repository: ScheduleCache
) {
    val sessionState: LiveData<Map<String, Any>>? =
        repository.scheduleLiveData
    /**
     * Evaluated on every access, so each call sees the current schedule; a missing path or
     * schedule gives null rather than an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    internal val scheduleInserts: List<Map<String, Any>>?
        get() = selectValue(
            "schedule.inserts",
            repository.schedule ?: emptyMap<String, Any>(),
            true
        ).valueAs(List::class.java, true) as List<Map<String, Any>>?

    fun getAds(
        context: ContextNode
    ): List<Insert> {
        // Form suites whose index appears here are left out of the result.
        val dismissedForms =
            context.navigationState?.dismissedForms
                ?: emptyList()
        val scheduleInserts = scheduleInserts
            ?: emptyList()
        // Ads come first in the result, followed by schedule inserts; configs the factory cannot
        // build are skipped.
        @Suppress("UNCHECKED_CAST")
        val scheduleAds = selectValue(
            "schedule.ads",
            repository.schedule ?: emptyMap<String, Any>(),
            true
        ).valueAs(List::class.java, true) as List<Map<String, Any>>?
        return (scheduleAds ?: emptyList())
            .plus(scheduleInserts)
            .mapNotNull { insertConfig ->
                Insert.InsertFactory.create(context, insertConfig)
            }
            .filter { insert ->
                insert.isSuppressed && (
                        insert !is FormSuiteInsert ||
                                insert.index !in dismissedForms
                        )
            }
    }

    /** Returns the form suite insert whose id (the form id its callers pass) matches the given one. */
    internal fun findFormById(
        index: Int,
        context: ContextNode
    ): FormSuiteInsert? {
        val config =
            context.navigationState?.dismissedForms
                ?: emptyList()
        val sessionInserts = scheduleInserts
            ?: emptyList()
        // Keeps only configs whose type string equals the form type name for 1, 2 or 3; a config
        // with no type string is dropped.
        val forms = sessionInserts.filter { insert ->
            selectValue("type", insert, true)
                .valueAs(String::class.java, true)
                ?.let { typeId ->
                    (1..3)
                        .any { type ->
                            FormMappings.formTypeName(type) == typeId
                        }
                }
                ?: false
        }.map { insertConfig ->
            Insert.InsertFactory.create(context, insertConfig) as
                    FormSuiteInsert
        }
        // The first form with that id wins; null when none matches.
        return forms.firstOrNull { form ->
            form.id == index
        }
    }

    /** Finds the schedule insert with the same unique key as the given insert. */
    internal fun findMatchingInsert(
        insert: PollInsert2
    ): IdentifiedInsert? =
        scheduleInserts?.mapNotNull { config ->
            Insert.InsertFactory.create(insert.context, config)
                    // The safe cast skips inserts that are not identified; with no schedule
                    // inserts the whole result is null.
                    as? IdentifiedInsert
        }?.firstOrNull { config ->
            config.uniqueKey == insert.uniqueKey
        }
}
