/*
 * Supplies a ScheduleManager built from the lazily created schedule repository when lazy(...)
 * first invokes it.
 */
package com.renmetix.androidcore

import app.schedule2.ScheduleInserts as ScheduleManager
import app.schedule2.ScheduleCache as ScheduleRepository

internal class ScheduleRepoInitializer(
	private val scheduleRepository: Lazy<ScheduleRepository>
) : () -> ScheduleManager {
	override fun invoke() = ScheduleManager(scheduleRepository.value)
}
