/*
 * Wraps an x8.e_2 so that at most one value, string or boolean, is written under fieldDescriptor.
 * The hasValue flag makes any second call to e or f throw EncodingException. mode fixes which
 * concrete context encoderContext is cast to, so a context that doesn't match the mode throws
 * ClassCastException on the first write. fieldDescriptor and inlined are public and are not set by
 * the constructor, which leaves them null and false.
 */
package app.encoders;

import java.io.IOException;

// Accepts a single value; mode 0 writes through x, any other mode through a9.f_2.
public final class ScalarEncoderContext implements x8.g_2 {
    public final int mode;
    public x8.c_2 fieldDescriptor;
    public boolean hasValue;
    public boolean inlined;
    public final x8.e_2 encoderContext;

    @Override
    public final x8.g_2 e(String str) throws IOException {
        // The two branches differ only in the cast applied to encoderContext.
        switch (mode) {
            case 0:
                // hasValue is set before the write, so a write that throws still uses up the one
                // allowed value.
                if (this.hasValue) {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ((x) this.encoderContext).e(this.fieldDescriptor, str, this.inlined);
                return this;
            default:
                if (this.hasValue) {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ((a9.f_2) this.encoderContext).e(this.fieldDescriptor, str, this.inlined);
                return this;
        }
    }

    @Override
    public final x8.g_2 f(boolean z) throws IOException {
        // Shares the hasValue flag with e, so one string and one boolean cannot both be written.
        switch (mode) {
            case 0:
                if (this.hasValue) {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ((x) this.encoderContext).f(this.fieldDescriptor, z ? 1 : 0, this.inlined);
                return this;
            default:
                if (this.hasValue) {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ((a9.f_2) this.encoderContext).f(this.fieldDescriptor, z ? 1 : 0, this.inlined);
                return this;
        }
    }

    /**
     * hasValue starts false, so each new instance accepts exactly one value across e and f.
     */
    public ScalarEncoderContext(x8.e_2 encoderContext, int mode) {
        this.mode = mode;
        this.hasValue = false;
        this.inlined = false;
        this.encoderContext = encoderContext;
    }
}
