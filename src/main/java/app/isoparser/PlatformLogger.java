package app.isoparser;

import android.util.Log;

import decoding.AbstractDecoder;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds either a java.util.logging Logger (mode 1) or the tag string (any other mode); id selects
 * which branch logDebug takes.
 */
public final class PlatformLogger extends AbstractDecoder {
    public Object base;
    public final int id;

    public PlatformLogger(String tag, int mode) {
        this.id = mode;
        // Mode 1 wraps a java.util.logging logger, every other mode keeps the tag.
        switch (this.id) {
            case 1:
                this.base = Logger.getLogger(tag);
                return;
            default:
                this.base = tag;
                return;
        }
    }

    public final void logDebug(String msg) {
        switch (this.id) {
            default:
                // Every mode other than 1 goes to the Android log under "isoparser", prefixed with the stored tag;
                // tag "parser" and msg "box" log "parser:box".
                Log.d("isoparser", new StringBuilder(String.valueOf((String) this.base)).append(":").append(msg).toString());
                return;
            case 1:
                ((Logger) this.base).log(Level.FINE, msg);
                return;
        }
    }
}
