/*
 * A Tink PrimitiveWrapper whose input and output primitive types are both Primitive. It combines a
 * PrimitiveSet into one WrappedPrimitive that holds the set.
 */
package app.support;

import java.security.GeneralSecurityException;

import primitives.Primitive;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

public final class CryptoKeyFactory implements PrimitiveWrapper {
    @Override
    public final Class<Primitive> getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        return new WrappedPrimitive(primitiveSet);
    }

    @Override
    public final Class<Primitive> getInputPrimitiveClass() {
        return Primitive.class;
    }
}
