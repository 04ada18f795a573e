/*
 * Callback that receives integer progress updates and a completion signal.
 */
package app.config;

public interface ProgressListener {
    void onProgress(int progress);

    void onComplete();

}
