package app.core.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Enqueued on the given queue once the referent is only phantom reachable; get() always returns
 * null.
 */
public final class CleanupReference extends PhantomReference {
	public final Set references;

	public final Runnable cleanupTask;

	/**
	 * Registers the referent with the queue; the cleanup task is always the shared default one.
	 */
	public CleanupReference(TrackedResource referent, ReferenceQueue q, Set references) {
		super(referent, q);
		CleanupActions cleanupTask = CleanupActions.DEFAULT;
		this.references = references;
		this.cleanupTask = cleanupTask;
	}
}
