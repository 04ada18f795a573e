/*
 * Builds the outbox-based SyncManager on demand; because the outbox arrives as a Lazy, the outbox
 * storage is created only when invoke runs, not when this initializer is constructed.
 */
package com.renmetix.androidcore

import app.core.CoreLiveData as ContentNavigatorHolder
import outbox.FileStorage as Outbox
import app.user.profile.UserProfileRepository as DependencyDataLoader
import app.alerts.OutboxAlertLoader as SyncManager

internal class SyncInitializer(
	private val dependencyDataLoader: DependencyDataLoader,
	private val contentNavigatorHolder: ContentNavigatorHolder,
	private val outbox: Lazy<Outbox>
) : () -> SyncManager {
	override fun invoke() = SyncManager(outbox.value, dependencyDataLoader, contentNavigatorHolder)
}
