package app.agenda2

import app.util2.EnumMappers

/**
 * Agenda settings. GroupMode: how agenda items are grouped, by day (items show their times) or by
 * month (items show their dates); the keys are the unit names of EnumMappers.unitName for the
 * group codes 1 and 2.
 */
object AgendaConfig {
    enum class GroupMode(val key: String) {
        Day(EnumMappers.unitName(1)),
        Date(EnumMappers.unitName(2)),
    }
}
