package app.core.internal;

import java.util.concurrent.Executor;

// Posts every task to the shared handler.
public enum MainThreadExecutor implements Executor {
	/**
	 * The single constant gives one shared instance without extra synchronization.
	 */
	INSTANCE;

	@Override
	public final void execute(final Runnable runnable) {
		MainThreadHandler.getInstance().handler.post(runnable);
	}
}
