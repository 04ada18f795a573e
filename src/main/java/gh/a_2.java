// io.socket.emitter.Emitter (a_3: Emitter.Listener, a: call).
package gh;

import io.socket.emitter.Emitter;

public class a_2 extends Emitter {
    public interface a_3 extends Emitter.Listener {
        void a(Object[] args);

        /**
         * Emitter invokes call with the event arguments; this forwards the same array to a.
         */
        @Override default void call(Object... args) { a(args); }
    }
}
