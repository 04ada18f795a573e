package app.core.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * The one handler on the main looper that MainThreadExecutor posts to.
 */
public final class MainThreadHandler {
	private static final MainThreadHandler INSTANCE = new MainThreadHandler();

	public final Handler handler = new Handler(Looper.getMainLooper());

	public static MainThreadHandler getInstance() {
		return INSTANCE;
	}
}
