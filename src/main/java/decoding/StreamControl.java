/*
 * Lifecycle calls for a stream, plus isClosed to query the closed state.
 */
package decoding;

public interface StreamControl {
    public void start();
    public void stop();
    public void pause();
    public void resume();
    public void close();

    public boolean isClosed();
}
