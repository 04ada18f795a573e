/*
 * Contract for an object that runs callbacks on a given Executor and can be attached to a task
 * handle.
 */
package app.transport;

import java.util.concurrent.Executor;

import tasks.TaskHandle;

public interface ResultDispatcher {
    void addCallback(Executor executor, ResultCallback callback);

    void attach(TaskHandle handle);
}
