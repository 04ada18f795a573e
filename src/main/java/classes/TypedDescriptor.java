/*
 * Base contract for anything that reports a Kotlin default type; the other descriptor interfaces
 * extend it.
 */
package classes;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypedDescriptor {
    KotlinType getDefaultType();
}
