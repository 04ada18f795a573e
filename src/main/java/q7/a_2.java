// com.google.firebase.encoders.config.Configurator; the implementers' k is its configure
package q7;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Adapts Firebase's encoder Configurator: configure hands k a callback, and every type and encoder
 * pair k passes to it is registered on the given EncoderConfig.
 */
public interface a_2 extends Configurator {
    void k(y8.a_2 config);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    default void configure(EncoderConfig<?> config) {
        k((type, encoder) -> ((EncoderConfig) config).registerEncoder(type, encoder));
    }
}
