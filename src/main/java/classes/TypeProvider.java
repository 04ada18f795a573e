package classes;

import types.KotlinType;

/**
 * Adds an explicit type beside the inherited default type.
 */
public interface TypeProvider extends TypedDescriptor {
    KotlinType getType();
}
