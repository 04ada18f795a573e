/*
 * Typed descriptors that expose a type of their own alongside the default type.
 */
package classes;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypeProvider extends TypedDescriptor {
    KotlinType getType();
}
