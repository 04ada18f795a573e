/*
 * On construction, under a lock on x.class, builds a q_2 config and passes it to b on the shared
 * x.a instance, creating that instance first if it is null.
 */
package firelog;

import p5.q_2;
import p5.t_2;
import p5.w_2;
import p5.x;

public final class FirelogSetup {

    public FirelogSetup() {
        synchronized (x.class) {
            // Both required properties are set, so the check below always passes
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                // Bit 1 stands for enableFirelog and bit 2 for firelogEventType; each unset bit
                // adds its name to the error message.
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }

                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }

                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                q_2 config = new q_2("common", true, 1);
                synchronized (x.class) {
                    if (x.a == null) {
                        x.a = new w_2();
                    }

                    t_2 result = (t_2) x.a.b(config);
                }

            }
        }
    }
}
