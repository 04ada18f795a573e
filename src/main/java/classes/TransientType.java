/*
 * A typed value built from a Kotlin type alone, passing null as the second superclass argument and
 * printed with a {Transient} prefix.
 */
package classes;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientType extends AbstractTypedValue {

    public TransientType(KotlinType type) {
        super(type, null);
    }

    @Override
    public String toString() {
        return "{Transient} : " + getDefaultType();
    }
}
