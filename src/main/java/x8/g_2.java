// Stands for com.google.firebase.encoders.ValueEncoderContext (e = add(String), f = add(boolean)); its other add
// overloads are not implemented by the app's context, so this does not extend the real interface.
package x8;

import java.io.IOException;

public interface g_2 {
    g_2 e(String value) throws IOException;

    g_2 f(boolean value) throws IOException;
}
