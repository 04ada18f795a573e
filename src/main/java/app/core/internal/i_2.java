package app.core.internal;

import java.util.ArrayDeque;

/**
 * The per-thread task deque that PriorityRunnable gives each thread afresh.
 */
public final class i_2 {
	public static final ThreadLocal<ArrayDeque<Runnable>> t = new ThreadLocal<>();
}
