/*
 * Exposes a start action and the StreamControl used for later lifecycle calls.
 */
package decoding;

public interface ControlProvider {
    public void start();
    public StreamControl getControl();
}
