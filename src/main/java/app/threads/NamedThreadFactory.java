/*
 * ThreadFactory that builds threads with the platform default factory and wraps each task in a
 * PriorityRunnable that resets priority. Every thread gets the same threadName.
 */
package app.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;

  public NamedThreadFactory(String threadName) {
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
    thread.setName(this.threadName);
    return thread;
  }
}
