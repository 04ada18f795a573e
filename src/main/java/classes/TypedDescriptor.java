package classes;

import types.KotlinType;

/**
 * Anything that can report the default type it stands for.
 */
public interface TypedDescriptor {
    KotlinType getDefaultType();
}
